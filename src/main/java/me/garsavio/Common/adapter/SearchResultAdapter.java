/*
 * Builds a fixed ten-row search result page from one ProblemRelatedInfo. The rows are a related
 * disease, expert advice, similar questions, a "more" link and a health feed. getView maps each
 * position to a section and fills it from relatedInfo through a create*View helper. When that
 * section's data is missing, it inflates the placeholder layout temp instead. Each built row is
 * stored in cachedViews, and that cache, not convertView, supplies the view on later calls for the
 * same position.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import me.garsavio.R;
import me.garsavio.Common.Data.ChannelInfo;
import me.garsavio.Common.Data.DoctorRecommends;
import me.garsavio.Common.Data.ProblemRelatedInfo;
import me.garsavio.Common.Data.ProblemRelatedInfo$RelatedDisease;
import me.garsavio.Common.Data.SimilarProblem;
import me.garsavio.Common.Widget.WebImageView;

public class SearchResultAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Starts as an empty instance so getView has an object to query before setRelatedInfo is
	 * called.
	 */
	private ProblemRelatedInfo relatedInfo = new ProblemRelatedInfo();
	/**
	 * One slot per row position; the length also serves as the row count.
	 */
	private View[] cachedViews = new View[10];

	public SearchResultAdapter(Context context) {
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
		this.context = context;
	}

	private View createChannelView(ChannelInfo info) {
		// Inflated without a parent, so the view stays detached until the list adds it.
		View view = this.inflater.inflate(R.layout.user_channel_info_view, null, false);

		TextView nameView = (TextView)view.findViewById(R.id.name);
		TextView newsTitleView = (TextView)view.findViewById(R.id.news_title);

		WebImageView portraitView = (WebImageView)view.findViewById(R.id.user_channel_info_image);
		portraitView.setImageURL(info.getChannelInfoImage(), this.context);
		nameView.setText(info.getChannelInfoName());
		newsTitleView.setText(info.getChannelInfoDigest());
		return view;
	}

	private View createDoctorView(DoctorRecommends recommend) {
		View rootView = this.inflater.inflate(R.layout.view_search_doctor_recommend, null, false);
		WebImageView portraitView = (WebImageView)rootView.findViewById(R.id.portrait);

		TextView titleView = (TextView)rootView.findViewById(R.id.title);
		TextView nameView = (TextView)rootView.findViewById(R.id.doc_name);
		TextView hospitalView = (TextView)rootView.findViewById(R.id.hospital);

		// Each text field is set only when non-empty; otherwise it keeps the layout's own text.
		if (!TextUtils.isEmpty(recommend.getTitle())) {
			titleView.setText(recommend.getTitle());
		}
		if (!TextUtils.isEmpty(recommend.getDoctorName())) {
			nameView.setText(recommend.getDoctorName());
		}
		if (!TextUtils.isEmpty(recommend.getHospital())) {
			hospitalView.setText(recommend.getHospital());
		}

		// The default portrait is set first so it shows whenever no image URL is given.
		portraitView.setDefaultResourceId(R.drawable.default_doc_portrait);
		if (!TextUtils.isEmpty(recommend.getDoctorImage())) {
			portraitView.setImageURL(recommend.getDoctorImage(), this.context);
		}

		return rootView;
	}

	private View createDiseaseView(ProblemRelatedInfo$RelatedDisease disease) {
		View view = this.inflater.inflate(R.layout.search_related_disease_view, null, false);

		TextView nameView = (TextView)view.findViewById(R.id.name);
		TextView digestView = (TextView)view.findViewById(R.id.digest);

		nameView.setText(disease.getName());
		digestView.setText(disease.getDigest());
		return view;
	}

	private View createSimilarProblemView(SimilarProblem problem) {
		View view = this.inflater.inflate(R.layout.view_search_problem, null, false);

		TextView questionView = (TextView)view.findViewById(R.id.question);
		TextView answerView = (TextView)view.findViewById(R.id.answer);
		ImageView micView = (ImageView)view.findViewById(R.id.mic_view);

		WebImageView portraitView = (WebImageView)view.findViewById(R.id.portrait);

		TextView doctorTitleView = (TextView)view.findViewById(R.id.doctor_title);
		TextView doctorNameView = (TextView)view.findViewById(R.id.doctor_name);

		questionView.setText("Q:" + problem.getQuestion());
		// An audio answer shows the mic icon and a fixed label in place of the answer text.
		if (problem.isAudio()) {
			micView.setVisibility(View.VISIBLE);
			answerView.setText("语音回复");
		} else {
			micView.setVisibility(View.GONE);
			answerView.setText((problem.getAnswer()));
		}
		if (!TextUtils.isEmpty(problem.getTitle())) {
			doctorTitleView.setText(problem.getTitle());
		}
		doctorNameView.setText(problem.getDoctorName());
		portraitView.setDefaultResourceId(R.drawable.default_doc_portrait);
		// Unlike createDoctorView, the image URL is passed even when empty.
		portraitView.setImageURL(problem.getDoctorImage(), this.context);
		return view;
	}

	public void setRelatedInfo(ProblemRelatedInfo relatedInfo) {
		this.relatedInfo = relatedInfo;
		this.notifyDataSetChanged();
	}

	public int getCount() {
		// Always 10, whatever relatedInfo holds; unused positions are filled with placeholders.
		return this.cachedViews.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	// Fixed slots: 0 disease, 1-3 expert advice, 4-6 similar problems, 7 "more" link, 8-9 health feed
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// Once a slot is filled, the same view is returned on every later call for that position.
		if (this.cachedViews[position] != null) {
			view = this.cachedViews[position];
		} else {
			if (position == 0) {
				// A disease id of -1 marks no related disease, as does a null disease.
				if ((this.relatedInfo.getRelatedDisease() != null) && (this.relatedInfo.getRelatedDisease().getDiseaseId() != -1)) {
					this.cachedViews[position] = createDiseaseView(this.relatedInfo.getRelatedDisease());
				} else {
					this.cachedViews[position] = this.inflater.inflate(R.layout.temp, parent, false);
				}
			} else if ((position >= 1) && (position <= 3)) {
				// Position 1 is the section title and positions 2 and 3 take list items 0 and 1.
				// With one recommendation, position 2 shows item 0, and position 3 gets a
				// placeholder because 1 < 3 - 1.
				if ((this.relatedInfo.getRecommendsList().size() == 0) || (this.relatedInfo.getRecommendsList().size() < position - 1)) {
					this.cachedViews[position] = this.inflater.inflate(R.layout.temp, parent, false);
				} else if (position == 1) {
					View titleView = this.inflater.inflate(R.layout.search_knowledge_title_view, parent, false);
					TextView titleTextView = (TextView)titleView.findViewById(R.id.title);
					titleTextView.setText("专家建议");
					this.cachedViews[position] = titleView;
				} else {
					HashMap parameters = new HashMap<String, Object>();
					parameters.put("from", "RelatedInfoPage");
					com.flurry.android.f.a("ShowExpertInfo", parameters);
					this.cachedViews[position] = createDoctorView((DoctorRecommends)this.relatedInfo.getRecommendsList().get(position - 2));
				}
			} else if ((position >= 4) && (position <= 6)) {
				// The same scheme as the expert rows: 4 is the title, and 5 and 6 take items 0 and
				// 1. With one similar problem, position 6 gets a placeholder because 1 < 6 - 4.
				if ((this.relatedInfo.getSimilarProblemList().size() == 0) || (this.relatedInfo.getSimilarProblemList().size() < position - 4)) {
					this.cachedViews[position] = this.inflater.inflate(R.layout.temp, parent, false);
				} else if (position == 4) {
					View view2 = this.inflater.inflate(R.layout.search_knowledge_title_view, parent, false);
					((TextView)view2.findViewById(R.id.title)).setText("相似问答");
					this.cachedViews[position] = view2;
				} else {
					this.cachedViews[position] = createSimilarProblemView((SimilarProblem)this.relatedInfo.getSimilarProblemList().get(position - 5));
				}
			} else if (position == 7) {
				// The "more" row appears whenever there is at least one similar problem.
				if (this.relatedInfo.getSimilarProblemList().size() == 0) {
					this.cachedViews[position] = this.inflater.inflate(R.layout.temp, parent, false);
				} else {
					View view2 = this.inflater.inflate(R.layout.view_search_disease, parent, false);
					((TextView)view2.findViewById(R.id.name)).setText("更多相似问题");
					this.cachedViews[position] = view2;
				}
			} else if ((position == 8) || (position == 9)) {
				// A negative channel id, or a null channel, hides both the feed title and the feed
				// row.
				if ((this.relatedInfo.getChannelInfo() == null) || (this.relatedInfo.getChannelInfo().getChannelInfoId() < 0)) {
					this.cachedViews[position] = this.inflater.inflate(R.layout.temp, parent, false);
				} else if (position == 8) {
					View view2 = this.inflater.inflate(R.layout.search_knowledge_title_view, parent, false);
					((TextView)view2.findViewById(R.id.title)).setText("健康提醒");
					this.cachedViews[position] = view2;
				} else {
					HashMap localMap = new HashMap<String, Object>();
					localMap.put("from", "RelatedInfoPage");
					localMap.put("title", this.relatedInfo.getChannelInfo().getChannelInfoName());
					com.flurry.android.f.a("ShowRecommendedFeed", localMap);
					this.cachedViews[position] = createChannelView(this.relatedInfo.getChannelInfo());
				}
			}
			view = this.cachedViews[position];
		}
		return view;
	}
}
