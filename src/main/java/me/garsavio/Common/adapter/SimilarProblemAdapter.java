/*
 * Binds each SimilarProblem into a newly inflated row. The row shows the question, either the
 * answer text or an audio marker, and the answering doctor with the time. The portrait is wired to
 * SimilarProblemClickListener to open that doctor's page.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.garsavio.Common.Data.SimilarProblem;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class SimilarProblemAdapter extends BaseListAdapter {
	public SimilarProblemAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(Object item, View convertView, ViewGroup parent) {
		SimilarProblem problem = (SimilarProblem)item;
		return bindProblemView(problem, convertView, parent);
	}

	public View bindProblemView(SimilarProblem problem, View convertView, ViewGroup parent) {
		// Every call inflates a new row and holder, replacing any convertView, so no value carries
		// over from another problem.
		convertView = getInflater().inflate(LayoutRes.similar_problem_list_view, parent, false);
		SimilarProblemViewHolder holder = new SimilarProblemViewHolder();
		holder.questionView = (TextView)convertView.findViewById(ViewIds.question);
		holder.answerView = (TextView)convertView.findViewById(ViewIds.answer);
		holder.doctorNameView = (TextView)convertView.findViewById(ViewIds.doctor_name);
		holder.timeView = (TextView)convertView.findViewById(ViewIds.time);
		holder.portraitView = (WebImageView)convertView.findViewById(ViewIds.portrait);
		holder.micView = (ImageView)convertView.findViewById(ViewIds.mic_view);
		holder.doctorTitleView = (TextView)convertView.findViewById(ViewIds.doctor_title);
		holder.hospitalView = (TextView)convertView.findViewById(ViewIds.hospital);
		
		holder.questionView.setText("Q: " + problem.getQuestion());
		// For an audio answer the mic icon is shown and a fixed label replaces the answer text.
		if (problem.isAudio()) {
			holder.micView.setVisibility(View.VISIBLE);
			holder.answerView.setText("语音回复");
		}
		else {
			holder.micView.setVisibility(View.GONE);
			holder.answerView.setText(problem.getAnswer());
		}

		holder.timeView.setText(problem.getTime());
		// With a null or empty hospital the view keeps the layout's text; otherwise the name gets
		// a fixed prefix.
		if (!TextUtils.isEmpty(problem.getHospital())) {
			holder.hospitalView.setText("来自" + problem.getHospital());
		}
		
		holder.doctorNameView.setText(problem.getDoctorName());
		// A null title leaves the layout's text in place; an empty one is still set.
		if (problem.getTitle() != null) 
			holder.doctorTitleView.setText(problem.getTitle());
		holder.portraitView.setOnClickListener(new SimilarProblemClickListener(this, problem));
		// Set before loadImage, so the default is already in place when the load starts.
		holder.portraitView.setDefaultResourceId(DrawableIds.default_doc_portrait);
		holder.portraitView.loadImage(problem.getDoctorImage(), getContext());
		return convertView;
	}
}
