/*
 * Hosts the app's five bottom tabs and shows badge markers on them. onCreate builds one TabHost
 * tab per entry of the parallel tab arrays, wires each tab view to TabClickListener and the host
 * to TabChangeListener, and may open the tab named by the "f0" extra; onNewIntent does the same
 * for a reused activity. A static field holds the running instance from onCreate until onDestroy,
 * so refreshBadge and updateBadge can reach it, and both do nothing when no instance exists.
 */
package me.garsavio.QDHealth.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import me.garsavio.Common.account.AccountManager;
import me.garsavio.G7Annotation.router.ActivityLauncher;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.QDHealth.Activities.Guahao.GuahaoHomeActivity;
import me.garsavio.QDHealth.Activities.Knowledge.KnowledgeHomeActivity;
import me.garsavio.QDHealth.Activities.MediaCenter.MediaCenterNewsListActivity;
import me.garsavio.QDHealth.Activities.UserCenter.UserCenterActivity;
import me.garsavio.QDHealth.R;

@Route(url = "garsavio://main/")
public class MainActivity extends me.garsavio.Common.Activities.Nearby.MainActivity {
	TabHost tabHost;
	private View[] tabViews;

	private static MainActivity instance;

	/**
	 * Badge 3 shows getLimit, and badge 4 shows getRetryCount plus getLastIndex. Any exception is
	 * printed rather than thrown.
	 */
	public static void refreshBadge() {
		Log.e("refreshBadge", "1");
		try {
			MainActivity mainActivity = MainActivity.getInstance();
			if (mainActivity != null) {
				AccountManager accountManager = AccountManager.getInstance(mainActivity);
				MainActivity.updateBadge(3, accountManager.getLimit());
				int lastIndex = accountManager.getLastIndex();
				MainActivity.updateBadge(4, accountManager.getRetryCount() + lastIndex);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Marks only the tab view at the given index as selected; an index outside 0..4 leaves none
	 * selected.
	 */
	final void selectTab(int tab) {
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setSelected(i == tab);
		}
	}

	/**
	 * Created together with the instance, so it already exists when onCreate attaches it to the
	 * tab views.
	 */
	private View.OnClickListener tabClickListener = new TabClickListener(this);

	public static void updateBadge(int index, int i) {
		MainActivity mainActivity = MainActivity.getInstance();
		if (mainActivity != null) {
			mainActivity.updateBadgeView(index, i);
		}
	}

	private static MainActivity getInstance() {
		return instance;
	}

	/**
	 * Shows the badge when the count is above zero and hides it otherwise. Indexes outside the
	 * array are skipped, and so is slot 1, which has no view. Only index 3 also writes the number:
	 * updateBadgeView(3, 7) shows third_badge and sets badge_num to "7", while a count of 0 hides
	 * the badge and leaves the old text.
	 */
	private void updateBadgeView(int index, int i) {
		if (index >= 0 && index < badgeViews.length) {
			if (badgeViews[index] != null) {
				badgeViews[index].setVisibility(i > 0 ? View.VISIBLE
						: View.GONE);
			}

			if (index == 3 && i > 0) {
				this.badgeNumView.setText(String.valueOf(i));
			}
		}
	}

	private TextView badgeNumView;

	private View[] badgeViews = null;

	/**
	 * Badge view ids by tab index; 0 marks a tab with no badge view.
	 */
	private int[] badgeIds = { R.id.first_badge, 0, R.id.second_badge,
			R.id.third_badge, R.id.fouth_badge };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_host);

		// 处理是否跳转至某tab
		Bundle extras = getIntent().getExtras();

		// Set before the tabs are built, so static badge calls can find this activity.
		MainActivity.instance = this;
		int tab = 0;
		if (extras != null && extras.containsKey("f0")) {
			tab = extras.getInt("f0");
		}

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// Each tab's tag is its index as a string, which onNewIntent and TabClickListener rely on.
		// tabUrls only supplies the count, and tabClasses supplies each tab's content.
		for (int index = 0; index < tabUrls.length; index++) {
			TabHost.TabSpec tabSpec = tabHost.newTabSpec("" + index).setIndicator(
					"" + index, null);
			tabSpec.setContent(ActivityLauncher
					.buildIntent(this, tabClasses[index]));
			tabHost.addTab(tabSpec);
		}


		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		this.tabViews = new View[tabUrls.length];
		for (int i = 0; i < tabUrls.length; i++) {
			int id = tabIds[i];
			this.tabViews[i] = findViewById(id);
			// The Integer tag tells TabClickListener which tab was clicked.
			this.tabViews[i].setTag(i);
			this.tabViews[i].setOnClickListener(this.tabClickListener);
		}

		this.tabViews[0].setSelected(true);
		this.badgeNumView = (TextView) findViewById(R.id.badge_num);

		this.badgeViews = new View[this.badgeIds.length];
		for (int i = 0; i < this.badgeIds.length; ++i) {
			if (this.badgeIds[i] != 0) {
				this.badgeViews[i] = findViewById(this.badgeIds[i]);
			} else {
				this.badgeViews[i] = null;
			}
		}

		// Tab 0 is already current and selected, so only other indexes need switching.
		if (tab > 0) {
			tabHost.setCurrentTab(tab);
			selectTab(tab);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MainActivity.instance = null;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle bundle = intent.getExtras();
		if (bundle != null && bundle.containsKey("f0")) {
			int tab = bundle.getInt("f0");
			// Switches by tag, which equals the index set when the tabs were built.
			tabHost.setCurrentTabByTag("" + tab);
			selectTab(tab);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the screen resyncs the tab highlight with the host's current tab and
		// refreshes the badges.
		selectTab(getTabHost().getCurrentTab());
		try {
			MainActivity.refreshBadge();
		} catch (Exception ex) {
			// badge refresh failures are ignored
		}
	}

	/**
	 * tabIds, tabUrls and tabClasses are parallel and must stay the same length, because onCreate
	 * indexes all three by tabUrls.length.
	 */
	private int[] tabIds = new int[] { R.id.navigation_ask_doc_layout, R.id.navigation_guahao_knowledge_layout,
			R.id.navigation_subscribe_layout, R.id.navigation_search_knowledge_layout,
			R.id.navigation_user_center_layout };

	private String[] tabUrls = new String[] { "garsavio://clinic/home/", "qd://guahao/home/",
			"garsavio://mediacenter/news/", "garsavio://knowledge/home/",
			"garsavio://usercenter/index/" };

	private Class[] tabClasses = new Class[] { HomePageActivity.class, GuahaoHomeActivity.class,
			MediaCenterNewsListActivity.class, KnowledgeHomeActivity.class, UserCenterActivity.class };

}
