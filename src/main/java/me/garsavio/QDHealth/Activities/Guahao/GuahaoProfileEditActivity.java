/*
 * Edits the cached patient name, gender and ID number and verifies them with the server. The
 * confirm button runs submitProfile, which validates the three fields and writes them into the
 * cached GuahaoPersonalInfo and its file. It then sends VerifyIdentityRequest with the account's
 * name and password. setupLayout pre-fills the form when the cached info is valid. openProfileShow
 * closes this screen and opens GuahaoProfileShowActivity, and onActivityResult also leads there.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.util.StringUtil;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.QDHealth.Data.GuahaoPersonalInfo;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahao.VerifyIdentityRequest;
import me.garsavio.QDHealth.guahaodoctor.PersonalInfoCache;

@Route(url = "qd://guahao/profile/edit/")
public class GuahaoProfileEditActivity extends CYDoctorNetworkActivity {

    @InjectView(name = "edit_edittext_realname")
    private EditText mRealname;
    @InjectView(name = "edit_radiogroup_gender")
    private RadioGroup mGender;
    @InjectView(name = "edit_edittext_identity")
    private EditText mIdentity;
    @InjectView(name = "edit_button_confirm")
    private Button mConfirmButton;

    @ClickBinding(names = "edit_button_confirm")
    private void submitProfile(View view) {
        // The cache is written before the server replies, so the local copy changes whatever the
        // verification result is.
        if (this.validateInput()) {

            this.saveProfileLocally();

            this.submitToServer();
        }
    }

    private void saveProfileLocally() {
        // Changes the cached record in place, so the cache must already hold one; a null record
        // would fail on the first setter.
        GuahaoPersonalInfo personalInfo = (GuahaoPersonalInfo) PersonalInfoCache.getInstance().getLocalData();
        // Any checked button other than the male one counts as female.
        personalInfo.setIsMale(mGender.getCheckedRadioButtonId() == R.id.edit_radio_male);
        personalInfo.setPatientName(mRealname.getText().toString());
        personalInfo.setIdNumber(mIdentity.getText().toString());
        personalInfo.setCellphone(AccountManager.getInstance(this.getApplicationContext()).getName());
        PersonalInfoCache.getInstance().setLocalData(personalInfo);
        PersonalInfoCache.getInstance().saveToFile();
    }

    /**
     * Checks run in the order name, gender, ID, and only the first missing item is reported. -1 is
     * RadioGroup's value for no selection. Returns true when nothing is missing.
     */
    private boolean validateInput() {
        String tip = null;

        if (StringUtil.isEmpty(mRealname.getText().toString())) {
            tip = "请输入姓名";
        } else if (mGender.getCheckedRadioButtonId() == -1) {
            tip = "请选择性别";
        } else if (StringUtil.isEmpty(mIdentity.getText().toString())) {
            tip = "请输入身份证号码";
        }

        if (tip != null) {
            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
        }

        return tip == null;
    }

    private void submitToServer() {
        // The account name and password are read from AccountManager at send time.
        // ProfileEditCallback handles the reply.
        VerifyIdentityRequest request = new VerifyIdentityRequest(
                mRealname.getText().toString(),
                mIdentity.getText().toString(),
                AccountManager.getInstance(this).getPassword(),
                AccountManager.getInstance(this).getName(),
                new ProfileEditCallback(this));
        this.getRequestManager().sendRequest(request);
    }

    final void openProfileShow() {
        this.finish();
        ActivityLauncher.open(this, GuahaoProfileShowActivity.class);
    }

    @Override
    public void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);

        setContentView(R.layout.qd_activity_guahao_profile_edit);

        getTitleBar().setTitle("挂号实名信息");

        GuahaoPersonalInfo personalInfo = (GuahaoPersonalInfo) PersonalInfoCache.getInstance().getLocalData();
        // Only valid cached info pre-fills the form; otherwise the fields stay empty.
        if (null != personalInfo && personalInfo.isValid(getApplicationContext())) {
            mRealname.setText(personalInfo.getPatientName());
            mGender.check(personalInfo.isMale() ? R.id.edit_radio_male : R.id.edit_radio_female);
            mIdentity.setText(personalInfo.getIdNumber());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 123 moves on to the show screen; any other
        // result leaves this screen open.
        if (requestCode == 123
                && resultCode == RESULT_OK) {
            this.openProfileShow();
        }
    }
}
