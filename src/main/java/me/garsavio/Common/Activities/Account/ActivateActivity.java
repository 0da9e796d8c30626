/*
 * Drives account activation by code. setupLayout reads the account id from the launching intent,
 * wires the activate and resend buttons, focuses the code field and starts a CountdownThread;
 * CountdownHandler is then kept in countDown. Submitting or resending shows a progress dialog by
 * id and hands a request to the request manager, with a callback built on this activity.
 * onCreateDialog maps those two ids to their dialogs.
 */
package me.garsavio.Common.Activities.Account;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.handler.ContextHandler;
import me.garsavio.Common.api.ActivateAccountRequest;
import me.garsavio.Common.api.SendActivateCodeRequest;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

@Route(url = "garsavio://account/activate/")
public class ActivateActivity extends CYDoctorNetworkActivity
{
    /**
     * Taken from the "z1" extra; it is null when that extra is absent, and is then passed as-is to
     * both requests.
     */
    private String accountId;
    private Button activateButton;
    EditText codeEdit;
    TextView countDownText;
    ContextHandler countDown;
    Button askAgainButton;

    /**
     * An empty field only shows a short toast and sends nothing; otherwise dialog 119 is shown
     * before the request is queued, and the code text is read again for the request.
     */
    final void submitActivationCode()
    {
        if (codeEdit.getText().toString().length() == 0)
        {
            Toast.makeText(this, R.string.activate_hint, 0).show();
            return;
        }
        showDialog(119);
        getRequestManager().execute(new ActivateAccountRequest(accountId, codeEdit.getText().toString(), new ActivateCallback(this)));
    }

    final void resendActivationCode()
    {
        // Dialog 1 maps to the generic please-wait progress dialog in onCreateDialog.
        showDialog(1);
        getRequestManager().execute(new SendActivateCodeRequest(accountId, new ResendCallback(this)));
    }

    final void startCountDown()
    {
        new CountdownThread(this).start();
        return;
    }

    @Override
    protected void setupLayout(Bundle bundle)
    {
        super.setupLayout(bundle);
        setContentView(R.layout.activate_view);
        getTitleBar().setTitle("\u6fc0\u6d3b\u8d26\u53f7");
        codeEdit = (EditText) findViewById(R.id.activate_edit);
        codeEdit.setFocusable(true);
        codeEdit.setFocusableInTouchMode(true);
        codeEdit.requestFocus();
        (new Timer()).schedule(new ShowKeyboardTask(this), 200L);
        activateButton = (Button) findViewById(R.id.activate_button);
        activateButton.setOnClickListener(new ActivateClickListener(this));
        // getExtras() is dereferenced directly, so the launching intent must carry extras or this
        // line throws.
        accountId = getIntent().getExtras().getString("z1");
        countDownText = (TextView) findViewById(R.id.count_down_second);
        askAgainButton = (Button) findViewById(R.id.ask_again_button);
        askAgainButton.setOnClickListener(new ResendCodeClickListener(this));
        startCountDown();
        countDown = new CountdownHandler(this, this);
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
            case 1:
                dialog = DialogFactory.createProgressDialog(this, getString(R.string.please_wait), null);
                break;
            case 119:
                dialog = DialogFactory.createProgressDialog(this, getString(R.string.activating_hint), null);
                break;
        }
        return dialog;
    }
}
