/*
 * Opens GuahaoProfileEditActivity for a result with request code 111 when its view on the profile
 * display screen is clicked.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.view.View;

import me.garsavio.G7Annotation.router.ActivityLauncher;

class ProfileShowEditClickListener implements View.OnClickListener {

    final GuahaoProfileShowActivity activity;

    ProfileShowEditClickListener(GuahaoProfileShowActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View arg1) {
        ActivityLauncher.openForResult(activity, 111,
                GuahaoProfileEditActivity.class, new Object[0]);        
    }
}
