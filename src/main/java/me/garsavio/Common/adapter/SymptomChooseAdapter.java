/*
 * Binds SelectableItem entries to rows with a label and a selection mark. getItem is overridden to
 * list initially selected items first, in their stored order, followed by the unselected ones.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.database.SelectableItem;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class SymptomChooseAdapter extends BaseListAdapter {

    public SymptomChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(Object item, View convertView, ViewGroup parent) {
        return bindSymptomItem((SelectableItem) item, convertView, parent);
    }

    public View bindSymptomItem(SelectableItem symptom, View reuseView, ViewGroup parent) {
        if (reuseView == null) {
            reuseView = getInflater().inflate(LayoutRes.symptom_choose_list, parent, false);
        }

        TextView textView = (TextView) reuseView.findViewById(ViewIds.title);
        textView.setText(symptom.getLabel());

        // INVISIBLE rather than GONE keeps the mark's space, so labels line up whether or not they
        // are selected. Both branches are needed because rows are recycled.
        if(symptom.isInitialSelected()){
            reuseView.findViewById(ViewIds.select).setVisibility(View.VISIBLE);            
        }else{
            reuseView.findViewById(ViewIds.select).setVisibility(View.INVISIBLE);
        }
        return reuseView;
    }

    @Override
    public Object getItem(int position) {
        // The counter starts at -1 and is incremented only for matching items, because &&
        // short-circuits. Example: with items A, B (selected), C, D (selected), positions 0 to 3
        // return B, D, A and C.
        int selectedGoodNum = -1;
        for(int i = 0 ; i < getCount() ; ++i){
            // find the position-th selected good
            if(((SelectableItem)super.getItem(i)).isInitialSelected()&&++selectedGoodNum == position){
                return super.getItem(i);
            }
        }
        
        // This second pass continues the same counter, so unselected items take the positions
        // after the last selected one.
        for(int i = 0 ; i < getCount() ; ++i){
            // unselected items follow the selected ones
            if(!((SelectableItem)super.getItem(i)).isInitialSelected()&&++selectedGoodNum == position){
                return super.getItem(i);
            }
        }
        // Reached only when position is negative or not below the item count. Each call scans the
        // list, which costs up to two passes.
        return null;
    }

}
