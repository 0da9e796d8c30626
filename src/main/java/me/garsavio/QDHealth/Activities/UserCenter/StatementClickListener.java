/*
 * Opens the statement page under the API host in the common web route when clicked, titled with
 * the declaration string.
 */
package me.garsavio.QDHealth.Activities.UserCenter;

import android.view.View;

import me.garsavio.Common.net.ApiConfig;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.QDHealth.R;

class StatementClickListener implements View.OnClickListener {
    /**
     * The activity is held as the Context for routing and for reading the title resource.
     */
    final UserCenterActivity activity;

    StatementClickListener(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void onClick(View v) {
        // The arguments alternate key and value: z5 pairs with the page URL and z6 with the title
        // text.
        Router.openUrl(this.activity, "garsavio://utility/common_web/", new Object[]{"z5", ApiConfig.getApiHost() + "/webapp/qd_statement/", "z6", this.activity.getString(R.string.declaration)});
    }
}
