/*
 * Handles the search button. It logs an IndexActivity analytics event naming the search screen as
 * the target, then opens the knowledge search route.
 */
package me.garsavio.Common.Activities;

import android.view.View;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

import me.garsavio.G7Annotation.router.Router;

class SearchClickListener implements View.OnClickListener {

	final HomePageActivity activity;

	SearchClickListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		HashMap params = new HashMap();
		params.put("to", "InputSearchKnowledgeActivity");
		FlurryAgent.logEvent("IndexActivity", params);
		Router.open(this.activity, "garsavio://knowledge/search/");
	}
}
