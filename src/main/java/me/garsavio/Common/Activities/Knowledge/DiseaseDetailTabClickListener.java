/*
 * Switches the disease detail pager to the page index given at construction when the bound view is
 * clicked.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.view.View.OnClickListener;

public class DiseaseDetailTabClickListener implements OnClickListener {
	private DiseaseDetailActivity diseaseDetailActivity;
	private int tabIndex = 0;

	public DiseaseDetailTabClickListener(DiseaseDetailActivity activity,
			int index) {
		diseaseDetailActivity = activity;
		tabIndex = index;
	}

	@Override
	public void onClick(View v) {
		diseaseDetailActivity.pager.setCurrentItem(tabIndex);
	}
}
