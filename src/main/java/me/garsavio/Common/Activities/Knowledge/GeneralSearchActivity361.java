/*
 * Runs a keyword search over a chosen scope and opens the result that is picked. setupLayout
 * builds the screen in a fixed order. applyInjections finds the views and creates the list
 * controller, initList shows the stored search history, and readIntentType may preset the scope
 * from the "z4" extra. The scope dialog writes searchScope and the label text, and the next
 * doSearch sends searchScope with the keyword in a KnowledgeSearchWithMarkRequest. Clicks on list
 * rows are dispatched by the row object's type: search hits route to detail screens, history
 * strings search again, and the clear row wipes the history.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.Data.KnowledgeSearchResult;
import me.garsavio.Common.Data.SearchResult.SearchCheckup;
import me.garsavio.Common.Data.SearchResult.SearchDisease;
import me.garsavio.Common.Data.SearchResult.SearchDoctor;
import me.garsavio.Common.Data.SearchResult.SearchDrug;
import me.garsavio.Common.Data.SearchResult.SearchHospital;
import me.garsavio.Common.Data.SearchResult.SearchNews;
import me.garsavio.Common.Data.SearchResult.SearchProblem;
import me.garsavio.Common.Data.SearchResult.SearchRecommend;
import me.garsavio.Common.Data.SearchResult.SearchSymptom;
import me.garsavio.Common.View.ListStateController;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.adapter.HighlightKnowledgeSearchAdapter;
import me.garsavio.Common.adapter.HighlightSearchMoreResult;
import me.garsavio.Common.adapter.SearchHistoryAdapter2;
import me.garsavio.Common.cache.SearchHistoryCache;
import me.garsavio.Common.api.KnowledgeSearchWithMarkRequest;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://knowledge/search/")
public class GeneralSearchActivity361 extends CYDoctorNetworkActivity
{
    // Request keys, labels and dialog view ids of the search scopes share one index.
    static final String[] SEARCH_TYPE_KEYS = { "disease", "doctor", "symptom", "hospital", "problem", "news", "checkup", "drug", "all" };
    static final String[] SEARCH_TYPE_LABELS = { "\u75be\u75c5", "\u533b\u751f", "\u75c7\u72b6", "\u533b\u9662", "\u95ee\u7b54",
            "\u8d44\u8baf", "\u5316\u9a8c", "\u836f\u54c1", "\u5168\u90e8" };
    /**
     * Nine view ids, matched by position to the keys and labels. bindSearchTypeClicks walks
     * indexes 0 to 8, so all three arrays must keep the same length and order.
     */
    private static final int[] SEARCH_TYPE_IDS = { ViewIds.search_disease, ViewIds.search_doctor,
            ViewIds.search_symptom, ViewIds.search_hospital, ViewIds.search_problem,
            ViewIds.search_news, ViewIds.search_checkup, ViewIds.search_drug,
            ViewIds.search_all };

    protected HighlightKnowledgeSearchAdapter resultAdapter;
    protected ListStateController listHelper;
    EditText keyword;
    String searchKeyword;
    SearchHistoryAdapter2 mLocalHistoryAdapter;
    KnowledgeSearchResult searchResult;
    Dialog searchDialog;
    TextView searchTypeText;
    /**
     * A history snapshot from SearchHistoryCache, read by loadLocalData and handed to the history
     * adapter in initList.
     */
    ArrayList localData;
    /**
     * The key sent as the request scope. It starts as "all" and changes through the scope dialog
     * or the "z4" extra.
     */
    String searchScope;
    protected boolean defaultListEnabled;

    public GeneralSearchActivity361() {
        super();
        this.searchScope = "all";
        this.defaultListEnabled = true;
    }
    
    private void bindSearchTypeClicks(final View view) {
        int i = 0;
        // Index i picks the dialog view id and also becomes the scope index of its listener. For
        // example, the ninth id, search_all at index 8, maps to the key "all".
        while (i <= 8) {
            view.findViewById(GeneralSearchActivity361.SEARCH_TYPE_IDS[i]).setOnClickListener(new SearchTypeClickListener(i));
            ++i;
        }
    }
    
    /**
     * Hides the soft keyboard first, so it closes even when an empty keyword is rejected with a
     * short toast and nothing is sent. Otherwise it puts the list in its loading state and sends
     * one request for the current scope. History is not saved here; the search button saves it.
     */
    private void doSearch(final String s) {
        ((InputMethodManager)this.keyword.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this.keyword.getWindowToken(), 0);
        if (s.length() == 0) {
            Toast.makeText(this, "\u8bf7\u8f93\u5165\u67e5\u627e\u4fe1\u606f", 0).show();
            return;
        }
        this.listHelper.setContentVisible(true);
        this.listHelper.setState(LoadState.LOADING, StringResources.pull_to_refresh_refreshing_label);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("scope", this.searchScope);
        hashMap.put("word", s);
        // Logs the scope and word pair as a GlobalSearch analytics event before the request goes
        // out.
        FlurryAgent.logEvent("GlobalSearch", hashMap);
        // SearchResultCallback is built with this activity and the keyword, and it handles the
        // response.
        this.getRequestManager().sendOperation(new KnowledgeSearchWithMarkRequest(this.searchScope, s, 1, new SearchResultCallback(this, s)));
    }
    
    /**
     * Searches again for a keyword, e.g. when a retry or a scope change reruns the last search.
     */
    final void runSearch(final String s) {
        this.doSearch(s);
    }
    
    private void openCheckupDetail(final SearchCheckup searchCheckup) {
        Router.route(this, "garsavio://knowledge/checkup/detail/", new Object[] { "z0", searchCheckup.getCheckupId() });
    }
    
    private void openDiseaseDetail(final SearchDisease searchDisease) {
        // Routes to the local disease detail route, which LocalDiseaseDetailActivity serves from
        // SymptomDatabase. The "" + turns the id into text under "z0", and the name goes under
        // "z1".
        Router.route(this, "garsavio://knowledge/disease/local/detail/", new Object[] { "z0", "" + searchDisease.getDiseaseId(), "z1", searchDisease.getDiseaseName() });
    }
    
    private void openDoctor(final SearchDoctor searchDoctor) {
        // Doctors flagged by isGarsavioDoctor open the clinic doctor route and all others open the
        // doctor detail route. Both pass the id under "f4".
        if (searchDoctor.isGarsavioDoctor()) {
            Router.route(this, "garsavio://clinic/doctor/", new Object[] { "f4", searchDoctor.getDoctorId() });
            return;
        }
        Router.route(this, "garsavio://clinic/doctor/detail/", new Object[] { "f4", searchDoctor.getDoctorId() });
    }
    
    private void openDrugDetail(final SearchDrug searchDrug) {
        Router.route(this, "garsavio://knowledge/drug/detail/", new Object[] { "z0", searchDrug.getDrugId() });
    }
    
    private void openHospital(final SearchHospital searchHospital) {
        Router.route(this, "garsavio://nearby/detail/", new Object[] { "z0", searchHospital.getHospitalId() });
    }
    
    private void openMoreResults(final HighlightSearchMoreResult highlightSearchMoreResult) {
        // Looks up the last search's result for this type by the row's name. It passes the name as
        // "z4" and the result's toString text as "z13", which MoreSearchResultActivity parses as a
        // JSON object to rebuild the list.
        final KnowledgeSearchResult.TypeSearchResult searchResult = this.searchResult.getSearchResult(highlightSearchMoreResult.getName());
        Router.route(this, "garsavio://knowledge/search/more/", new Object[] { "z4", highlightSearchMoreResult.getName(), "z13", searchResult.toString() });
    }
    
    private void openNews(final SearchNews searchNews) {
        // Sends fixed extra values alongside the news id and image url. openRecommendedNews uses
        // the same route with the id alone.
        Router.route(this, "garsavio://mediacenter/news/detail/", new Object[] { "z0", searchNews.getNewsId(), "d2", "", "d3", false, "d5", 0, "d7", "\u5065\u5eb7\u64ad\u62a5", "g8", searchNews.getImageUrl() });
    }
    
    private void openProblem(final SearchProblem searchProblem) {
        Router.route(this, "garsavio://problem/others/", new Object[] { "f1", searchProblem.getProblemId() });
    }
    
    private void openRecommendedNews(final SearchRecommend searchRecommend) {
        Router.route(this, "garsavio://mediacenter/news/detail/", new Object[] { "z0", searchRecommend.getNewsId() });
    }
    
    private void openSymptom(final SearchSymptom searchSymptom) {
        // Symptoms are opened by name under "query" rather than by an id.
        Router.route(this, "garsavio://knowledge/symptoms/", new Object[] { "query", searchSymptom.getSymptomName() });
    }
    
    /**
     * Adds the keyword to the shared SearchHistoryCache. The search button calls this for
     * non-empty text before it searches.
     */
    void saveSearchHistory(final String s) {
        SearchHistoryCache.getInstance().addKeyword(s);
    }
    
    final void loadLocalData() {
        this.localData = (ArrayList)SearchHistoryCache.getInstance().getLocalData();
    }
    
    @Override
    protected void applyInjections() {
        this.keyword = (EditText)this.findViewById(ViewIds.edit_text);
        this.searchTypeText = (TextView)this.findViewById(ViewIds.search_type_text);
        this.findViewById(ViewIds.search_type).setOnClickListener(new TypeButtonListener());
        this.findViewById(ViewIds.search_button).setOnClickListener(new SearchButtonListener());
        // The list controller gets a SearchTextListener bound to this activity. listHelper must
        // exist before initList and doSearch use it.
        this.listHelper = new ListStateController(this, new SearchTextListener(this));
    }
    
    protected void initList() {
        this.loadLocalData();
        // Transcript mode 2 is ListView's always-scroll mode, which keeps the list at its end as
        // rows are added.
        this.listHelper.getListView().setTranscriptMode(2);
        this.resultAdapter = new HighlightKnowledgeSearchAdapter(this);
        // The list starts on the history adapter over localData. resultAdapter is created here but
        // is not attached to the list.
        this.mLocalHistoryAdapter = new SearchHistoryAdapter2(this, this.localData);
        this.listHelper.getListView().setAdapter(this.mLocalHistoryAdapter);
        this.mLocalHistoryAdapter.notifyDataSetChanged();
    }
    
    /**
     * Builds a new dialog on each call and keeps it in searchDialog so that a scope click can
     * dismiss it.
     */
    final void showSearchDialog() {
        this.searchDialog = new Dialog(this);
        final View inflate = ((LayoutInflater)this.getSystemService("layout_inflater")).inflate(LayoutRes.search_knowledge_dialog_view, null);
        this.searchDialog.setContentView(inflate);
        this.searchDialog.setCanceledOnTouchOutside(true);
        final Window window = this.searchDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // -2 is WRAP_CONTENT for both sides, and the width is replaced further down.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        // 51 is Gravity.TOP | Gravity.LEFT, which anchors the dialog at the top-left of the
        // screen.
        window.setGravity(51);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        layoutParams.setMargins(10, -10, 0, 0);
        // Two thirds of the screen width; for example, a screen 1080 pixels wide gives 720.
        layoutParams.width = displayMetrics.widthPixels * 2 / 3;
        inflate.setLayoutParams(layoutParams);
        // The scope buttons are bound on the freshly inflated view, so each dialog instance gets
        // its own listeners.
        this.bindSearchTypeClicks(inflate);
        this.searchDialog.show();
    }
    
    protected int getLayoutId() {
        return LayoutRes.input_search_knowledge_view;
    }
    
    /**
     * Presets the scope from the "z4" extra when it matches a key. For example, "drug" is index 7,
     * which sets both the scope and the label at index 7. A missing bundle, a missing key or an
     * unknown value keeps the current scope and label.
     */
    protected void readIntentType(final Bundle bundle) {
        if (bundle == null || !bundle.containsKey("z4")) {}
        else {
            final String string = bundle.getString("z4");
            int i = 0;
            while (i < GeneralSearchActivity361.SEARCH_TYPE_KEYS.length) {
                if (string.equals(GeneralSearchActivity361.SEARCH_TYPE_KEYS[i])) {
                    this.searchTypeText.setText(GeneralSearchActivity361.SEARCH_TYPE_LABELS[i]);
                    this.searchScope = GeneralSearchActivity361.SEARCH_TYPE_KEYS[i];
                    return;
                }
                ++i;
            }
        }
    }
    
    @Override
    protected void setupLayout(final Bundle bundle) {
        super.setupLayout(bundle);
        // The content view comes before applyInjections because its findViewById calls need the
        // inflated layout. readIntentType runs later because it writes searchTypeText, which
        // applyInjections assigns.
        this.setContentView(this.getLayoutId());
        this.applyInjections();
        this.initList();
        this.readIntentType(this.getIntent().getExtras());
        this.listHelper.getListView().setOnItemClickListener(new ItemClickListener());
    }
    
    private class ItemClickListener implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
            // Rows are told apart by the class of the adapter item, checked in this order. The
            // first match opens its screen and returns.
            final Object item = adapterView.getAdapter().getItem(n);
            if (item instanceof HighlightSearchMoreResult) {
                GeneralSearchActivity361.this.openMoreResults((HighlightSearchMoreResult)item);
                return;
            }
            if (item instanceof SearchDisease) {
                GeneralSearchActivity361.this.openDiseaseDetail((SearchDisease)item);
                return;
            }
            if (item instanceof SearchSymptom) {
                GeneralSearchActivity361.this.openSymptom((SearchSymptom)item);
                return;
            }
            if (item instanceof SearchDoctor) {
                GeneralSearchActivity361.this.openDoctor((SearchDoctor)item);
                return;
            }
            if (item instanceof SearchProblem) {
                GeneralSearchActivity361.this.openProblem((SearchProblem)item);
                return;
            }
            if (item instanceof SearchNews) {
                GeneralSearchActivity361.this.openNews((SearchNews)item);
                return;
            }
            if (item instanceof SearchHospital) {
                GeneralSearchActivity361.this.openHospital((SearchHospital)item);
                return;
            }
            if (item instanceof SearchCheckup) {
                GeneralSearchActivity361.this.openCheckupDetail((SearchCheckup)item);
                return;
            }
            if (item instanceof SearchDrug) {
                GeneralSearchActivity361.this.openDrugDetail((SearchDrug)item);
                return;
            }
            if (item instanceof SearchRecommend) {
                GeneralSearchActivity361.this.openRecommendedNews((SearchRecommend)item);
                return;
            }
            // A history entry searches its keyword again.
            if (item instanceof String) {
                // The history keyword is put in the input box and searched again without being
                // added to history again.
                GeneralSearchActivity361.this.keyword.setText((String)item);
                GeneralSearchActivity361.this.doSearch((String)item);
            }
            // The trailing "清空搜索历史" row clears the stored history.
            if (item == null && view.getId() == ViewIds.search_knowledge_history_clear_item_view) {
                SearchHistoryCache.getInstance().clearHistory();
                GeneralSearchActivity361.this.mLocalHistoryAdapter.notifyDataSetChanged();
            }
        }
    }
    
    private class SearchButtonListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view) {
            final String text = GeneralSearchActivity361.this.keyword.getText().toString();
            // Empty text skips the history but still reaches doSearch, which shows the empty-input
            // toast.
            if (text.length() > 0) {
                GeneralSearchActivity361.this.saveSearchHistory(text);
            }
            GeneralSearchActivity361.this.doSearch(text);
        }
    }
    
    private class TypeButtonListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view) {
            GeneralSearchActivity361.this.showSearchDialog();
        }
    }
    
    private class SearchTypeClickListener implements View.OnClickListener
    {
        /**
         * The position in the three parallel scope arrays.
         */
        private final int typeIndex;
        
        private SearchTypeClickListener(final int n) {
            super();
            this.typeIndex = n;
        }
        
        @Override
        public void onClick(final View view) {
            // Only stores the scope and label and closes the dialog. No search is sent until the
            // next doSearch.
            GeneralSearchActivity361.this.searchScope = GeneralSearchActivity361.SEARCH_TYPE_KEYS[this.typeIndex];
            GeneralSearchActivity361.this.searchTypeText.setText(GeneralSearchActivity361.SEARCH_TYPE_LABELS[this.typeIndex]);
            GeneralSearchActivity361.this.searchDialog.dismiss();
        }
    }
}
