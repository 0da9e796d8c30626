/*
 * List adapter for body parts that marks one part as selected by its id, using one row layout for
 * the selected part and another for the rest.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.database.BodyPart;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class SelectableStringAdapter extends BaseListAdapter {
    final SymptomListActivity activity;
    /**
     * Holds a bodyPartId, not a list position; it starts at 0, so a part with id 0 is drawn
     * selected until another is chosen.
     */
    private int selectedIndex;

    public SelectableStringAdapter(SymptomListActivity activity, Context context) {
        super(context);
        this.activity = activity;
        this.selectedIndex = 0;
    }

    @Override
    public View getView(Object obj, View convertView, ViewGroup parent) {
        return getOptionView((BodyPart) obj, convertView, parent);
    }

    public View getOptionView(BodyPart item, View convertView, ViewGroup parent) {
        if (item.bodyPartId == this.selectedIndex) {
            // A recycled row is reused only when its id matches the needed layout, so a selected
            // part is never drawn with the unselected layout or the reverse.
            if (convertView == null || convertView.getId() != ViewIds.cell_sel) {
                convertView = getInflater().inflate(LayoutRes.string_list_cell_selplain, parent, false);
            }
        } else if (convertView == null || convertView.getId() != ViewIds.cell_unsel) {
            convertView = getInflater().inflate(LayoutRes.string_list_cell_unselplain, parent, false);
        }
        ((TextView) convertView.findViewById(ViewIds.text_view)).setText(item.bodyPartName);
        return convertView;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }
}
