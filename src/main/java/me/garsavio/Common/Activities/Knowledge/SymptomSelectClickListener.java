/*
 * Switches the shown body part: it marks the tapped part as selected by its id, redraws the list,
 * sets the title to the part's name and loads that part's symptoms.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.database.BodyPart;

// 切换部位
class SymptomSelectClickListener implements AdapterView.OnItemClickListener {
    final SymptomListActivity activity;

    SymptomSelectClickListener(SymptomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent's adapter must be a SelectableStringAdapter, and the selection is keyed by
        // bodyPartId, not by list position.
        BodyPart item = (BodyPart) parent.getItemAtPosition(position);
        ((SelectableStringAdapter) parent.getAdapter()).setSelectedIndex(item.bodyPartId);
        ((SelectableStringAdapter) parent.getAdapter()).notifyDataSetChanged();
        this.activity.getTitleBar().setTitle(item.bodyPartName);
        this.activity.loadSymptomsFor(item.bodyPartId);
    }
}
