/*
 * Lets the user enter an invite code or skip. If the field holds text, submitInviteCode shows
 * progress dialog 298 and sends InvitationRequest2 with a callback on this activity. The skip and
 * submit buttons get listeners built with this activity.
 */
package me.garsavio.Common.Activities.Account;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.api.InvitationRequest2;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.R;

public class InputInviteCodeActivity extends CYDoctorNetworkActivity
{
    final void submitInviteCode()
    {
        // The field is looked up on every call, so no view reference is held between submissions.
        String s = ((EditText)findViewById(R.id.invite_code)).getText().toString();
        // TextUtils.isEmpty treats null and "" alike; either way only a short toast is shown and
        // no request is sent.
        if (TextUtils.isEmpty(s))
        {
            Toast.makeText(this, R.string.invite_code_empty, 0).show();
            return;
        }
        else
        {
            showDialog(298);
            getRequestManager().execute(new InvitationRequest2(s, new InviteCodeResultCallback(this)));
            return;
        }
    }

    @Override
    protected void setupLayout(Bundle bundle)
    {
        super.setupLayout(bundle);
        setContentView(R.layout.input_invite_code_view);
        getTitleBar().setTitle("\u8f93\u5165\u9080\u8bf7\u7801");
        View skipBtn = findViewById(R.id.skip);
        View summintBtn = findViewById(R.id.submit);
        skipBtn.setOnClickListener(new InviteCodeCloseClickListener(this));
        summintBtn.setOnClickListener(new InviteCodeSubmitClickListener(this));
        return;
    }

    @Override
    protected Dialog onCreateDialog(int i)
    {
        Dialog dialog;
        switch (i)
        {
            default:
                dialog = super.onCreateDialog(i);
                break;
            // 298 must match the id passed to showDialog in submitInviteCode.
            case 298:
                dialog = DialogFactory.createProgressDialog(this, getString(R.string.committing), null);
                break;
        }
        return dialog;
    }
}
