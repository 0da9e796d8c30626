/*
 * Lets the user type a problem, records it in the shared search history and hands it to
 * handleProblemText; empty input only raises an alert. A history button opens the search-history
 * screen for a result. A picked entry, returned under "m7", is put into the text box and handled
 * the same way without being recorded again. The InjectView annotations wire the views and their
 * click handlers.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import me.garsavio.R;
import me.garsavio.G7Annotation.annotation.Layout;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity40;
import me.garsavio.Common.Data.SearchHistoryManager;

@Layout(idStr = "activity_problem_init")
@Route(url = "garsavio://problem/init/")
public class ProblemInitActivity extends CYDoctorNetworkActivity40 {

    /**
     * Request code shared by viewHistory and onActivityResult.
     */
    public static final int REQ_VIEW_HISTORY = 153;

    @InjectView(name = "problem_init_edittext_content")
	private EditText mContent;
    @InjectView(name = "action_bar_imagebutton_history", click = "viewHistory")
	private View mHistoryBtn;
    /**
     * The click values name askProblem and viewHistory, so those public methods must keep their
     * names and View parameter.
     */
    @InjectView(name = "action_bar_button_navi", click = "askProblem")
    private Button mAskBtn;
    
    private void handleProblemText(String text) {

    }

	@Override
	protected void setupLayout(Bundle bundle) {
		super.setupLayout(bundle);
		
		setTitle("我的问题是……");
	}
	
	public void askProblem(View v) {
		String who_is_this = mContent.getText().toString();
        // Empty text shows a title-only alert that closes on an outside touch, and the method
        // stops there.
        if (TextUtils.isEmpty(who_is_this)) {
            AlertDialog localAlertDialog = new AlertDialog.Builder(this).setTitle(getString(R.string.problem_init_input_empty_msg)).create();
            localAlertDialog.setCanceledOnTouchOutside(true);
            localAlertDialog.show();
            return;
        } 
        // Only non-empty text is added to history.
        SearchHistoryManager.sharedInstance().addSearchHistory(who_is_this);
        handleProblemText(who_is_this);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for this request code with RESULT_OK are read; every result still reaches
        // super afterwards.
        if (requestCode == REQ_VIEW_HISTORY && resultCode == Activity.RESULT_OK) {
        	Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("m7")) {
            	String text = bundle.getString("m7");
            	mContent.setText(text);
            	handleProblemText(text);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    public void viewHistory(View v) {
        Router.openForResult(this, "garsavio://search/history/", REQ_VIEW_HISTORY, new Object[]{});
    }
}
