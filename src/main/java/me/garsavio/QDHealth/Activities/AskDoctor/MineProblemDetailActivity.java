/*
 * Customises the shared own-problem detail screen. It builds its own commit request and keeps the
 * assessment footer hidden. After the base layout setup it sets its own action code and restyles
 * the right navigation button.
 */
package me.garsavio.QDHealth.Activities.AskDoctor;

import android.os.Bundle;

import java.util.ArrayList;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.G7Annotation.annotation.LoginRequired;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahao.ProblemCreationRequest;

/**
 * The annotation names the register route for the login requirement on this screen.
 */
@LoginRequired(route = "garsavio://account/register/")
public class MineProblemDetailActivity extends me.garsavio.Common.Activities.AskDoctor.MineProblemDetailActivity {

	@Override
	protected ApiRequest createCommitRequest(int type, PatientProfileInfo patient, String text, ArrayList images, RequestListener listener) {
		// Every commit becomes a ProblemCreationRequest with the fixed label "提问" as its first
		// argument, whatever the type.
		return new ProblemCreationRequest("提问", type, patient, text, images, listener);
	}

    @Override
    protected void toggleAssessFooter(boolean visible) {
        // The requested visibility is ignored and false is always passed, so the footer stays
        // hidden even when the base class asks to show it.
        super.toggleAssessFooter(false);
    }

    @Override
    public void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        // This is assigned after the base setup, so this value replaces any action code set there.
        this.actionCode = "n";

        findViewById(R.id.navigation_right_button).setBackgroundResource(R.drawable.navigation_btn_green);
    }

}
