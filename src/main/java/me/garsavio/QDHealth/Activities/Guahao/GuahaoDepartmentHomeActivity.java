package me.garsavio.QDHealth.Activities.Guahao;

import android.app.TabActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import me.garsavio.Common.View.NavigationBar;
import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.QDHealth.Data.DepartmentGuahaoInfo;
import me.garsavio.QDHealth.Data.GuahaoRequest;
import me.garsavio.QDHealth.R;

/**
 * Home of one department of one hospital, with three tabs: "A" the department's experts, "B" its
 * schedule and "C" its introduction. The doctors tab loads the department info; the other two
 * tabs are drawn from it, so the tab bar stays hidden until it has loaded. Expects a GuahaoRequest
 * under extra "z13" whose department carries the hospital and department ids.
 */
public class GuahaoDepartmentHomeActivity extends TabActivity {

    /**
     * The tab tags, in tab order; DepartmentHomeTabListener tells the tabs apart by them.
     */
    private static final String[] TAB_TAGS = { "A", "B", "C" };

    GuahaoRequest request;
    DepartmentGuahaoInfo departmentInfo;
    int currentTab;
    View tabButtonsLayout;
    /**
     * The first tab; it sets itself here when it starts (GuahaoDeptDoctorsActivity.setupLayout).
     */
    GuahaoDeptDoctorsActivity doctorsActivity;
    private TabHost tabHost;
    private View[] tabButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qd_activity_guahao_department_home);

        request = (GuahaoRequest) getIntent().getSerializableExtra("z13");
        // The name comes from the request, so the title shows before anything loads.
        new NavigationBar(this).setTitle(request.department.getDepartmentName());

        // The layout's TabHost, which TabActivity has set up with the local activity manager.
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // Same order as TAB_TAGS and buttonIds: index i is the same tab in all three arrays.
        Class[] tabClasses = { GuahaoDeptDoctorsActivity.class, GuahaoDeptScheduleActivity.class,
                GuahaoDeptIntroActivity.class };
        for (int i = 0; i < TAB_TAGS.length; i++) {
            // Every tab gets the same request under "z13".
            tabHost.addTab(tabHost.newTabSpec(TAB_TAGS[i]).setIndicator(TAB_TAGS[i], null)
                    .setContent(ActivityLauncher.buildIntent(this, tabClasses[i], "z13", request)));
        }
        tabHost.setOnTabChangedListener(new DepartmentHomeTabListener(this));

        tabButtonsLayout = findViewById(R.id.dept_tab_buttons);
        // Button order must match the tab order above.
        int[] buttonIds = { R.id.dept_tab_doctors, R.id.dept_tab_schedule, R.id.dept_tab_intro };
        tabButtons = new View[buttonIds.length];
        View.OnClickListener clickListener = new DepartmentTabClickListener(this);
        for (int i = 0; i < buttonIds.length; i++) {
            tabButtons[i] = findViewById(buttonIds[i]);
            // DepartmentTabClickListener reads the tab index from the tag.
            tabButtons[i].setTag(i);
            tabButtons[i].setOnClickListener(clickListener);
        }
        // Marks the first button; it runs before the bar is hidden, so the bar is correct once
        // shown.
        onTabSelected(0);
        // Shown by DepartmentInfoCallback once the department info has loaded.
        tabButtonsLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the given tab and marks its button; switching tabs runs DepartmentHomeTabListener.
     */
    final void onTabSelected(int tab) {
        // tab is an index into TAB_TAGS and tabButtons, 0 to 2.
        currentTab = tab;
        for (int i = 0; i < tabButtons.length; i++) {
            tabButtons[i].setSelected(i == tab);
        }
        tabHost.setCurrentTab(tab);
    }
}
