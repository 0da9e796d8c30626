/*
 * Handles taps on the disease detail list. The last row opens the survey, and other rows expand
 * when they have content or otherwise open a page for their kind.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import me.garsavio.Common.adapter.DiseaseDetailItem;

class DiseaseDetailListItemClickListener implements OnItemClickListener {

    DiseaseDetailActivity diseaseDetailActivity;

	DiseaseDetailListItemClickListener(DiseaseDetailActivity activity) {
		diseaseDetailActivity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		if (pos == parent.getAdapter().getCount() - 1) {
			// The survey is skipped while detail is still null, so a tap on the last row before
			// loading finishes does nothing.
			if (diseaseDetailActivity.detail != null) {
				diseaseDetailActivity.onSurveyClick();
			}
		} else {
			DiseaseDetailItem item = ((DiseaseDetailItem) (diseaseDetailActivity.diseaseAdapter
					.getItem(pos)));
			// Both null and empty content lead to callOpenPage with the item's kind instead of a
			// toggle.
			if (!TextUtils.isEmpty(item.content)) {
				diseaseDetailActivity.diseaseAdapter.toggleExpanded(pos);
				diseaseDetailActivity.diseaseAdapter.notifyDataSetChanged();
			} else {
			    DiseaseDetailActivity.callOpenPage(diseaseDetailActivity, item.kind);
			}
		}

	}

}
