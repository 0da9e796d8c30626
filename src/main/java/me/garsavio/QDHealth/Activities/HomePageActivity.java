/*
 * Home tab screen with a fixed title. The search button and logo text are hidden only after the
 * base onCreate has built those views.
 */
package me.garsavio.QDHealth.Activities;

import android.os.Bundle;
import android.view.View;

import me.garsavio.Common.annotation.JsonModel;
import me.garsavio.QDHealth.R;

@JsonModel
public class HomePageActivity extends me.garsavio.Common.Activities.HomePageActivity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTitleBar().setTitle("健康助手");
		findViewById(R.id.search_btn).setVisibility(View.GONE);
		findViewById(R.id.logo_text).setVisibility(View.GONE);
	}

}
