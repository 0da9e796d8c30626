/*
 * Screen that verifies a registration profile's password. It shows the cached patient name and ID
 * number, then sends them in a VerifyIdentityRequest together with the typed password and the
 * account name. ProfileVerifyPasswordCallback receives the reply and calls onPasswordVerified for
 * codes 1 and 3. That method saves the password into PersonalInfoCache, and
 * ProfileVerifySuccessListener then sets RESULT_OK and finishes the screen.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.QDHealth.Data.GuahaoPersonalInfo;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahaodoctor.PersonalInfoCache;
import me.garsavio.QDHealth.guahao.VerifyIdentityRequest;

public class GuahaoProfileVerifyPasswordActivity extends CYDoctorNetworkActivity {
    @InjectView(name = "password_textview_realname")
    private TextView mRealname;

    @InjectView(name = "password_textview_identity")
    private TextView mIdentity;

    @InjectView(name = "password_edittext_password")
    private EditText mPassword;

    /**
     * Reads the cached profile, sets the typed password on it, writes it back and saves the cache
     * to file before the success dialog is shown. The cache must hold a profile at this point.
     */
    final void onPasswordVerified()
    {
        GuahaoPersonalInfo profile = (GuahaoPersonalInfo) PersonalInfoCache.getInstance().getLocalData();
        profile.setPassword(mPassword.getText().toString());
        PersonalInfoCache.getInstance().setLocalData(profile);
        PersonalInfoCache.getInstance().saveToFile();
        
        showDialog2(R.string.guahao_profile_verify_success_title,
                    R.string.guahao_profile_verify_success_msg,
                    new ProfileVerifySuccessListener(this));
    }

    @ClickBinding(names = "password_button_verify")
    private void verifyProfile(View view)
    {
        // An empty password ends here with a toast, and no request is sent.
        if (TextUtils.isEmpty(mPassword.getText().toString())) {
            showShortToastRes(R.string.guahao_profile_password_error_msg);
            return;
        }
        
        ProfileVerifyPasswordCallback listener = new ProfileVerifyPasswordCallback(this);

        // The name and ID are read from the views, so they are whatever setupLayout put there, or
        // the layout's own text.
        String identity = mIdentity.getText().toString();
        String realname = mRealname.getText().toString();
        String password = mPassword.getText().toString();
        // The account manager's name is sent in the phone_number slot.
        String phone_number = AccountManager.getInstance(this).getName();
        VerifyIdentityRequest request = new VerifyIdentityRequest(realname, identity, password,
                phone_number, listener);
        getRequestManager().sendRequest(request);
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        setContentView(R.layout.qd_activity_guahao_profile_verify_password);
        getTitleBar().setTitle("验证挂号信息");

        GuahaoPersonalInfo profile = (GuahaoPersonalInfo) PersonalInfoCache.getInstance().getLocalData();
        // If the cached profile is missing or not valid, both views keep their layout text.
        if (profile != null && profile.isValid(getApplicationContext())) {
            mRealname.setText(profile.getPatientName());
            mIdentity.setText(profile.getIdNumber());
        }
    }
    
}
