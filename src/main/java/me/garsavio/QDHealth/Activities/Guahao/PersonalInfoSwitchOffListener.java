/*
 * Turns the password choice off: it disables the view passed as None, enables the one passed as
 * Yes and clears hasPassword.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;

class PersonalInfoSwitchOffListener implements View.OnClickListener {

    final GuahaoInputPersonalInfoActivity activity;

    final View onView;

    final View offView;

    PersonalInfoSwitchOffListener(GuahaoInputPersonalInfoActivity activity, View None, View Yes)
    {
        this.activity = activity;
        // None goes into offView and Yes into onView, the same mapping
        // PersonalInfoSwitchOnListener uses.
        this.offView = None;
        this.onView = Yes;
    }

    @Override
    public void onClick(View view) {
        offView.setEnabled(false);
        onView.setEnabled(true);                
        activity.hasPassword = false;
    }

}
