/*
 * Shows a clinic screen whose body holds two lists that share one area. One list is clinic
 * problems (selectedTab -1, and the first load in onCreate); the other is doctor recommendations
 * filtered by one keyword from ClinicInfo's recommend list per tab. loadList swaps which list view
 * is visible and sends a paged request, building its callback with this activity and the load-more
 * flag. Scrolling the visible list hides or shows the tab bar, and the body is resized so the
 * title bar, tabs, body and bottom bar fill the screen height. onActivityResult resumes a pending
 * ask or favor action once request code 1 returns RESULT_OK.
 */
package me.garsavio.Common.Activities.Clinic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.Data.ClinicInfo;
import me.garsavio.Common.Data.ClinicProblem;
import me.garsavio.Common.adapter.ClinicProblemAdapter;
import me.garsavio.Common.adapter.DoctorRecommendAdapter;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.api.ClinicProblemFavorRequest;
import me.garsavio.Common.api.ClinicProblemSearchRequest;
import me.garsavio.Common.api.DoctorRecommendsRequest;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.View.StateView;
import me.garsavio.resources.AnimResources;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

/**
 * 门诊更多医生推荐界面。
 */
@Route(url = "garsavio://clinic/doctor_recommend/")
public class ClinicDocRecommendsActivity extends CYDoctorNetworkActivity implements AbsListView.OnScrollListener {
    private DoctorRecommendAdapter recommendAdapter;
    private ClinicProblemAdapter problemAdapter;
    StateView recommendView;
    StateView problemView;
    private View recommendListView;
    private View problemListView;
    /**
     * Rows of the recommendations list. loadList uses its size as the offset for the next page and
     * refreshRecommends rebinds it, so it must be non-null before refreshRecommends runs.
     */
    ArrayList docRecommends;
    /**
     * Rows of the problems list, used the same way by loadList and refreshProblems.
     */
    ArrayList problems;

    int clinicId;
    private String clinicName;
    private ClinicInfo clinicInfo;
    private LinearLayout tabLayout;
    private LinearLayout bodyLayout;
    private LinearLayout bottomBar;
    private int screenHeight;
    boolean scrolling = false;
    /**
     * -1 means the problems list is current; any other value is the index into ClinicInfo's
     * recommend list whose keyword filters the recommendations.
     */
    int selectedTab = -1;
    /**
     * Whether the current list reported being at its top on the last scroll callback.
     */
    private boolean atTop = true;
    /**
     * Lets showTabs and hideTabs act only on a real change; it starts true.
     */
    private boolean tabsShown = true;
    /**
     * The problem that favorProblem sends; it must be set before that method runs.
     */
    private ClinicProblem problem = null;
    /**
     * Action to resume when onActivityResult gets request code 1 with RESULT_OK; it is reset to
     * NONE before the action runs, so each action runs once.
     */
    private ProblemAction pendingAction = ProblemAction.NONE;

    /**
     * Hides all eight tab background views, then shows one: 1 to 4 pick the upper row and 5 to 8
     * the lower row, so 6 shows tab_down_tag_bkg_2. Any other value, such as -1, leaves them all
     * hidden.
     */
    void showTabBackground(int tabIndex) {
        findViewById(ViewIds.tab_up_tag_bkg_1).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.tab_up_tag_bkg_2).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.tab_up_tag_bkg_3).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.tab_up_tag_bkg_4).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.tab_down_tag_bkg_1).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.tab_down_tag_bkg_2).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.tab_down_tag_bkg_3).setVisibility(View.INVISIBLE);
        findViewById(ViewIds.tab_down_tag_bkg_4).setVisibility(View.INVISIBLE);
        if (tabIndex == 1) {
            findViewById(ViewIds.tab_up_tag_bkg_1).setVisibility(View.VISIBLE);
        } else if (tabIndex == 2) {
            findViewById(ViewIds.tab_up_tag_bkg_2).setVisibility(View.VISIBLE);
        } else if (tabIndex == 3) {
            findViewById(ViewIds.tab_up_tag_bkg_3).setVisibility(View.VISIBLE);
        } else if (tabIndex == 4) {
            findViewById(ViewIds.tab_up_tag_bkg_4).setVisibility(View.VISIBLE);
        } else if (tabIndex == 5) {
            findViewById(ViewIds.tab_down_tag_bkg_1).setVisibility(View.VISIBLE);
        } else if (tabIndex == 6) {
            findViewById(ViewIds.tab_down_tag_bkg_2).setVisibility(View.VISIBLE);
        } else if (tabIndex == 7) {
            findViewById(ViewIds.tab_down_tag_bkg_3).setVisibility(View.VISIBLE);
        } else if (tabIndex == 8) {
            findViewById(ViewIds.tab_down_tag_bkg_4).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebinds the whole docRecommends list as one adapter group. A fresh load (not load more)
     * jumps back to the first row, and the state view shows IDLE or the empty message depending on
     * the row count.
     */
    void refreshRecommends(boolean loadMore) {
        ArrayList items = docRecommends;
        recommendAdapter.clearGroups();
        recommendAdapter.addGroup("", items);
        recommendAdapter.notifyDataSetChanged();
        if (!loadMore) {
            recommendView.getListView().setSelection(0);
        }
        if (items.size() > 0) {
            recommendView.setState(LoadState.IDLE);
        } else {
            recommendView.setStateRes(LoadState.EMPTY, StringResources.no_content);
        }

    }

    /**
     * Shows the list for the given tab and sends its page request; showing -1 picks problems, and
     * any other value indexes ClinicInfo's keyword list. from is 0 for a fresh load and the
     * current row count for load more, so after one page of 21 rows the next request starts at 21.
     * A load more leaves the state view alone, a user pull shows REFRESH, and any other fresh load
     * shows LOADING.
     */
    void loadList(boolean loadMore, boolean userPull, int showing) {
        int from = 0, count = 21;
        if (showing != -1) {
            problemListView.setVisibility(View.GONE);
            recommendListView.setVisibility(View.VISIBLE);
            if (loadMore && docRecommends != null) {
                from = docRecommends.size();
            }

            if (loadMore) {
                // Do nothing; the list is already shown.
            } else if (userPull) {
                recommendView.setStateRes(LoadState.REFRESH, StringResources.pull_to_refresh_refreshing_label);
            } else {
                recommendView.setStateRes(LoadState.LOADING, StringResources.pull_to_refresh_refreshing_label);
            }
            // clinicInfo must be non-null here with at least showing+1 entries, and each entry is
            // cast to String.
            String kw = (String) clinicInfo.getDocRecommendsList().get(showing);
            ApiRequest req = new DoctorRecommendsRequest(clinicId, from, count, kw,
                    new RecommendsLoadCallback(this, loadMore));
            getRequestManager().sendRequest(req);
        } else {
            problemListView.setVisibility(View.VISIBLE);
            recommendListView.setVisibility(View.GONE);
            if (loadMore && problems != null) {
                from = problems.size();
            }

            if (loadMore) {
                // Do nothing.
            } else if (userPull) {
                problemView.setStateRes(LoadState.REFRESH, StringResources.pull_to_refresh_refreshing_label);
            } else {
                problemView.setStateRes(LoadState.LOADING, StringResources.pull_to_refresh_refreshing_label);
            }

            // The problems request passes the clinic id as text rather than as an int.
            ApiRequest or1 = new ClinicProblemSearchRequest(String.valueOf(clinicId), from, count,
                    4, "", new ProblemsLoadCallback(this, loadMore));
            this.getRequestManager().sendRequest(or1);
        }
    }

    /**
     * Records the tab before loading, because onScroll and showTabs read selectedTab to pick the
     * current list and its tab data.
     */
    void selectTab(int index) {
        selectedTab = index;
        loadList(false, false, index);
    }

    /**
     * Same rebinding as refreshRecommends, but for the problems list and problemView.
     */
    void refreshProblems(boolean loadMore) {
        ArrayList items = problems;
        problemAdapter.clearGroups();
        problemAdapter.addGroup("", items);
        problemAdapter.notifyDataSetChanged();
        if (!loadMore) {
            problemView.getListView().setSelection(0);
        }
        if (items.size() > 0) {
            problemView.setState(LoadState.IDLE);
        } else {
            problemView.setStateRes(LoadState.EMPTY, StringResources.no_content);
        }
    }

    /**
     * Stops both the refresh and load-more indicators of the recommendations list, whichever one
     * is running.
     */
    final void stopListRefresh() {
        recommendView.getListView().onRefreshComplete();
        recommendView.getListView().onLoadMoreComplete();
    }

    /** The recommends list's finish, under the name its load callback calls. */
    final void finishRecommendRefresh() {
        stopListRefresh();
    }

    /**
     * Problems-list counterpart of stopListRefresh: stops both of that list's indicators.
     */
    final void finishProblemRefresh() {
        problemView.getListView().onRefreshComplete();
        problemView.getListView().onLoadMoreComplete();
    }

    /**
     * Builds the tab bar from ClinicInfo's recommend list. The first upper slot gets a fixed label
     * and a TabSelectClickListener, and up to seven keywords fill the remaining slots in order.
     * When clinicInfo or its list is missing or empty, nothing here runs.
     */
    private void setupTabs() {
        if (clinicInfo == null || clinicInfo.getDocRecommendsList() == null
                || clinicInfo.getDocRecommendsList().size() == 0) {
            return;
        }
        int[] tabLayoutIds = {
                ViewIds.tab_up_layout_2,
                ViewIds.tab_up_layout_3,
                ViewIds.tab_up_layout_4,
                ViewIds.tab_down_layout_1,
                ViewIds.tab_down_layout_2,
                ViewIds.tab_down_layout_3,
                ViewIds.tab_down_layout_4
        };
        int[] tabTextViewIds = {
                ViewIds.tab_up_textView_2,
                ViewIds.tab_up_textView_3,
                ViewIds.tab_up_textView_4,
                ViewIds.tab_down_textView_1,
                ViewIds.tab_down_textView_2,
                ViewIds.tab_down_textView_3,
                ViewIds.tab_down_textView_4
        };
        int tabCount = clinicInfo.getDocRecommendsList().size();
        findViewById(ViewIds.tab_layout).setVisibility(View.VISIBLE);
        TextView textView = (TextView) findViewById(ViewIds.tab_up_textView_1);
        textView.setText("\u95ee\u7b54");
        findViewById(ViewIds.tab_up_layout_1).setOnClickListener(
                new TabSelectClickListener(this, tabTextViewIds));
        // The upper row has three keyword slots, so the lower row and the divider are needed only
        // for more than three keywords.
        if (tabCount > 3) {
            findViewById(ViewIds.tab_down_layout).setVisibility(View.VISIBLE);
            findViewById(ViewIds.slash).setVisibility(View.VISIBLE);
        }
        // Slot i shows keyword i: with 5 keywords, slots 0 to 4 (upper 2 to 4, lower 1 and 2) are
        // shown and lower 3 and 4 are made invisible. Keywords after the seventh get no slot.
        for (int i = 0; i < tabLayoutIds.length; i++) {
            if (i < tabCount) {
                findViewById(tabLayoutIds[i]).setVisibility(View.VISIBLE);
                textView = (TextView) findViewById(tabTextViewIds[i]);
                CharSequence str = (CharSequence) clinicInfo.getDocRecommendsList().get(i);
                textView.setText(str);
                findViewById(tabLayoutIds[i]).setOnClickListener(
                        new TabIndexClickListener(this, i, tabTextViewIds));
            } else {
                findViewById(tabLayoutIds[i]).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Logs an analytics event, then opens the clinic's doctor list with the clinic id and name.
     */
    final void openDoctorList() {
        FlurryAgent.logEvent("actionDoctorList");
        Router.open(this,
                "garsavio://clinic/doctors/",
                new Object[]{"f2", Integer.valueOf(clinicId), "f3", clinicName});
    }

    final void openAskProblem() {
        Router.open(this, "garsavio://problem/mine/", new Object[]{"f2", clinicId});
    }

    /**
     * Refreshes the problems list at once, then sends the favor request for the current problem;
     * FavorCallback receives the reply.
     */
    private void favorProblem() {
        ((BaseAdapter) problemView.getListView().getAdapter()).notifyDataSetChanged();
        ApiRequest req = new ClinicProblemFavorRequest(problem.getProblemId(), new FavorCallback(this));
        getRequestManager().sendRequest(req);
    }

    /**
     * Shows the tab bar only when it is hidden and the current list has tab data: the tag keyword
     * list for problems, the recommend list otherwise. The body gets the height left over; a 1920
     * px screen with a 150 px title bar, 200 px tabs and a 120 px bottom bar gives 1450 px.
     */
    final void showTabs() {
        if (tabsShown) {
            return;
        }
        boolean hasBackgrounds = selectedTab == -1 ?
                clinicInfo != null && clinicInfo.getTagKeywordsList() != null &&
                        clinicInfo.getTagKeywordsList().size() != 0
                : clinicInfo != null && clinicInfo.getDocRecommendsList() != null &&
                clinicInfo.getDocRecommendsList().size() != 0;
        if (!hasBackgrounds) {
            return;
        }
        tabsShown = true;
        Animation anim = AnimationUtils.loadAnimation(this, AnimResources.dialog_in_from_top);
        tabLayout.setAnimation(anim);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bodyLayout.getLayoutParams();
        lp.height = screenHeight - getTitleBar().getView().getHeight() - tabLayout.getHeight()
                - bottomBar.getHeight();
        bodyLayout.setLayoutParams(lp);
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the tab bar once and gives its space to the body; with the sizes above, the body
     * becomes 1920 minus 150 minus 120, or 1650 px.
     */
    private void hideTabs() {
        if (!tabsShown) {
            return;
        }
        tabsShown = false;
        Animation anim = AnimationUtils.loadAnimation(this, AnimResources.dialog_out_to_top);
        tabLayout.setAnimation(anim);
        tabLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bodyLayout.getLayoutParams();
        lp.height = screenHeight - getTitleBar().getView().getHeight() - bottomBar.getHeight();
        bodyLayout.setLayoutParams(lp);
    }

    /**
     * Only request code 1 with RESULT_OK is handled here. A matching result with no pending action
     * is dropped, and every other result goes to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (pendingAction == ProblemAction.ASK_PROBLEM) {
                FlurryAgent.logEvent("actionAskDoctorFree");
                pendingAction = ProblemAction.NONE;
                openAskProblem();
            } else if (pendingAction == ProblemAction.FAVOR_PROBLEM) {
                pendingAction = ProblemAction.NONE;
                favorProblem();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reads the clinic from the intent extras; a serialized ClinicInfo, when present, overrides
     * the plain id and name. It also stores the screen height used for tab sizing. Each list view
     * gets its own StateView, adapter, item click listener and this activity as scroll listener,
     * and the first load is the problems list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = this.getIntent().getExtras();
        clinicId = -1;
        clinicId = extras.getInt("clini_id");
        clinicName = extras.getString("clini_name");
        if (extras.containsKey("clini_cInfo")) {
            clinicInfo = (ClinicInfo) extras.getSerializable("clini_cInfo");
            clinicId = clinicInfo.getClinicId();
            clinicName = clinicInfo.getClinicName();
        }
        setContentView(LayoutRes.doc_recommends_view);
        ((LinearLayout) findViewById(ViewIds.bottom_bar)).setBackgroundColor(Color.argb(150, 15, 15, 15));
        tabLayout = (LinearLayout) findViewById(ViewIds.tab_layout);
        bodyLayout = (LinearLayout) findViewById(ViewIds.body_layout);
        bottomBar = (LinearLayout) findViewById(ViewIds.bottom_bar);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        // setupTabs reads clinicInfo, so it must run after the extras are read; without a
        // ClinicInfo it does nothing.
        setupTabs();

        recommendListView = findViewById(ViewIds.recommend_list_view);
        problemListView = findViewById(ViewIds.problem_list_view);
        recommendView = new StateView(recommendListView,
                new RecommendsRetryListener(this),
                new RecommendsPagingListener(this));
        problemView = new StateView(problemListView,
                new RecommendsReloadListener(this),
                new ProblemsPagingListener(this));
        recommendView.getListView().setRefreshEnabled(true);
        recommendView.getListView().setLoadMoreEnabled(true);
        problemView.getListView().setRefreshEnabled(true);
        problemView.getListView().setLoadMoreEnabled(true);
        recommendAdapter = new DoctorRecommendAdapter(this);
        problemAdapter = new ClinicProblemAdapter(this);
        recommendView.getListView().setAdapter(recommendAdapter);
        problemView.getListView().setAdapter(problemAdapter);
        recommendView.getListView().setOnItemClickListener(new NewsItemClickListener(this));
        problemView.getListView().setOnItemClickListener(new ProblemItemClickListener(this));
        recommendView.getListView().setOnScrollListener(this);
        problemView.getListView().setOnScrollListener(this);
        getTitleBar().setTitle(clinicName + "\u8bca\u6240");
        findViewById(ViewIds.ask_problems).setOnClickListener(new LoadMoreClickListener(this));
        findViewById(ViewIds.ask_via_phone).setOnClickListener(new RefreshClickListener(this));
        getTitleBar().setRightButtonVisibility(0);
        getTitleBar().setRightButton(getString(StringResources.specialist), new RetryClickListener(this));
        loadList(false, false, -1);
    }

    /**
     * Reads the current list (problems when selectedTab is -1) and returns while that list is
     * loading. At the first row the tab bar is left as it is. Further down, the bar is hidden when
     * the list reports being at its top and shown otherwise.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (selectedTab == -1) {
            if (problemView.getListView().isLoading()) {
                return;
            }
            atTop = problemView.getListView().isAtTop();
        } else {
            if (recommendView.getListView().isLoading()) {
                return;
            }
            atTop = recommendView.getListView().isAtTop();
        }
        if (firstVisibleItem == 0) {
        } else if (atTop) {
            hideTabs();
        } else {
            showTabs();
        }
    }

    /**
     * Scroll state changes are ignored; only onScroll drives the tab bar.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
