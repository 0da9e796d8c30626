/*
 * Shows an exam item as a list of collapsible text sections, followed by one footer row.
 * bindDetail turns each non-empty ExamItem field into a section. getView then draws each section
 * with only the expanded one's text visible. The last row is either a satisfaction-survey view or
 * an empty placeholder, chosen by setSurveyVisible. The setters and toggleExpanded only change
 * state, so the list shows the change on its next redraw.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import me.garsavio.G7Annotation.adapter.G7BaseAdapter;
import me.garsavio.R;
import me.garsavio.Common.Data.Survey;
import me.garsavio.Common.util.ExamItem;

public class DiseaseDetailAdapter extends G7BaseAdapter {

	private ArrayList items = new ArrayList();
	/**
	 * Index of the single section whose text is shown, or -1 for none. Starting at 0 opens the
	 * first section.
	 */
	private int expandedPosition = 0;
	private int surveyType;
	private boolean surveyVisible;
	private Survey survey;
	
	public DiseaseDetailAdapter(Context context) {
		super(context);
	}

	/**
	 * The drawable resource id is stored in count and later passed to setImageResource for the row
	 * icon.
	 */
	private void addItem(String title, String subtitle, int image) {
		ItemInfo info = new ItemInfo();
		info.title = title;
		info.subtitle = subtitle;
		info.count = image;
		items.add(info);
	}

	public int getSurveyType() {
		return surveyType;
	}

	public void setSurveyType(int surveyType) {
		this.surveyType = surveyType;
	}

	public void setSurvey(Survey survey) {
		this.survey = survey;
	}

	/**
	 * Sections are appended in a fixed order and empty fields are skipped. For example, an item
	 * with only a normal value and a notice yields sections 0 and 1, so getCount returns 3.
	 */
	public void bindDetail(ExamItem detail) {
		if (!TextUtils.isEmpty(detail.getIntroduction())) {
			addItem("介绍", detail.getIntroduction(), R.drawable.icon_disease_description_bkg);
		} else {
			// Without an introduction no section opens by default, because position 0 would
			// otherwise be a different section.
			expandedPosition = -1;
		}

		if (!TextUtils.isEmpty(detail.getNormalValue())) {
			addItem("正常值", detail.getNormalValue(), R.drawable.icon_disease_symptom_bkg);
		}

		if (!TextUtils.isEmpty(detail.getClinicGuide())) {
			addItem("临床意义", detail.getClinicGuide(), R.drawable.icon_disease_examine_bkg);
		}

		if (!TextUtils.isEmpty(detail.getNotice())) {
			addItem("注意事项", detail.getNotice(), R.drawable.icon_disease_attention_bkg);
		}

		if (!TextUtils.isEmpty(detail.getProcess())) {
			addItem("检查过程", detail.getProcess(), R.drawable.icon_disease_categorize_bkg);
		}

		this.notifyDataSetChanged();
	}

	public void setSurveyVisible(boolean visible) {
		this.surveyVisible = visible;
	}

	/**
	 * Only one position is stored, so opening a section closes the previous one, and tapping the
	 * open section closes it.
	 */
	public void toggleExpanded(int position) {
		if (expandedPosition == position) {
			expandedPosition = -1;
		} else {
			expandedPosition = position;
		}
	}

	@Override
	public int getCount() {
		// The one extra row is the footer, so an adapter with no sections still has a count of 1.
		return items.size() + 1;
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
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The last row is either the survey footer or an empty placeholder
		if (position == getCount() - 1) {
			if (this.surveyVisible) {
				// A recycled view is reused only if its root id shows it is the same footer
				// layout.
				if ((convertView == null) || (convertView.getId() != R.id.survey_area)) {
					convertView = getInflater().inflate(R.layout.satisfaction_survey_view, parent, false);
				}
				// The survey's own title is used only for survey type 1 with a non-empty survey;
				// otherwise a fixed default title is shown.
				if ((this.surveyType == 1) && (this.survey != null) && (!this.survey.isEmpty())) {
					((TextView)convertView.findViewById(R.id.title)).setText(this.survey.getSurveyTitle());
				} else {
					((TextView)convertView.findViewById(R.id.title)).setText("用户满意度调查");
				}
			} else {
				if ((convertView == null) || (convertView.getId() != R.id.empty_view)) {
					convertView = getInflater().inflate(R.layout.empty_view, parent, false);
				}
			}
		} else {
			// A recycled footer or placeholder view is dropped, so a section row is never drawn
			// into the wrong layout.
			convertView = (convertView != null) && ((convertView.getId() == R.id.survey_area) || (convertView.getId() == R.id.empty_view)) ? null : convertView;
			if (convertView == null) {
				convertView = getInflater().inflate(R.layout.view_disease_detail_cell, parent, false);
			}

			ItemInfo info = (ItemInfo) this.items.get(position);

			TextView titleView = (TextView)convertView.findViewById(R.id.title);
			titleView.setText(info.title);

			if (this.expandedPosition == position) {
				TextView contentView = (TextView)convertView.findViewById(R.id.content);
				contentView.setText(info.subtitle);
				contentView.setVisibility(View.VISIBLE);
			} else {
				TextView contentView = (TextView)convertView.findViewById(R.id.content);
				contentView.setVisibility(View.GONE);
			}

			ImageView imageView = (ImageView)convertView.findViewById(R.id.icon_image);
			imageView.setImageResource(info.count);
		}
		return convertView;
	}
}
