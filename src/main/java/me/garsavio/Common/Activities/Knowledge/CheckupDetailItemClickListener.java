/*
 * Handles taps on the checkup detail list. Every row but the last expands or collapses, and the
 * last row starts the survey action.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import me.garsavio.Common.adapter.DiseaseDetailAdapter;

class CheckupDetailItemClickListener implements OnItemClickListener {
	CheckupDetailActivity checkupDetailActivity;
	DiseaseDetailAdapter adapter;

	CheckupDetailItemClickListener(
			CheckupDetailActivity activity,
			DiseaseDetailAdapter currentAdapter) {
		checkupDetailActivity = activity;
		adapter = currentAdapter;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// With a count of 5, positions 0 to 3 toggle and position 4 calls onSurveyAction. With an
		// empty adapter the count is 0, so no position matches either branch.
		if (position < adapter.getCount() - 1) {
			adapter.toggleExpanded(position);
			adapter.notifyDataSetChanged();
		} else if (position == adapter.getCount() - 1) {
			checkupDetailActivity.onSurveyAction();
		}
	}

}
