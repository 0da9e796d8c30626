/*
 * Handles the reply to a request for a day's registration times on GuahaoBaseActivity. A non-null
 * GuahaoTimeInDay is passed to onTimeDataLoaded after dialog 324 is dismissed. A null value or a
 * request error dismisses the dialog, shows a network error toast and finishes the activity.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.widget.Toast;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.GuahaoTimeInDay;
import me.garsavio.QDHealth.R;

class GuahaoBaseTimeCallback implements RequestListener {
                
    final GuahaoBaseActivity activity;

    GuahaoBaseTimeCallback(GuahaoBaseActivity activity)
    {
        this.activity = activity;
    }    

    @Override
    public void onError(ApiRequest arg2, Exception arg3) {
        // Only IllegalArgumentException (dialog 324 gone) is swallowed when dismissing it.
        try {
            activity.dismissDialog(324);
        } catch (IllegalArgumentException e) {
        }

        Toast.makeText(activity, R.string.default_network_error, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onResult(ApiRequest arg2, Result result) {
        GuahaoTimeInDay timeInDay = (GuahaoTimeInDay) result.getValue();
        if (timeInDay == null) {
            // A null value takes the same path as a network failure, so the screen closes.
            onError(arg2, null);
        } else {
            try {
                activity.dismissDialog(324);
            } catch (IllegalArgumentException e) {
            }
            activity.onTimeDataLoaded(timeInDay);
            com.flurry.android.f.a("HospitalRegSuccess");
        }
    }
    
}
