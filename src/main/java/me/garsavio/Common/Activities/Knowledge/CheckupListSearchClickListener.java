/*
 * Sends a click on the checkup list screen to the knowledge search page, passing the string
 * checkup after key z4.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.view.View.OnClickListener;

import me.garsavio.G7Annotation.router.Router;

class CheckupListSearchClickListener implements OnClickListener {
	CheckupListActivity checkupListActivity;

	CheckupListSearchClickListener(CheckupListActivity activity) {
		checkupListActivity = activity;
	}

	public void onClick(View view) {
		Router.openUrl(checkupListActivity, "garsavio://knowledge/search/", new Object[] {"z4", "checkup"});
	}

}
