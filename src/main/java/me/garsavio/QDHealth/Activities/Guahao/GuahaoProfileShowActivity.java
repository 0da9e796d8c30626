/*
 * Shows the cached patient name, gender and ID number, with a title button that leads to editing.
 * setupLayout reads PersonalInfoCache and displays the info if it is valid. Otherwise this screen
 * closes and GuahaoProfileEditActivity opens for result with request code 111.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.QDHealth.Data.GuahaoPersonalInfo;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.guahaodoctor.PersonalInfoCache;

public class GuahaoProfileShowActivity extends CYDoctorActivity {
    
    @InjectView(name = "guahaoprofile_layout_show")
    private ViewGroup mShowLayout;
    @InjectView(name = "show_textview_realname")
    private TextView mShowRealname;
    @InjectView(name = "show_textview_gender")
    private TextView mShowGender;
    @InjectView(name = "show_textview_identity")
    private TextView mShowIdentity;

    private void showProfile(GuahaoPersonalInfo personalInfo) {
        // Validity is checked again here, so an invalid record leaves the text views as laid out.
        if (null != personalInfo && personalInfo.isValid(getApplicationContext())) {
            mShowRealname.setText(personalInfo.getPatientName());
            // Gender is shown as one of two fixed strings chosen by the isMale flag.
            mShowGender.setText(personalInfo.isMale() ? "男" : "女");
            mShowIdentity.setText(personalInfo.getIdNumber());
        }
    }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);

        setContentView(R.layout.qd_activity_guahao_profile_show);

        getTitleBar().setTitle(getString(R.string.guahao_profile));
        // 0 matches View.VISIBLE, so the edit button appears.
        getTitleBar().setNaviButtonVisibility(0);
        getTitleBar().setNaviButton("编辑", new ProfileShowEditClickListener(this));

        GuahaoPersonalInfo personalInfo = (GuahaoPersonalInfo) PersonalInfoCache.getInstance().getLocalData();
        if (null != personalInfo && personalInfo.isValid(getApplicationContext())) {
            this.showProfile(personalInfo);
        } else {
            GuahaoProfileShowActivity.this.finish();
            ActivityLauncher.openForResult(this, 111, GuahaoProfileEditActivity.class, new Object[0]);
        }
    }
}
