/*
 * Collects a satisfaction score, free-text feedback and contact details, then submits them. Submit
 * stays disabled until SatisfactionActivity returns a score through onActivityResult.
 * SuggestionSubmitListener then shows dialog 1 and sends a SuggestionRequest, and
 * SubmitResultCallback dismisses the dialog and finishes this screen. The source tag defaults to
 * "about" and can be overridden by the k1 extra.
 */
package me.garsavio.Common.Activities.About;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

@Route(url = "garsavio://usercenter/suggest/")
public class SuggestionActivity extends CYDoctorNetworkActivity {
	/**
	 * -1 means no score has been chosen yet; Submit stays disabled while it holds.
	 */
	public SuggestionActivity() {
		satisfactionScore = -1;
		source = "about";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 0x8230 is 33328, the request code SatisfactionClickListener uses. Other codes go to the
		// superclass.
		if (requestCode != 0x8230)
			super.onActivityResult(requestCode, resultCode, data);
		else {
			// Any other result code leaves both the previous score and the state of the Submit
			// button unchanged. k0 holds a value from 0 to 10.
			if (resultCode == RESULT_OK) {
				satisfactionScore = data.getExtras().getInt("k0");
				TextView satistiscationRate = (TextView) findViewById(R.id.satisfaction_rate);
				satistiscationRate.setText("" + satisfactionScore);
				findViewById(R.id.submit).setEnabled(true);
			}
		}
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.suggestion_view);

		Bundle bundle = getIntent().getExtras();
		// Without extras or a k1 key, source keeps the constructor default.
		if (bundle != null && bundle.containsKey("k1"))
			source = bundle.getString("k1");

        getTitleBar().setTitle("满意度调查");

		Button submit = (Button) findViewById(R.id.submit);

		TextView content = (TextView) findViewById(R.id.content);
		TextView contact = (TextView) findViewById(R.id.contact);

		// Enabled only after a score arrives, so a request is never sent with -1.
		submit.setEnabled(false);
		submit.setOnClickListener(new SuggestionSubmitListener(this, content, contact));

		findViewById(R.id.satisfaction_area).setOnClickListener(new SatisfactionClickListener(this));
	}

	String source;

	int satisfactionScore;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 1:
			// Unlike FAQActivity's loading dialog, this one gets no cancel listener.
			dialog = DialogFactory.createProgressDialog(this, getString(R.string.submitting), null);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	};

}
