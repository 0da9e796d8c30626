/*
 * Screen for recovering a password: setupLayout hands the phone field to the submit button's
 * listener, and dialog id 1 yields a submitting progress dialog.
 */
package me.garsavio.Common.Activities.Account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

@Route(url = "garsavio://account/find_password/")
public class FindPasswordActivity extends CYDoctorNetworkActivity
{
    /**
     * Built once when the activity is constructed, and holds this activity.
     */
    RequestListener callback = new FindPasswordResultCallback(this);

    @Override
    protected void setupLayout(Bundle bundle)
    {
        super.setupLayout(bundle);
        setContentView(R.layout.find_pass_view);
        getTitleBar().setTitle("\u627e\u56de\u5bc6\u7801");
        EditText usernameField = (EditText) findViewById(R.id.phone);
        View submitBtn = findViewById(R.id.submit);
        // The listener gets the field itself, not its text, so it sees whatever is typed at click
        // time.
        submitBtn.setOnClickListener(new FindPasswordSubmitListener(this, usernameField));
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
                dialog = DialogFactory.createProgressDialog(this, getString(R.string.submitting), null);
                break;
        }
        return dialog;
    }
}
