/*
 * Shows a list whose first row is a remarks summary for one doctor, followed by user remark rows
 * drawn by a UserRemarkAdapter. The summary is built once from the values given through the
 * setters and addStarRatings. All of them must be set before the first getView(0) or
 * getCardHeight, because later changes do not reach the cached view. No row is enabled for item
 * clicks.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.garsavio.Common.Data.ClinicDoctorDetail;
import me.garsavio.Common.Data.ClinicDoctorDetail$StarRating;
import me.garsavio.Common.Data.UserRemark;
import me.garsavio.Common.View.StarRatingHelper;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

public class ClinicDoctorRemarksAdapter extends BaseListAdapter {
	private View cardView = null;
	/**
	 * Zero means not measured yet, so a summary of zero height is measured again on each call.
	 */
	private int cachedHeight = 0;
	private UserRemarkAdapter remarkAdapter;
	private String doctorName;
	private double mark;
	private String portraitUrl;
	private int totalAssess;
	/**
	 * Raw list of ClinicDoctorDetail$StarRating entries; it only grows, through addStarRatings.
	 */
	private ArrayList starRatings = new ArrayList();
	private String doctorTitle;
	
	public ClinicDoctorRemarksAdapter(Context context) {
		super(context);
		remarkAdapter = new UserRemarkAdapter(context);
	}

	private View createSummaryView() {
		if (cardView == null) {
			cardView = getInflater().inflate(LayoutRes.view_doctor_remarks_summary_cell, null, false);

			WebImageView portraitView = (WebImageView)cardView.findViewById(ViewIds.portrait);
			portraitView.setNeedEncrypt(false);
			portraitView.loadImage(portraitUrl, getContext().getApplicationContext());
			TextView nameView = (TextView)cardView.findViewById(ViewIds.doctor_name);
			nameView.setText(doctorName);

			TextView doctorTitleView = (TextView)cardView.findViewById(ViewIds.doctor_title);
			doctorTitleView.setText(doctorTitle);
			
			TextView markView = (TextView)cardView.findViewById(ViewIds.text_mark);
			// Concatenation uses Java's text form of a double, so 4.5 shows as "4.5" and 4 as
			// "4.0".
			markView.setText("" + mark);
			
			TextView assessView = (TextView)cardView.findViewById(ViewIds.text_total_assess);
			assessView.setText(totalAssess + "份评价");
			
			StarRatingHelper helper = new StarRatingHelper(cardView.findViewById(ViewIds.layout_stars));
			helper.setRating(mark);
			
			// Index i holds the row for star level i + 1.
			View[] starView = new View[5];
			starView[0] = cardView.findViewById(ViewIds.star1);
			starView[1] = cardView.findViewById(ViewIds.star2);
			starView[2] = cardView.findViewById(ViewIds.star3);
			starView[3] = cardView.findViewById(ViewIds.star4);
			starView[4] = cardView.findViewById(ViewIds.star5);
			int maxWidth = 0;
			int maxStar = 0;
			// Each entry's star must be 1 to 5, since it picks starView[star - 1]. Two entries
			// with the same star write the same row, and the later one wins. Star levels with no
			// entry keep what the layout gives them.
			for (int i = 0; i < starRatings.size(); i++) {
				ClinicDoctorDetail$StarRating sr = (ClinicDoctorDetail$StarRating)starRatings.get(i);
				View v = starView[sr.getStar() - 1];
				TextView t = (TextView)v.findViewById(ViewIds.text_stars);
				t.setText("" + sr.getNumber());
				// maxStar ends up as the largest count across entries, not the largest star level.
				if (sr.getNumber() > maxStar) 
					maxStar = sr.getNumber();
				t.measure(0, 0);
				if (t.getMeasuredWidth() > maxWidth) {
					maxWidth = t.getMeasuredWidth();
				}
				StarRatingHelper h = new StarRatingHelper(v);
				// Each row's own stars are drawn at that row's star level.
				h.setRating(sr.getStar());
			}
			
			// Skipped when the list is empty or every count is zero, which also keeps the division
			// below from dividing by zero.
			if (maxStar > 0) {
				for (int i = 0; i < starRatings.size(); i++) {
					ClinicDoctorDetail$StarRating sr = (ClinicDoctorDetail$StarRating)starRatings.get(i);
					View v = starView[sr.getStar() - 1];
					int number = sr.getNumber();
					ProgressBar progressBar = (ProgressBar)v.findViewById(ViewIds.progress_bar);
					// Bars are scaled to the largest count with integer division: counts 30 and 7
					// give 30 * 100 / 30 = 100 and 7 * 100 / 30 = 23.
					progressBar.setProgress(number * 100 / maxStar);
				}
			}
		}
		return cardView;
	}
	
	public int getCardHeight() {
		if (cachedHeight == 0) {
			View view = createSummaryView();
			// UNSPECIFIED specs both ways, so the result is the summary's natural height.
			view.measure(0, 0);
			cachedHeight = view.getMeasuredHeight();
		}
		return cachedHeight;
	}

	@Override
	public View getView(Object item, View convertView, ViewGroup parent) {
		UserRemark r = (UserRemark)item;
		
		return bindRemarkView(r, convertView, parent);
	}
	
	public View bindRemarkView(UserRemark item, View convertView, ViewGroup parent) {
		return remarkAdapter.bindRemarkView(item, convertView, parent);
	}
	
	public void setMark(double mark) {
		this.mark = mark;
	}

	public void setTotalAssess(int assess) {
		this.totalAssess = assess;
	}
	
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public void setDoctorTitle(String doctorTitle) {
		this.doctorTitle = doctorTitle;
	}

	
	@Override
	public void addGroup(String title, List items) {
		// The given title is ignored; the group always gets the related-problem string resource.
		super.addGroup(getContext().getString(StringResources.related_problem), items);
	}
	
	public void addStarRatings(Collection stars) {
		// Appends, so a second call adds to the earlier entries rather than replacing them.
		this.starRatings.addAll(stars);
	}
	
	public void setPortraitUrl(String portraitUrl) {
		this.portraitUrl = portraitUrl;
	}
	
	@Override
	public int getCount() {
		return super.getCount() + 1;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Position 0 is the summary; later positions shift down by one, so position 1 is base row
		// 0.
		if (position == 0) {
			return createSummaryView();
		}
		return super.getView(position - 1, convertView, parent);
	}
	
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
}
