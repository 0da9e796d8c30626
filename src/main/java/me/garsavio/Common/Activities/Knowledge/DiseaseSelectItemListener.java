/*
 * Toggles the selected flag of a tapped supplementary symptom and redraws the symptom list so the
 * change shows.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.database.SelectableItem;

// 补充症状选择切换
class DiseaseSelectItemListener implements AdapterView.OnItemClickListener {
    final PossibleDiseaseListActivity activity;

    DiseaseSelectItemListener(PossibleDiseaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The flag is changed in place on the item object; this listener sends no request itself.
        SelectableItem item = (SelectableItem) this.activity.symptomsListView.getAdapter().getItem(position);
        if (item.isInitialSelected()) {
            item.setInitialSelected(false);
        } else {
            item.setInitialSelected(true);
        }
        this.activity.symptomAdapter.notifyDataSetChanged();
    }
}
