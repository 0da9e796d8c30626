/*
 * Lets the user rate an answered problem and add a remark. onCreate binds the rating bar, remark
 * box and submit view, and reads the problem id from extra "f1". submitRemark checks the input in
 * order and only then sends a ProblemAssessRequest. Progress dialog 35122 is shown while the
 * request is pending, and onCreateDialog builds it with a cancel listener.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.api.ProblemAssessRequest;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

/**
 * 对医生回答的评价
 */
@Route(url = "garsavio://problem/assess/")
public class ClinicRemarkActivity extends CYDoctorNetworkActivity {
    private RatingBar ratingBar;
    private EditText remarkEditText;
    private String problemId;

    TextView suggestionTextView;
    /**
     * Whole-star score from 1 to 5, set in submitRemark just before the request is built.
     */
    private int ratingScore;
    private String remarkContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.ask_doc_remark_view);

        Intent intent = getIntent();
        problemId = intent.getStringExtra("f1");

        getTitleBar().setTitle(getResources().getString(StringResources.ask_doc_remark_title_string));
        ratingBar = (RatingBar) findViewById(ViewIds.ask_doc_remark_ratingBar);
        remarkEditText = (EditText) findViewById(ViewIds.ask_doc_remark_view_editText);
        suggestionTextView = (TextView) findViewById(ViewIds.ask_doc_remark_sugg_textView);

        View submitTextView = this.findViewById(ViewIds.ask_doc_remark_submit_textView);
        submitTextView.setOnClickListener(new ClinicRemarkSubmitListener(this));
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

    }

    /**
     * Each failed check shows a message and returns, so nothing is sent until every check passes.
     */
    final void submitRemark() {
        // A rating of zero means no star was chosen.
        if (ratingBar.getRating() == 0) {
            Toast.makeText(this,  StringResources.ask_doc_remark_ratingbar_sugg, 0).show();
            return;
        }

        // Maps the float rating to an int. Exactly 1 to 4 keep their value, and any other nonzero
        // rating, including 5, becomes 5.
        if (ratingBar.getRating() == 1)
            ratingScore = 1;
        else if (ratingBar.getRating() == 2)
            ratingScore = 2;
        else if (ratingBar.getRating() == 3)
            ratingScore = 3;
        else if (ratingBar.getRating() == 4)
            ratingScore = 4;
        else
            ratingScore = 5;

        // The remark is trimmed, so one made only of spaces counts as empty in the checks below.
        remarkContent = remarkEditText.getEditableText().toString().trim();

        // Ratings of 1 or 2 need a reason, and the dialog's button only closes it, leaving the
        // user on the form.
        if ((ratingScore == 1 || ratingScore == 2) && remarkContent.length() == 0) {
            new AlertDialog.Builder(this)
                    .setMessage("您给医生打了差评，请详述原因，帮助医生为您提供更好服务。")
                    .setPositiveButton("确定", null).show();
            return;
        }

        // 3星不写备注无法提交
        if (ratingScore == 3 && remarkContent.length() == 0) {
            new AlertDialog.Builder(this)
                    .setMessage("您给医生打了中评，请详述原因，帮助医生为您提供更好服务。")
                    .setPositiveButton("确定", null)
                    .show();
            return;
        }

        // Length is counted in chars after trimming: 500 passes and 501 is rejected.
        if (remarkContent.length() > 500) {
            Toast.makeText(this, StringResources.ask_doc_remark_content_overflow, 0).show();
            return;
        }

        // The progress dialog is shown before sending so it is up while the request runs.
        showDialog(35122);

        ProblemAssessRequest remarkRequest = new ProblemAssessRequest( problemId, ratingScore, remarkContent, new ClinicRemarkCallback(this));
        getRequestManager().sendRequest(remarkRequest);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 35122 gets the progress dialog. Any other id falls back to the base class.
        if (id == 35122)
            return DialogFactory.createProgressDialog(
                    this,
                    getString(StringResources.loading),
                    new ClinicRemarkCancelListener(this));
        return super.onCreateDialog(id);
    }
}
