/*
 * Forwards each click on its view to the activity's submitRemark; the listener holds no state
 * beyond the activity reference.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

class ClinicRemarkSubmitListener implements View.OnClickListener{

	final ClinicRemarkActivity activity;

	ClinicRemarkSubmitListener(final ClinicRemarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.submitRemark();
	}

}
