/*
 * Confirmation screen shown after a problem is submitted. It reads the problem id and an
 * over-limit message from the intent extras and wires the related-info and corner views to their
 * click listeners. It also hides the related-channel view and always shows the over-limit text.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

/**
* 处理用户提交问题之后的操作信息
*/
@Route(url = "garsavio://problem/response/")
public class AskProblemResponseActivity extends CYDoctorActivity {

    String problemId;
    private String exceedLimitMessage; // 超限提醒信息
    private String defaultTag = "d";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.view_ask_problem_response);
        getTitleBar().setTitle("提交成功");

        TextView releatedInfoTextView = (TextView) findViewById(ViewIds.related_info);
        TextView relatedChannelTextView = (TextView) findViewById(ViewIds.related_channel);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        problemId = bundle.getString("f1");
        // If "h2" is absent the message is null, and TextView shows null text as empty.
        exceedLimitMessage = bundle.getString("h2");

        // The channel view still gets a click listener while hidden, so it only responds if
        // something makes it visible again.
        relatedChannelTextView.setVisibility(View.GONE);
        relatedChannelTextView.setOnClickListener(new AskProblemEmptyClickListener(this));

        releatedInfoTextView.setOnClickListener(new AskProblemRelatedClickListener(this));
        findViewById(ViewIds.corner).setOnClickListener(new AskResponseHomeClickListener(this));

        TextView exceedLimitText = (TextView)findViewById(ViewIds.exceed_limit_text);
        exceedLimitText.setVisibility(View.VISIBLE);
        exceedLimitText.setText(exceedLimitMessage);
    }
}
