/*
 * Turns the password choice on by setting hasPassword. It disables the view passed as None and
 * enables the one passed as Yes, the same view changes that PersonalInfoSwitchOffListener makes.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;

class PersonalInfoSwitchOnListener implements View.OnClickListener {

    final GuahaoInputPersonalInfoActivity activity;

    final View offView;

    final View onView;

    PersonalInfoSwitchOnListener(GuahaoInputPersonalInfoActivity activity, View None, View Yes)
    {
        this.activity = activity;
        this.offView = None;
        this.onView = Yes;
    }

    @Override
    public void onClick(View view) {
        offView.setEnabled(false);
        onView.setEnabled(true);
        activity.hasPassword = true;
    }

}
