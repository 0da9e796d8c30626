/*
 * Disease detail page with three swipeable tabs: a problem search (page 0), the disease detail
 * list (page 1, shown first) and nearby hospitals, pharmacies and department doctors (page 2).
 * setupLayout reads the disease id and name from the intent extras, builds the cursor, tab titles,
 * pager and detail list, and starts the detail request. The problem and nearby pages are built
 * only when the page listener first selects them. Load callbacks report through onDetailLoaded,
 * which fills the adapter and adds the detail's departments for the nearby page. Scrolling either
 * list hides or shows the tab bar, and the survey entry leads to a feedback page or a survey URL.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.Activities.Nearby.DiseaseDoctorsNearbyActivity;
import me.garsavio.Common.Data.DiseaseDetail;
import me.garsavio.Common.Data.Survey;
import me.garsavio.Common.adapter.DiseaseDetailAdapter2;
import me.garsavio.Common.adapter.SearchProblemAdapter;
import me.garsavio.Common.api.DiseaseDetailRequest;
import me.garsavio.Common.api.SearchProblemsRequest;
import me.garsavio.Common.cache.DocCache;
import me.garsavio.Common.cache.SurveyCache;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.Common.util.UrlOpener;
import me.garsavio.Common.util.ViewClickBinder;
import me.garsavio.Common.View.ListStateController;
import me.garsavio.Common.View.LoadState;
import me.garsavio.resources.AnimResources;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.StyleRes;
import me.garsavio.resources.ViewIds;

/**
 * 疾病信息详细信息的页面。
 */
@Route(url = "garsavio://knowledge/disease/detail/")
public class DiseaseDetailActivity extends CYDoctorNetworkActivity implements AbsListView.OnScrollListener {
    protected DiseaseDetailAdapter2 diseaseAdapter;
    private View diseaseListView;
    /**
     * True until the first scroll-state change; while true, onScroll only records the position and
     * the tab bar is neither hidden nor shown.
     */
    private boolean firstScroll;
    /**
     * Sum of the first visible index and the visible count from the last onScroll call; it is
     * compared with the next sum to find the scroll direction.
     */
    private int lastScrollPos;
    private String diseaseId;
    private View nearbyView;
    protected SearchProblemAdapter problemAdapter;
    private View problemSearchView;
    private TextView problemTitle;
    private TextView diseaseTitle;
    private TextView hospitalTitle;
    /**
     * Names shown as doctor rows on the nearby page. setupLayout adds the disease name first, and
     * showDetail appends the detail's departments.
     */
    private List departments;
    /**
     * Set from the last position change in onScroll; when scrolling stops, true shows the tab bar
     * and false hides it.
     */
    private boolean scrollingDown;
    protected ListStateController detailListView;
    protected ListStateController problemListView;
    String diseaseName;

    ImageView cursorImage;
    private int cursorWidth;
    private FrameLayout tabLayout;
    ViewPager pager;
    private List pageViews;
    private int cursorOffset;
    /**
     * Index of the selected pager page; it starts at 1 and is updated by the page listener after
     * the cursor animation is chosen.
     */
    int currentPage;
    boolean problemsLoaded;
    boolean nearbyLoaded;
    /**
     * Guards hideTabs and showTabs so each animates only when the tab bar actually changes
     * visibility.
     */
    private boolean headerVisible;

    // 调查相关。
    private Survey survey;

    public DiseaseDetailActivity() {
        firstScroll = true;
        cursorOffset = 0;
        currentPage = 1;
        problemsLoaded = false;
        nearbyLoaded = false;
        departments = new ArrayList();
        scrollingDown = true;
        headerVisible = true;
    }

    /**
     * 打开一个新的疾病信息页面。
     * @param category 新的疾病信息页面的类型。
     */
    private void openPage(int category) {
        // Only categories 6 and 7 open a page, and any other value does nothing. 6 opens the image
        // page with both id and name, and 7 opens the search page with only the name.
        switch (category) {
            case 6:
                Router.open(this,
                        "garsavio://knowledge/disease/images/",
                        new Object[]{"z0", diseaseId, "z1", diseaseName});
                break;

            case 7:
                Router.open(this,
                        "garsavio://knowledge/disease/search/",
                        new Object[]{"z1", diseaseName});
                break;
        }
    }

    /**
     * Package-level entry points for the listener classes of this page, which cannot reach the
     * private methods.
     */
    static void callOpenPage(DiseaseDetailActivity activity, int category) {
        activity.openPage(category);
    }

    static void callLoadProblems(DiseaseDetailActivity activity, String keyword) {
        activity.loadProblems(keyword);
    }

    /**
     * The load callbacks pass a failed load on as a null detail, which shows the error state.
     */
    final void onDetailLoaded(DiseaseDetail disease) {
        if (disease == null) {
            this.detailListView.setState(LoadState.ERROR, StringResources.list_history_failed);
            return;
        }
        showDetail(disease);
    }

    private void loadProblems(String keyword) {
        ((TextView) findViewById(ViewIds.search_disease)).setText(this.diseaseName);
        this.problemListView.setState(LoadState.LOADING, StringResources.pull_to_refresh_refreshing_label);
        // Old results are cleared before the request so stale items don't show under the loading
        // state.
        this.problemAdapter.clear();
        getRequestManager().sendRequest(new SearchProblemsRequest(keyword, new DiseaseDetailSearchResultCallback(this)));
    }

    final void setupFavoriteAction() {
        // The label is read from the favorite cache at the time of this call, so it must be called
        // again to reflect a later change.
        getTitleBar().setActionButton(isFavorite()?"取消收藏":"收藏", new DiseaseDetailActionClickListener(this));
    }

    private void initViews() {
        // The order matters: the page listener created in initPager uses cursorImage from
        // initCursor, and initDetailView needs the diseaseListView that initPager inflates.
        initCursor();
        initTabs();
        initPager();
        initDetailView();
    }

    private void initCursor() {
        this.cursorImage = (ImageView) findViewById(ViewIds.cursor);
        // The cursor drawable is decoded only to read its pixel width.
        this.cursorWidth = BitmapFactory.decodeResource(getResources(), DrawableIds.switch_title_cursor).getWidth();
        int screenWidth = DeviceInfo.getInstance(this).getScreenWidth();
        // Centres the cursor within a third of the screen. For example, a 1080-pixel screen with a
        // 120-pixel cursor gives (360 - 120) / 2 = 120, and the matrix then moves the cursor to
        // 120 + 360 = 480, under the middle tab.
        int offset = (screenWidth / 3 - this.cursorWidth) / 2;
        this.cursorOffset = offset;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset + (screenWidth / 3), 0.0f);
        this.cursorImage.setImageMatrix(matrix);
    }

    private void initTabs() {
        this.tabLayout = (FrameLayout) findViewById(ViewIds.switch_tab_layout);
        this.problemTitle = (TextView) findViewById(ViewIds.problem_page_title);
        this.diseaseTitle = (TextView) findViewById(ViewIds.disease_page_title);
        this.hospitalTitle = (TextView) findViewById(ViewIds.hospital_page_title);
        // The index passed to each tab listener matches the page order set up in initPager.
        this.problemTitle.setOnClickListener(new DiseaseDetailTabClickListener(this, 0));
        this.diseaseTitle.setOnClickListener(new DiseaseDetailTabClickListener(this, 1));
        this.hospitalTitle.setOnClickListener(new DiseaseDetailTabClickListener(this, 2));
    }

    private void initPager() {
        this.pager = (ViewPager) findViewById(ViewIds.vPager);
        this.pageViews = new ArrayList();
        LayoutInflater layoutInflater = getLayoutInflater();
        this.problemSearchView = layoutInflater.inflate(LayoutRes.new_disease_detail_problem_search_view, null);
        this.diseaseListView = layoutInflater.inflate(LayoutRes.common_listview, null);
        this.nearbyView = layoutInflater.inflate(LayoutRes.view_disease_detail_nearby, null);
        // The order of adding defines page indexes 0, 1 and 2, which the tab listeners and the
        // page change listener rely on.
        this.pageViews.add(this.problemSearchView);
        this.pageViews.add(this.diseaseListView);
        this.pageViews.add(this.nearbyView);
        this.pager.setAdapter(new DiseaseDetailActivity$MyPagerAdapter(this, this.pageViews));
        // This is set before the change listener is attached, so the initial selection runs no
        // cursor animation and no lazy page setup.
        this.pager.setCurrentItem(this.currentPage);
        this.pager.setOnPageChangeListener(new DiseaseDetailActivity$MyOnPageChangeListener(this));
    }

    final void setupNearby() {
        // Runs once, when page 2 is first selected, and reads departments at that moment;
        // departments added after this call do not get rows.
        findViewById(ViewIds.nearby_hospital).setOnClickListener(new DiseaseDetailNearbyFirstListener(this));
        findViewById(ViewIds.nearby_pharmacy).setOnClickListener(new DiseaseDetailNearbySecondListener(this));
        LinearLayout linearLayout = (LinearLayout) findViewById(ViewIds.doctor_area);
        if (this.departments.size() == 0) {
            ((LinearLayout) findViewById(ViewIds.doctor_layout)).setVisibility(View.GONE);
        }
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
        for (int i = 0; i < this.departments.size(); i++) {
            String str = (String) this.departments.get(i);
            TextView textView = new TextView(this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            // Each row gets a grouped-cell shape: a single entry gets the single-cell background;
            // otherwise the first row gets the upper background, the last the lower one, and the
            // rest the middle one.
            if (this.departments.size() == 1) {
                textView.setBackgroundResource(DrawableIds.grouped_list_single_cell_bkg);
            } else if (i == 0) {
                textView.setBackgroundResource(DrawableIds.grouped_list_upper_cell_bkg);
            } else if (i == this.departments.size() - 1) {
                textView.setBackgroundResource(DrawableIds.grouped_list_lower_cell_bkg);
            } else {
                textView.setBackgroundResource(DrawableIds.grouped_list_middle_cell_bkg);
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.next, 0);
            textView.setTextAppearance(this, StyleRes.TextAppearance_Large_Black);
            // 10 dp of padding converted to pixels with the screen density, for example 30 px at
            // density 3.
            int h = (int) (DeviceInfo.getInstance(getApplicationContext()).getDensity() * 10.0f);
            textView.setPadding(h, h, h, h);
            textView.setText(str + "专业医生");
            // Tapping a row opens the nearby doctors page with the department name under key z7.
            ViewClickBinder.bindActivityClickOnView(this, textView, DiseaseDoctorsNearbyActivity.class, new Object[]{"z7", str});
            linearLayout.addView(textView);
            // Separators go between rows, never after the last one.
            if (i < this.departments.size() - 1) {
                linearLayout.addView(layoutInflater.inflate(LayoutRes.list_cell_seperator, null));
            }
        }
    }

    /**
     * Runs once, on the first selection of page 0. It builds the list controller inside the
     * already inflated problem page and searches by the disease name. The activity also becomes
     * this list's scroll listener, so both lists share the scroll-tracking fields.
     */
    final void initProblems() {
        this.problemListView = new ListStateController(this.problemSearchView, new DiseaseDetailRetryListener(this));
        this.problemAdapter = new SearchProblemAdapter(this, -1, null);
        findViewById(ViewIds.search_disease).setOnClickListener(new DiseaseDetailSearchClickListener(this));
        this.problemListView.getListView().setAdapter(this.problemAdapter);
        this.problemListView.getListView().setOnItemClickListener(new DiseaseDetailProblemClickListener(this));
        loadProblems(this.diseaseName);
        this.problemListView.getListView().setOnScrollListener(this);
    }

    private void initDetailView() {
        this.diseaseAdapter = new DiseaseDetailAdapter2(this);

        this.detailListView = new ListStateController(this.diseaseListView, null);
        this.detailListView.getListView().setAdapter(this.diseaseAdapter);

        // The detail request is sent before the survey setup, which only changes what the adapter
        // shows.
        loadDetail();

        // 疾病调查相关的逻辑。
        if (SurveyCache.getInstance(this).getSurvey() != null) {
            survey = SurveyCache.getInstance(this).getSurvey();
            diseaseAdapter.setShowSurvey(true);
            diseaseAdapter.setSurveyType(1);
            diseaseAdapter.setSurvey(survey);
        }
        else {
            diseaseAdapter.setSurveyType(2);
            diseaseAdapter.setShowSurvey(!SurveyCache.getInstance(this).isDiseaseFresh());
        }

        this.detailListView.getListView().setOnScrollListener(this);
    }

    /**
     * 点击疾病详情页面上的调查选项。
     */
    final void onSurveyClick() {
        // Type 2 opens the feedback page for a result, which onActivityResult matches by the same
        // request code. Type 1 opens the survey URL once and then clears the cached survey and
        // hides the entry.
        if (diseaseAdapter.getSurveyType() == 2) {
            Router.openForResult(this, "garsavio://usercenter/suggest/", 0xABCD,
                    new Object[]{"k1", "disease_detail"});
        }
        else if (diseaseAdapter.getSurveyType() == 1 && survey != null && !survey.isEmpty()) {
            String deviceId = DeviceInfo.getInstance(this).getUniqueId();
            // A fixed placeholder replaces a missing device id, so the device_id parameter always
            // has a value.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "empty";
            }

            // Builds a query such as ?device_id=abc&platform=android, which is appended to the
            // survey URL.
            String params = String.format("?device_id=%s&platform=android", deviceId);

            UrlOpener.open(this, survey.getSurveyUrl() + params);

            SurveyCache.getInstance(this).clearSurvey();
            diseaseAdapter.setShowSurvey(false);
            diseaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 隐藏页面顶部的Tab。
     */
    private void hideTabs() {
        // Besides hiding the tab bar, the pager is stretched to the screen height minus the title
        // bar, so it fills the space the tabs left.
        if (this.headerVisible) {
            this.headerVisible = false;

            Animation animation = AnimationUtils.loadAnimation(this, AnimResources.dialog_out_to_top);
            this.tabLayout.setAnimation(animation);
            this.tabLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.pager.getLayoutParams();
            params.height = DeviceInfo.getInstance(this).getScreenHeight() - getTitleBar().getBarView().getHeight();
            this.pager.setLayoutParams(params);
        }
    }

    /**
     * 显示页面顶部的Tab。
     */
    final void showTabs() {
        if (!this.headerVisible) {
            this.headerVisible = true;

            Animation animation = AnimationUtils.loadAnimation(this, AnimResources.dialog_in_from_top);
            this.tabLayout.setAnimation(animation);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.pager.getLayoutParams();
            // Restores the pager height to the screen height minus the title bar and the tab bar
            // before the tab bar becomes visible again.
            params.height = DeviceInfo.getInstance(this).getScreenHeight() - getTitleBar().getBarView().getHeight() - this.tabLayout.getHeight();
            this.pager.setLayoutParams(params);
            this.tabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setupLayout(Bundle paramBundle) {
        super.setupLayout(paramBundle);
        setContentView(LayoutRes.new_disease_detail_view);

        // The intent must carry extras, since they are read without a null check; z1 is the name
        // and z0 the id.
        Bundle bundle = getIntent().getExtras();
        diseaseName = bundle.getString("z1");
        diseaseId = bundle.getString("z0");

        // 初始时附近医生列表中包含疾病名称这一项。
        departments.add(diseaseName);

        getTitleBar().setTitle(this.diseaseName);
        getTitleBar().setStyle(0);
        // setupFavoriteAction calls the overridable getFavoriteType, so a subclass's favorite key
        // already applies to the first label.
        setupFavoriteAction();
        initViews();
    }

    /**
     * 显示疾病详情。
     *
     * @param disease 需要显示的疾病详情。
     */
    protected void showDetail(DiseaseDetail disease) {
        if (disease != null) {
            diseaseAdapter.setDetail(disease);
        }

        this.detail = disease;

        // 设置状态，不然就看不到疾病详情了。
        this.detailListView.setState(LoadState.IDLE);

        // 科室信息用于附近医生页面。
        List deps = disease.getDepartmentsList();
        // Departments are appended each time a detail is shown, after the disease name that
        // setupLayout added.
        if (deps != null) {
            departments.addAll(deps);
        }

        // Detail rows become clickable only once a detail has been shown.
        this.detailListView.getListView().setOnItemClickListener(new DiseaseDetailListItemClickListener(this));
    }

    /**
     * 需要显示的疾病详情。
     */
    DiseaseDetail detail;

    /**
     * 收藏记录中使用的类型。
     *
     * @return 类型编号。
     */
    protected int getFavoriteType() {
        return 1;
    }

    /**
     * 加载疾病详情。
     */
    protected void loadDetail() {
        this.detailListView.setState(LoadState.LOADING, StringResources.pull_to_refresh_refreshing_label);
        // The subclass for the 39 page overrides this method to send a different request with its
        // own callback.
        getRequestManager().sendRequest(new DiseaseDetailRequest(this.diseaseId, new DiseaseDetailLoadCallback(this)));
    }

    protected String getDiseaseId() {
        return diseaseId;
    }

    protected boolean isFavorite() {
        // The favorite key is the disease id plus the type from getFavoriteType, so each subclass's
        // override decides the key.
        return DocCache.getInstance(getApplicationContext()).isCached(getDiseaseId(), getFavoriteType());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 疾病调查返回之后能清除数据。
        if (requestCode == 0xABCD) {
            // Only a successful return hides the survey entry and marks the disease data as
            // updated in the survey cache; any other result leaves the entry shown.
            if (resultCode == RESULT_OK) {
                SurveyCache.getInstance(this).markDiseaseUpdated();
                diseaseAdapter.setShowSurvey(false);
                diseaseAdapter.notifyDataSetChanged();
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Both the detail list and the problem list report here, so they share these fields. The
     * direction comes from firstVisible + visibleCount: a rise, say from 5 to 8, sets
     * scrollingDown to false (tabs hide when scrolling stops), and a drop from 8 to 5 sets it to
     * true. Equal values change nothing.
     */
    public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
        if (this.firstScroll) {
            this.lastScrollPos = paramInt2 + paramInt1;
        } else if (this.lastScrollPos < paramInt2 + paramInt1) {
            //上划
            scrollingDown = false;
            this.lastScrollPos = paramInt2 + paramInt1;
        } else if (this.lastScrollPos > paramInt2 + paramInt1) {
            //下划
            scrollingDown = true;
            this.lastScrollPos = paramInt2 + paramInt1;
        }
    }

    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
        // The first state change from either list only clears firstScroll, so the tab bar is never
        // toggled for it. After that, when scrolling stops (state 0), the recorded direction
        // decides.
        if (!this.firstScroll && paramInt == 0) {
            if (!this.scrollingDown)
                hideTabs();
            else
                showTabs();
        } else if(firstScroll) {
            firstScroll = false;
        }
    }
}
