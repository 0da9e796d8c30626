/*
 * Shows a user's problems as list rows with a title, relative creation time, a state label and
 * icon, a clinic name and price info. getView casts each item to UserProblem and delegates to
 * bindProblemView. Rows reuse a recycled view and its tagged ProblemHistoryViewHolder, so all six
 * fields are looked up only when a row is first inflated.
 */
package me.garsavio.Common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.R;
import me.garsavio.Common.Data.UserProblem;
import me.garsavio.Common.util.DateUtil;

public class UserProblemAdapter extends BaseListAdapter {

	public UserProblemAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(Object data, View convertView, ViewGroup parent) {
		return this.bindProblemView((UserProblem)data, convertView, parent);
	}

	public View bindProblemView(UserProblem problem, View convertView, ViewGroup parent) {
		// A recycled view is reused only when its root id marks it as this row layout. Any other
		// view is replaced, and the new view gets a fresh holder.
		if ((convertView == null) || (convertView.getId() != R.id.view_problem_list_cell)) {
			convertView = this.getInflater().inflate(R.layout.view_problem_list_cell, parent, false);

			ProblemHistoryViewHolder viewHolder = new ProblemHistoryViewHolder();
			ViewInjector.injectViews(convertView, viewHolder);

			convertView.setTag(viewHolder);
		}

		// Every row of this layout was tagged with a holder when it was inflated above, so the
		// cast holds for recycled rows too.
		ProblemHistoryViewHolder viewHolder = (ProblemHistoryViewHolder)convertView.getTag();

		// Status 8 gets a blank title, matching its empty-state label below.
		if (problem.getProblemStatus() != 8) {
			viewHolder.titleView.setText(problem.getProblemTitle());
		} else {
			viewHolder.titleView.setText("");
		}

		viewHolder.timeView.setText(DateUtil.formatRelativeTime(this.getContext(), problem.getCreatedTime()));

		// An unviewed problem shows the new-reply state whatever its status. For example, an
		// unviewed problem with status 8 has a blank title but the new-reply label and icon.
		if (!problem.isViewed()) {
			viewHolder.stateView.setText(R.string.new_reply);
			viewHolder.stateImage.setImageResource(R.drawable.status_new_replied);
		} else if (problem.getProblemStatus() == 4) {
			viewHolder.stateView.setText(R.string.status_answered);
			viewHolder.stateImage.setImageResource(R.drawable.status_replied);
		} else if (problem.getProblemStatus() == 3) {
			viewHolder.stateView.setText(R.string.status_assessed);
			viewHolder.stateImage.setImageResource(R.drawable.status_finished);
		} else if (problem.getProblemStatus() == 2) {
			viewHolder.stateView.setText(R.string.status_assigned);
			viewHolder.stateImage.setImageResource(R.drawable.status_process);            
		} else if (problem.getProblemStatus() == 5) {
			viewHolder.stateView.setText(R.string.status_to_assess);
			viewHolder.stateImage.setImageResource(R.drawable.status_to_assess);
		} else if (problem.getProblemStatus() == 1) {
			viewHolder.stateView.setText(R.string.status_new);
			viewHolder.stateImage.setImageResource(R.drawable.status_process);            
		} else if (problem.getProblemStatus() == 6) {
			viewHolder.stateView.setText(R.string.status_viewed);
			viewHolder.stateImage.setImageResource(R.drawable.status_replied);
		} else if (problem.getProblemStatus() == 7) {
			viewHolder.stateView.setText(R.string.status_dead);
			viewHolder.stateImage.setImageResource(R.drawable.status_finished);
		} else if (problem.getProblemStatus() == 8) {
			viewHolder.stateView.setText(R.string.status_empty);
			viewHolder.stateImage.setImageResource(R.drawable.status_empty);
		}

		// The clinic and price fields are cleared when absent, so a recycled row does not keep
		// the text of an earlier problem.
		if ((problem.getProblemClinicName() != null) && (!problem.getProblemClinicName().equals(""))) {
			viewHolder.clinicView.setText(problem.getProblemClinicName());        
		} else {
			viewHolder.clinicView.setText("");
		}

		if (problem.getPriceInfo() != null) {
			viewHolder.doctorView.setText(problem.getPriceInfo());
		} else {
			viewHolder.doctorView.setText("");
		}
		
		return convertView;
	}
}
