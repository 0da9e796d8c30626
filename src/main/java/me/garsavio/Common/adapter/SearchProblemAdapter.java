/*
 * Shows search-result problems for one clinic: the question, the answer or a voice-reply marker,
 * the time, the hospital, the doctor and a portrait. bindProblem caches the cell's views in a
 * ProblemViewHolder tag and refills them on every call. The clinic id and name given to the
 * constructor are kept in package-visible fields. Each portrait's ClinicDoctorClickListener reads
 * them when opening the doctor page.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.garsavio.Common.Data.SearchResult.SearchProblem;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class SearchProblemAdapter extends BaseListAdapter {
	/**
	 * Read by ClinicDoctorClickListener, not by this class's binding.
	 */
	int clinicId;
	String clinicName;

	public SearchProblemAdapter(Context context, int clinicId, String clinicName) {
		super(context);
		this.clinicId = clinicId;
		this.clinicName = clinicName;
	}

	@Override
	public View getView(Object object, View view, ViewGroup parent) {
		return bindProblem((SearchProblem) object, view, parent);
	}

	public View bindProblem(SearchProblem object, View view, ViewGroup parent) {
		// Recycled views of another layout are replaced, detected by root id, so the holder cast
		// below holds.
		if (view == null || view.getId() != ViewIds.clinic_problem_list_view) {
			view = getInflater().inflate(LayoutRes.clinic_problem_list_view, parent, false);
			ProblemViewHolder holder = new ProblemViewHolder();
			holder.questionView = (TextView) view.findViewById(ViewIds.question);
			holder.answerView = (TextView) view.findViewById(ViewIds.answer);
			holder.timeView = (TextView) view.findViewById(ViewIds.time);
			holder.hospitalView = (TextView) view.findViewById(ViewIds.hospital);
			holder.doctorNameView = (TextView) view.findViewById(ViewIds.doctor_name);
			holder.portraitView = (WebImageView) view.findViewById(ViewIds.portrait);
			holder.micView = (ImageView) view.findViewById(ViewIds.mic_view);
			holder.doctorTitleView = (TextView) view.findViewById(ViewIds.doctor_title);
			view.setTag(holder);
		}
		ProblemViewHolder holder = (ProblemViewHolder) view.getTag();

		holder.questionView.setText("Q: " + object.getQuestion());
		// Audio answers show the mic icon and a fixed label in place of the answer text; text
		// answers hide the icon.
		if (object.isAudio()) {
			holder.micView.setVisibility(View.VISIBLE);
			holder.answerView.setText("语音回复");
		} else {
			holder.micView.setVisibility(View.GONE);
			holder.answerView.setText(object.getAnswer());
		}

		holder.timeView.setText(object.getTime());
		// The hospital is cleared rather than left unset, so a reused cell drops the previous
		// item's hospital.
		if (!TextUtils.isEmpty(object.getHospital())) {
			holder.hospitalView.setText("来自" + object.getHospital());
		} else {
			holder.hospitalView.setText("");
		}
		holder.doctorNameView.setText(object.getDoctorName());
		holder.doctorTitleView.setText(object.getTitle());

		// A new listener is set on each bind, replacing the one from the cell's earlier item, so
		// taps follow the current problem.
		holder.portraitView.setOnClickListener(new ClinicDoctorClickListener(this, object));
		holder.portraitView.setDefaultResourceId(DrawableIds.default_doc_portrait);
		// Unlike FavoredDoctorAdapter, this passes the adapter's own context, not the application
		// context.
		holder.portraitView.setImageURL(object.getImageUrl(), getContext());
		return view;
	}
}
