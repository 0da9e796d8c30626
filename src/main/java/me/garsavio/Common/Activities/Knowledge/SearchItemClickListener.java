package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped search result, or searches a tapped history keyword again.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final GeneralSearchActivity activity;

    SearchItemClickListener(GeneralSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw item goes to openResult, whichever adapter is showing: history or results.
        this.activity.openResult(parent.getAdapter().getItem(position));
    }
}
