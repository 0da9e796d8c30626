/*
 * Holds a possible-disease cell's name, message and possibility views, each tagged with its layout
 * view name; the possibility view is a plain View sized by weight.
 */
package me.garsavio.Common.cells;

import android.view.View;
import android.widget.TextView;

import me.garsavio.G7Annotation.annotation.InjectView;

public class PossibleDiseaseHolder {

    @InjectView(name = "cell_searchresult_possible_disease_textview_name")
    public TextView mDiseaseNameView;

    @InjectView(name = "cell_searchresult_possible_disease_textview_message")
    public TextView mDiseaseMsgView;

    @InjectView(name = "cell_searchresult_possible_disease_view_possibility")
    public View mPossibilityView;

}
