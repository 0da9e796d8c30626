/*
 * Shows a doctor's replies in two tabs, each hosting the same routed problems screen, plus two
 * text buttons that switch between them. onCreate reads the doctor id, the doctor name and the
 * clinic id from the intent extras, titles the navigator bar, builds both tab intents and wires
 * both buttons to one shared ProblemsTabClickListener. updateTabState sets which of the two
 * buttons is enabled.
 */
package me.garsavio.Common.Activities.Clinic;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.Common.View.NavigatorBar;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://clinic/doctor/replies/")
public class ClinicDoctorProblemsTabActivity extends TabActivity {
    protected TextView latestView;
    protected TextView favorsView;
    protected TabHost tabHost;
    /**
     * One listener instance serves both buttons. It is built at field initialisation with this
     * activity, before onCreate has found any view.
     */
    private View.OnClickListener clickListener = new ProblemsTabClickListener(this);

    /**
     * State 0 (tab "1" shown) enables favorsView and state 1 (tab "0" shown) enables latestView;
     * any other value disables both.
     */
    protected void updateTabState(int resultId) {
        this.favorsView.setEnabled(resultId == 0);
        this.latestView.setEnabled(resultId == 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Expects the starting intent to carry extras. The bundle is dereferenced without a null
        // check.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.garsavio_view_clinic_doctor_replies_tab);

        Bundle extra = this.getIntent().getExtras();
        String doctorId = extra.getString("f4");
        String doctorName = extra.getString("f5");
        int clinicId = extra.getInt("f2");
        // The title is the doctor name followed by a fixed suffix.
        new NavigatorBar(this).setTitle(doctorName+"医生的回复");

        // Both tab intents target the same route with the same "f4" and "f2" values. They differ
        // only in "z12": 4 for this tab and 6 for the next.
        Intent favorProblemsIntent = Router.buildIntent(this, "garsavio://clinic/doctor/problems/",
                new Object[]{
                "f4", doctorId, "z12", Integer.valueOf(4), "f2", Integer.valueOf(clinicId)});
        Intent latestProblemsIntent = Router.buildIntent(this, "garsavio://clinic/doctor/problems/",
                new Object[]{
                "f4", doctorId, "z12", Integer.valueOf(6), "f2", Integer.valueOf(clinicId)});
        // Looked up by android.R.id.tabhost, the id under which TabActivity hosts its tabs. Tabs
        // must be added to this host after setContentView.
        this.tabHost = ((TabHost) this.findViewById(android.R.id.tabhost));
        // Tab "0" holds the most helpful replies, tab "1" the latest; the shown tab's button is
        // the disabled one, as the layout starts.
        this.tabHost.addTab(this.tabHost.newTabSpec("0").setIndicator("One", null).setContent(favorProblemsIntent));
        this.tabHost.addTab(this.tabHost.newTabSpec("1").setIndicator("Two", null).setContent(latestProblemsIntent));
        // The buttons are wired only after both tabs exist, so a click can never reach a host
        // without tabs.
        this.latestView = ((TextView) this.findViewById(ViewIds.latest));
        this.favorsView = ((TextView) this.findViewById(ViewIds.favors));
        this.favorsView.setOnClickListener(this.clickListener);
        this.latestView.setOnClickListener(this.clickListener);
    }
}
