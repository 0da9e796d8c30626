/*
 * Passes the tapped symptom to the activity's onSymptomSelected, looking it up in symptomAdapter
 * by list position, so list positions must match adapter indexes directly.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.database.SymptomTerm;

class SymptomItemClickListener implements AdapterView.OnItemClickListener {
    final SymptomListActivity activity;

    SymptomItemClickListener(SymptomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.onSymptomSelected((SymptomTerm) this.activity.symptomAdapter.getItem(position));
    }
}
