package me.garsavio.QDHealth.Activities.Guahao;

import android.os.Bundle;
import android.widget.TextView;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.QDHealth.R;

/**
 * Third tab of the department home: the department's introduction, set by the host from the
 * department info it holds.
 */
public class GuahaoDeptIntroActivity extends CYDoctorActivity {

    private TextView introView;

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        setContentView(R.layout.qd_activity_guahao_dept_intro);
        introView = (TextView) findViewById(R.id.dept_intro);
    }

    /**
     * Called by the host; introView is set only once setupLayout has run.
     */
    final void setIntroText(String intro) {
        introView.setText(intro);
    }
}
