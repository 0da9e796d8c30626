/*
 * Builds a drug detail list from parallel titles and values lists plus two trailing rows.
 * setDrugDetail inserts one title/value pair for each non-empty DrugDetailInfo field, always ahead
 * of the title added in the constructor, then refreshes the list. getView draws each pair as a
 * detail cell and the last title as a plain text row. The final position is a satisfaction-survey
 * row or an empty view, depending on setShowSurvey. setSurvey, setSurveyState and setShowSurvey
 * only store state, so they take effect on the next redraw.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import me.garsavio.Common.Data.DrugDetailInfo;
import me.garsavio.Common.Data.Survey;
import me.garsavio.G7Annotation.adapter.G7BaseAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class DrugDetailAdapter extends G7BaseAdapter {
    /**
     * titles.get(i) pairs with values.get(i) for each detail cell. titles has one more entry than
     * values: the constructor's title, which stays last and has no value.
     */
    private ArrayList titles = new ArrayList();
    private ArrayList values = new ArrayList();
    /**
     * setDrugDetail sets this to -1 when there is no Chinese name, and toggleSelection flips it.
     * getView does not read it.
     */
    private int selectedPosition = 0;
    /**
     * Counts the fixed trailing rows other than the survey row; getNonItemCount adds the survey
     * row to it.
     */
    private int fixedRows = 1;
    private boolean showSurvey;
    /**
     * Only the value 1 lets the survey's own title replace the default survey heading.
     */
    private int surveyState;
    private Survey survey;

    public DrugDetailAdapter(Context context) {
        super(context);
        this.titles.add("附近药店");
    }

    public int getSurveyState() {
        return surveyState;
    }

    public void setSurveyState(int state) {
        this.surveyState = state;
    }

    public void setDrugDetail(DrugDetailInfo detailInfo) {
        // n is the insert index. Each present field goes in at n, which pushes the constructor's
        // title back so it stays last. For example, if only a Chinese name and an effect are
        // present, titles holds the two labels plus the fixed title, values holds the two texts,
        // and getCount is 4.
        int n = 0;
        String chineseName = detailInfo.getChineseName();
        // The Chinese name is the only field whose absence also changes selectedPosition, setting
        // it to -1. A second call inserts its rows from index 0 again, ahead of the first call's
        // rows.
        if (!TextUtils.isEmpty(chineseName)) {
            this.titles.add(0, "中文名称");
            this.values.add(0, chineseName);
            n++;
        } else
            selectedPosition = -1;

        String effect = detailInfo.getEffecets();
        if (!TextUtils.isEmpty(effect)) {
            this.titles.add(n, "功效主治");
            this.values.add(n, effect);
            n++;
        }

        String pharmacology = detailInfo.getPharmacology();
        if (!TextUtils.isEmpty(pharmacology)) {
            this.titles.add(n, "药理作用");
            this.values.add(n, pharmacology);
            n++;
        }

        String interaction = detailInfo.getInteraction();
        if (!TextUtils.isEmpty(interaction)) {
            this.titles.add(n, "药物相互作用");
            this.values.add(n, interaction);
            n++;
        }

        String chemicals = detailInfo.getChemicals();
        if (!TextUtils.isEmpty(chemicals)) {
            this.titles.add(n, "化学成分");
            this.values.add(n, chemicals);
            n++;
        }

        String sideEffect = detailInfo.getSideEffect();
        if (!TextUtils.isEmpty(sideEffect)) {
            this.titles.add(n, "不良反应");
            this.values.add(n, sideEffect);
            n++;
        }

        String contrindiction = detailInfo.getContrindiction();
        if (!TextUtils.isEmpty(contrindiction)) {
            this.titles.add(n, "禁忌症");
            this.values.add(n, contrindiction);
            n++;
        }

        String storage = detailInfo.getStorage();
        if (!TextUtils.isEmpty(storage)) {
            this.titles.add(n, "贮藏方法");
            this.values.add(n, storage);
            n++;
        }

        String precautions = detailInfo.getPrecautions();
        if (!TextUtils.isEmpty(precautions)) {
            this.titles.add(n, "注意事项");
            this.values.add(n, precautions);
            n++;
        }

        // Tells the list to redraw with the new rows.
        this.notifyDataSetChanged();
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    public void setShowSurvey(boolean flag) {
        this.showSurvey = flag;
    }

    /**
     * Returns 2 while fixedRows stays 1: the plain title row plus the survey or empty row.
     */
    public int getNonItemCount() {
        return 1 + this.fixedRows;
    }

    /**
     * Toggling the selected position again clears the selection to -1; any other position becomes
     * the selection.
     */
    public void toggleSelection(int position) {
        if (this.selectedPosition == position)
            this.selectedPosition = -1;
        else
            this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        // One row per title plus the survey or empty row. With no drug details set, that is 2.
        return 1 + this.titles.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean isEnabled(int arg1) {
        // Every row reports itself clickable, including the trailing title and survey rows.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Last row: survey or empty view; the row before it: the last title as a plain text row
        if ((position == (this.getCount() - 1))) {
            if (this.showSurvey) {
                if ((view == null) || (view.getId() != ViewIds.survey_area)) {
                    view = this.getInflater().inflate(LayoutRes.satisfaction_survey_view, parent, false);
                }
                // The default heading is used unless surveyState is 1 and a non-null, non-empty
                // survey is set.
                if ((this.surveyState != 1) || (this.survey == null) || (this.survey.isEmpty())) {
                    ((TextView) (view.findViewById(ViewIds.title))).setText("用户满意度调查");
                } else {
                    ((TextView) (view.findViewById(ViewIds.title))).setText(this.survey.getSurveyTitle());
                }
            } else if ((view == null) || (view.getId() != ViewIds.empty_view)) {
                view = this.getInflater().inflate(LayoutRes.empty_view, parent, false);
            }
        } else if (position == this.getCount() - 2) {
            if ((view == null) || (view.getId() != ViewIds.view_large_string_list)) {
                view = this.getInflater().inflate(LayoutRes.view_large_string_list, parent, false);
            }
            // The cast relies on this layout's root being the TextView itself. At this position
            // the index is titles.size() - 1, which is the constructor's title.
            TextView textView = (TextView) view;
            textView.setText((CharSequence) this.titles.get(position));
        } else {
            if ((view == null) || (view.getId() != ViewIds.view_disease_detail_cell)) {
                view = this.getInflater().inflate(LayoutRes.view_disease_detail_cell, parent, false);
            }
            View icon = view.findViewById(ViewIds.icon_image);
            // The shared detail cell's icon is hidden in this list. Content visibility is set
            // explicitly on each bind rather than left to the layout.
            icon.setVisibility(View.GONE);
            ((TextView) (view.findViewById(ViewIds.title))).setText((CharSequence) this.titles.get(position));
            TextView content = (TextView) (view.findViewById(ViewIds.content));
            content.setText((CharSequence) this.values.get(position));
            content.setVisibility(View.VISIBLE);
        }
        return view;
    }

}
