/*
 * Shows an 11-row score list, running from 10 at the top to 0 at the bottom.
 * SatisfactionItemClickListener returns the tapped score to the caller. SuggestionActivity opens
 * this screen for result through SatisfactionClickListener.
 */
package me.garsavio.Common.Activities.About;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.Common.adapter.StringAdapter;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

@Route(url = "garsavio://usercenter/satisfaction/")
public class SatisfactionActivity extends CYDoctorActivity {

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.satisfaction_view);

		getTitleBar().setTitle("满意度调查");

		// Row order is load-bearing: SatisfactionItemClickListener maps position p to score 10 -
		// p, so row 0 is 10, row 5 is 5 and row 10 is 0.
		List<String> answers  = new ArrayList<String>();
		answers.add("10分(非常愿意)");
		for (int answer = 9; answer >= 1; answer--) {
			answers.add("" + answer);
		}
		answers.add("0分(绝对不会)");

		StringAdapter adapter = new StringAdapter(this);
		adapter.addGroup("", answers);

		ListView list = (ListView) findViewById(R.id.list_view);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new SatisfactionItemClickListener(this));
	}
};
