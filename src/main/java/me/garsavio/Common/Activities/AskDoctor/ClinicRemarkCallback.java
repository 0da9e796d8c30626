/*
 * Handles the server reply to a clinic remark. Both outcomes close progress dialog 35122 and show
 * a toast, and only success sets RESULT_OK and finishes the activity.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.Activity;
import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class ClinicRemarkCallback implements RequestListener{

	final ClinicRemarkActivity activity;

	ClinicRemarkCallback(final ClinicRemarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiRequest request, Exception e) {
		try {
			this.activity.dismissDialog(35122);
		} catch (IllegalArgumentException e2) {

		}
		Toast.makeText(this.activity, StringResources.problem_assess_fail, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		try {
			this.activity.dismissDialog(35122);
		} catch (IllegalArgumentException e2) {

		}

		Toast.makeText(this.activity, StringResources.problem_assess_succeed, Toast.LENGTH_SHORT).show();
		// RESULT_OK is set before finish so that the starting activity receives it through
		// onActivityResult.
		this.activity.setResult(Activity.RESULT_OK);
		this.activity.finish();
	}

}
