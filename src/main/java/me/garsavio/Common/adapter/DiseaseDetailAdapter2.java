/*
 * Lists a disease's detail sections as expandable rows, followed by one footer row. setDetail
 * rebuilds the item list from a DiseaseDetail: it adds a row for each non-empty text field, then
 * fixed image and search rows. getView renders item rows from that list. It renders the final
 * position as either a satisfaction survey or an empty view, depending on showSurvey. Only the row
 * at expandedPosition shows its subtitle and content, and toggleExpanded moves or clears that
 * index.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import me.garsavio.Common.Data.DiseaseDetail;
import me.garsavio.Common.Data.Survey;
import me.garsavio.G7Annotation.adapter.G7BaseAdapter;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class DiseaseDetailAdapter2 extends G7BaseAdapter {

    /**
     * Holds DiseaseDetailItem entries in display order; getView casts them back when binding.
     */
    private ArrayList items;
    private Survey survey;
    private boolean showSurvey;
    private int surveyType;
    /**
     * Index of the single expanded row, or -1 for none. It starts at 0, so the first row opens
     * expanded.
     */
    private int expandedPosition;

    public DiseaseDetailAdapter2(Context ctx) {
        super(ctx);
        this.items = new ArrayList();
        this.expandedPosition = 0;
    }

    /**
     * Builds the footer. Reuse checks the root id against survey_area or empty_view, so a recycled
     * footer of the other type is never reused.
     */
    private View buildSurveyOrEmptyView(View convertView, ViewGroup parent) {
        View view;

        if (showSurvey) {
            if (convertView == null || convertView.getId() != ViewIds.survey_area) {
                LayoutInflater inflater = getInflater();
                view = inflater.inflate(LayoutRes.satisfaction_survey_view, parent, false);
            } else {
                view = convertView;
            }
            // The survey's own title is used only when the type is 1 and a non-empty survey is
            // set. Every other case falls back to the fixed title "用户满意度调查".
            if (surveyType == 1 && survey != null && !survey.isEmpty()) {
                TextView titleText = (TextView) view.findViewById(ViewIds.title);
                titleText.setText(survey.getSurveyTitle());
            } else {
                TextView titleText = (TextView) view.findViewById(ViewIds.title);
                titleText.setText("用户满意度调查");
            }
        } else {
            if (convertView == null || convertView.getId() != ViewIds.empty_view) {
                LayoutInflater inflater = getInflater();
                view = inflater.inflate(LayoutRes.empty_view, parent, false);
            } else {
                view = convertView;
            }
        }

        return view;
    }

    public int getSurveyType() {
        return this.surveyType;
    }

    public void setSurveyType(int surveyType) {
        this.surveyType = surveyType;
    }

    /**
     * Same as the five-argument overload, with a null subtitle.
     */
    public void addItem(String title, String content, int icon, int kind) {
        this.addItem(title, content, null, icon, kind);
    }

    public void addItem(String title, String content, String subtitle, int icon, int kind) {
        DiseaseDetailItem item = new DiseaseDetailItem();
        item.title = title;
        item.content = content;
        item.iconResId = icon;
        item.kind = kind;
        item.subtitle = subtitle;
        this.items.add(item);
    }

    public void setDetail(DiseaseDetail detail) {
        // Clearing first keeps repeated calls from stacking duplicates. Detail sections come
        // first, and the image (kind 6) and search (kind 7) rows always come last. The detail must
        // not be null.
        this.items.clear();
        this.addDetailItems(detail);
        this.addDefaultItems();
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    public void setShowSurvey(boolean value) {
        this.showSurvey = value;
    }

    protected void addDefaultItems() {
        this.addItem("图片", null, DrawableIds.icon_disease_image_bkg, 6);
        this.addItem("搜索", null, DrawableIds.icon_disease_search_bkg, 7);
    }

    // Selecting the already expanded row collapses it
    public void toggleExpanded(int position) {
        // Only the index changes here; rows show the new state the next time getView binds them.
        if (this.expandedPosition == position) {
            this.expandedPosition = -1;
        } else {
            this.expandedPosition = position;
        }
    }

    protected void addDetailItems(DiseaseDetail detail) {
        // The description row takes the disease name as its title. Its subtitle is made of at most
        // the first two departments, each followed by a space; for example ["A","B","C"] gives "A
        // B ". The department list is read only when a description exists.
        if (!TextUtils.isEmpty(detail.getDescription())) {
            String str = "";
            int i = 0;
            while (i < detail.getDepartmentsList().size() && i < 2) {
                str += detail.getDepartmentsList().get(i);
                str += " ";
                ++i;
            }
            this.addItem(detail.getName(), detail.getDescription(), str, DrawableIds.icon_disease_description_bkg, 0);
        }

        // Each remaining text field adds a kind 0 row in this fixed order and is skipped when null
        // or empty.
        if (!TextUtils.isEmpty(detail.getSymptomDescription())) {
            this.addItem("症状", detail.getSymptomDescription(), DrawableIds.icon_disease_symptom_bkg, 0);
        }

        if (!TextUtils.isEmpty(detail.getEtiology())) {
            this.addItem("病因", detail.getEtiology(), DrawableIds.icon_disease_attention_bkg, 0);
        }

        if (!TextUtils.isEmpty(detail.getExamination())) {
            this.addItem("检查", detail.getExamination(), DrawableIds.icon_disease_examine_bkg, 0);
        }

        if (!TextUtils.isEmpty(detail.getTreatment())) {
            this.addItem("治疗", detail.getTreatment(), DrawableIds.icon_disease_treatment_bkg, 0);
        }

        if (!TextUtils.isEmpty(detail.getFood())) {
            this.addItem("食疗", detail.getFood(), DrawableIds.icon_disease_food_bkg, 0);
        }

        if (!TextUtils.isEmpty(detail.getPreventation())) {
            this.addItem("预防", detail.getPreventation(), DrawableIds.icon_disease_prevent_bkg, 0);
        }

        if (!TextUtils.isEmpty(detail.getAttention())) {
            this.addItem("注意事项", detail.getAttention(), DrawableIds.icon_disease_attention_bkg, 0);
        }

        if (!TextUtils.isEmpty(detail.getSyndrome())) {
            this.addItem("并发症", detail.getSyndrome(), DrawableIds.icon_disease_categorize_bkg, 0);
        }

        if (!TextUtils.isEmpty(detail.getDifferent())) {
            this.addItem("甄别", detail.getDifferent(), DrawableIds.icon_disease_diff_bkg, 0);
        }

        // A content-less reminder row of kind 5 is added whenever the channel info id is zero or
        // more.
        if(detail.getChannelInfoId() >= 0){
            this.addItem("健康提醒", null, DrawableIds.icon_disease_health_remind_bkg, 5);
        }
    }

    @Override
    public int getCount() {
        // The extra position is the footer, so an empty item list still reports a count of 1.
        return this.items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The footer position has no backing item and returns null.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // The last row is the survey or an empty footer
        if (position == getCount() - 1) {
            view = buildSurveyOrEmptyView(convertView, parent);
        } else {
            // Item rows reuse only views whose root id matches the detail cell layout; a recycled
            // footer is replaced with a new cell.
            if (convertView == null || convertView.getId() != ViewIds.view_disease_detail_cell) {
                LayoutInflater inflater = getInflater();
                view = inflater.inflate(LayoutRes.view_disease_detail_cell, parent, false);
            } else {
                view = convertView;
            }

            DiseaseDetailItem item = (DiseaseDetailItem) this.items.get(position);
            TextView titleText = (TextView) view.findViewById(ViewIds.title);
            titleText.setText(item.title);

            TextView subtitleText = (TextView) view.findViewById(ViewIds.subtitle);
            TextView contentText = (TextView) view.findViewById(ViewIds.content);
            // An expanded row shows its content, and shows its subtitle only when the subtitle is
            // non-empty. Collapsed rows hide both views, because a recycled cell may have been
            // expanded before.
            if (this.expandedPosition == position) {
                if (TextUtils.isEmpty(item.subtitle)) {
                    subtitleText.setVisibility(View.GONE);
                } else {
                    subtitleText.setVisibility(View.VISIBLE);
                    subtitleText.setText(item.subtitle);
                }
                contentText.setText(item.content);
                contentText.setVisibility(View.VISIBLE);
            } else {
                contentText.setVisibility(View.GONE);
                subtitleText.setVisibility(View.GONE);
            }

            ImageView iconImage = (ImageView) view.findViewById(ViewIds.icon_image);
            // The icon is set on every bind so that a recycled cell drops its previous icon.
            iconImage.setImageResource(item.iconResId);
        }

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every position, the footer included, accepts clicks.
        return true;
    }
}
