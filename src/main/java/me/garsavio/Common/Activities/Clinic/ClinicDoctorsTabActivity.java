/*
 * Shows expert doctors in three tabs switched by three buttons. Each tab hosts the routed doctors
 * list with its own sort order and the same doctor type. Each button carries an Integer tag equal
 * to its tab index, and TabClickListener passes that tag to selectTab, which updates the button
 * states and the current tab together.
 */
package me.garsavio.Common.Activities.Clinic;

import android.app.TabActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;

import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.Common.View.NavigatorBar;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://clinic/doctors/")
public class ClinicDoctorsTabActivity extends TabActivity {
    private Button allDocButton;
    private Button quickDocButton;
    private Button goodDocButton;
    private TabHost tabHost;
    private String clinicName;
    private int doctorType;
    /**
     * Built at field initialisation with this activity. It calls selectTab with the clicked
     * button's tag.
     */
    private View.OnClickListener tabClickListener = new TabClickListener(this);
    /**
     * Disables only the chosen tab's button and enables the other two, then switches the tab. For
     * example, id 1 leaves the all and quick buttons enabled and the good button disabled.
     */
    final void selectTab(int id) {
        this.allDocButton.setEnabled(id != 0);
        this.goodDocButton.setEnabled(id != 1);
        this.quickDocButton.setEnabled(id != 2);
        this.tabHost.setCurrentTab(id);
    }

    /**
     * Layout hook that subclasses may override. The layout must still provide the three buttons
     * and android.R.id.tabhost.
     */
    protected int getLayoutResId() {
        return LayoutRes.activity_clinic_doctors_tab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getLayoutResId());

        Bundle bundle = getIntent().getExtras();
        // Reads the type without a null check on the bundle. A missing "f2" reads as 0.
        this.doctorType = bundle.getInt("f2");
        // A missing "f3" becomes an empty string, so the title is just the fixed suffix.
        if(bundle.containsKey("f3"))
            this.clinicName = bundle.getString("f3");
        else
            this.clinicName = "";
        NavigatorBar mNavBar = new NavigatorBar(this);
        mNavBar.setTitle(this.clinicName + "专家列表");
        mNavBar.hide();
        this.allDocButton = ((Button) this.findViewById(ViewIds.all_doc_btn));
        this.goodDocButton = ((Button) this.findViewById(ViewIds.good_doc_btn));
        this.quickDocButton = ((Button) this.findViewById(ViewIds.quick_doc_btn));
        // The tags 0, 1 and 2 must match the order in which tabs are added below, because
        // selectTab uses the tag directly as the tab index.
        this.allDocButton.setTag(Integer.valueOf(0));
        this.goodDocButton.setTag(Integer.valueOf(1));
        this.quickDocButton.setTag(Integer.valueOf(2));
        this.allDocButton.setOnClickListener(this.tabClickListener);
        this.goodDocButton.setOnClickListener(this.tabClickListener);
        this.quickDocButton.setOnClickListener(this.tabClickListener);
        this.tabHost = ((TabHost) this.findViewById(android.R.id.tabhost));
        // Index i pairs the button tagged i with the sort order at i. That order reaches
        // ClinicDoctorsListActivity as "f8".
        String[] sortOrders = new String[]{
                "n","g","q"
        };

        for (int i = 0; i < sortOrders.length; i++) {
            // The tab spec tag and the indicator are both the index as text: "0", "1" and "2".
            tabHost.addTab(tabHost.newTabSpec("" + i).setIndicator("" + i, null).setContent(Router.buildIntent(this, "garsavio://clinic/doctors/list/", new Object[]{"f8", sortOrders[i], "f2", Integer.valueOf(doctorType)})));
        }
    }
}
