/*
 * Global knowledge search screen. The user picks one of nine scopes from a dialog and types text.
 * doSearch then sends a KnowledgeSearchRequest for that scope, with
 * KnowledgeSearchResponseListener handling the reply. Before any search, the list shows the local
 * search history. Listener classes reach this screen's private logic through runSearch,
 * saveSearchHistory and openResult; openResult routes a tapped row by its type to a detail screen
 * through Router. setupLayout fixes the order: inject views, build adapters, then apply the "z4"
 * scope extra, which needs searchTypeText to be found already.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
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
import me.garsavio.Common.adapter.KnowledgeSearchAdapter;
import me.garsavio.Common.adapter.SearchHistoryAdapter2;
import me.garsavio.Common.adapter.SearchMoreResult;
import me.garsavio.Common.api.KnowledgeSearchRequest;
import me.garsavio.Common.cache.SearchHistoryCache;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;



@Route(url = "garsavio://knowledge/search/")
public class GeneralSearchActivity extends CYDoctorNetworkActivity {
	// The scope views, labels and keys below share the same index
	private static final int[] searchTypeViewIds = { ViewIds.search_disease, ViewIds.search_doctor, ViewIds.search_symptom,
			ViewIds.search_hospital, ViewIds.search_problem, ViewIds.search_news, ViewIds.search_checkup, ViewIds.search_drug, ViewIds.search_all };
	
	/**
	 * Labels are what the user sees. The matching keys at the same index are what goes into the
	 * request.
	 */
	static final String[] searchTypeLabels = new String[] { "疾病", "医生", "症状", "医院", "问答", "资讯", "化验", "药品", "全部"
			};
	static final String[] searchTypeKeys = { "disease", "doctor", "symptom", "hospital", "problem", "news", "checkup", "drug", "all" };

	/**
	 * Defaults to "all", the last key. A "z4" extra or a dialog choice can replace it.
	 */
	String searchScope = "all";
	
	protected ListStateController listView;
	/**
	 * gotoSearchMore reads this, so it must hold a result before any "more" row is tapped.
	 */
	KnowledgeSearchResult searchResult;
	protected KnowledgeSearchAdapter suggestAdapter;
	SearchHistoryAdapter2 historyAdapter;
	EditText searchInput;
	TextView searchTypeText;
	Dialog searchDialog;
	protected boolean isFirstLoad = true;
	String searchWord;
	/**
	 * Holds the cache's local data as a raw list, which is handed straight to the history adapter.
	 */
	ArrayList localHistory;
	

	
	protected int getLayoutId() {
		return LayoutRes.input_search_knowledge_view;
	}

	protected void applyIntentExtras(Bundle bundle) {
		// Example: "drug" matches index 7, setting that label and scope "drug". An unknown key
		// leaves both the label and the scope unchanged.
		if (bundle != null && bundle.containsKey("z4")) {
			String type = bundle.getString("z4");
			
			for (int x = 0; x < searchTypeKeys.length; x++) {
				if (type.equals(searchTypeKeys[x])) {
					searchTypeText.setText(searchTypeLabels[x]);
					searchScope = searchTypeKeys[x];
					break;
				}
			}	
		}
	}

	protected void setupAdapters() {
		loadLocalHistory();
		// ALWAYS_SCROLL keeps the list scrolled to its end whenever the adapter's data changes.
		listView.getListView().setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		suggestAdapter = new KnowledgeSearchAdapter(this);
		historyAdapter = new SearchHistoryAdapter2(this, localHistory);
		// History is shown first. suggestAdapter is only created here and is not attached to the
		// list.
		listView.getListView().setAdapter(historyAdapter);
		historyAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void setupLayout(Bundle savedInstanceState) {
		super.setupLayout(savedInstanceState);
		// The layout must be set before applyInjections, whose findViewById calls would otherwise
		// find nothing.
		setContentView(getLayoutId());
		applyInjections();
		setupAdapters();
		applyIntentExtras(getIntent().getExtras());
		
        listView.getListView().setOnItemClickListener(new SearchItemClickListener(this));

	}
	
	@Override
	protected void applyInjections() {
		searchInput = (EditText) this.findViewById(ViewIds.edit_text);
		searchTypeText = (TextView) this.findViewById(ViewIds.search_type_text);
		this.findViewById(ViewIds.search_type).setOnClickListener(new SearchTypeClickListener(this));

		findViewById(ViewIds.search_button).setOnClickListener(new SearchButtonClickListener(this));
		
		// The list controller is built with SearchRefreshListener, which receives its refresh
		// callbacks.
		listView = new ListStateController(this, new SearchRefreshListener(this));
	}

	private void bindSearchTypeClicks(final View v) {
		// x runs from 0 to 8, covering all nine views. Each listener gets the index shared by the
		// id, label and key arrays.
		for (int x = 0; x <= 8; x++) {
			v.findViewById(searchTypeViewIds[x]).setOnClickListener(new SearchTypeOptionClickListener(this, x));
		}
	}

	private void doSearch(String text) {
		InputMethodManager imm = (InputMethodManager) searchInput.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden before the empty check, so an empty submit also dismisses it.
		imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
		
		// Empty text shows a toast and sends no request, so the list keeps its current state.
		if (0 == text.length()) {
			Toast.makeText(this, "请输入查找信息", Toast.LENGTH_SHORT).show();
			return;
		}
		listView.setContentVisible(true);
		listView.setState(LoadState.LOADING, StringResources.pull_to_refresh_refreshing_label);

		HashMap<String, String> flurryArgs = new HashMap<String, String>();
		flurryArgs.put("scope", this.searchScope);
		flurryArgs.put("word", text);
		// Each search is logged to Flurry as "GlobalSearch" with the scope and the word.
		FlurryAgent.logEvent("GlobalSearch", flurryArgs);
		getRequestManager().sendRequest(new KnowledgeSearchRequest(searchScope, text,
				new KnowledgeSearchResponseListener(this, text)));
	}

	private void gotoCheckupDetail(SearchCheckup checkup) {
		Router.open(this, "garsavio://knowledge/checkup/detail/", new Object[] { "z0", checkup.getCheckupId() });
	}

	private void gotoDiseaseDetail(SearchDisease disease) {
		// The disease id is concatenated with "" so it is passed as a string, while other routes
		// pass ids unchanged.
		Router.open(this, "garsavio://knowledge/disease/local/detail/",
				new Object[] { "z0", "" + disease.getDiseaseId(), "z1", disease.getDiseaseName() });
	}

	private void gotoDoctorDetail(SearchDoctor doctor) {
		// Both doctor screens receive the same "f4" id. isGarsavioDoctor only chooses which route
		// opens.
		if (doctor.isGarsavioDoctor()) {
			Router.open(this, "garsavio://clinic/doctor/",
					new Object[] { "f4", doctor.getDoctorId() });
		} else {
			Router.open(this, "garsavio://clinic/doctor/detail/",
					new Object[] { "f4", doctor.getDoctorId() });
		}
	}
	
	private void gotoDrugDetail(SearchDrug drug) {
		Router.open(this, "garsavio://knowledge/drug/detail/",
				new Object[] { "z0", drug.getDrugId() });
	}

	private void gotoHospitalDetail(SearchHospital hospital) {
		Router.open(this, "garsavio://nearby/detail/", new Object[] { "z0", hospital.getHospitalId() });
	}

	private void gotoNewsDetail(SearchNews news) {
		// Besides the id and image, the news screen gets fixed values for its other keys,
		// including the title label.
		Router.open(this, "garsavio://mediacenter/news/detail/",
				new Object[] { "z0", news.getNewsId(), "d2", "", "d3", false, "d5", 0, "d7", "健康播报", "g8", news.getImageUrl() });
	}

	private void gotoProblemDetail(SearchProblem problem) {
		Router.open(this, "garsavio://problem/others/", new Object[] { "f1", problem.getProblemId() });
	}
	
	private void gotoRecommendDetail(SearchRecommend recommend){
		// Recommendations open the same news route but pass only the id.
		Router.open(this , "garsavio://mediacenter/news/detail/", new Object[] { "z0" , recommend.getNewsId() });
	}

	private void gotoSymptomDetail(SearchSymptom symptom) {
		Router.open(this, "garsavio://knowledge/symptoms/", new Object[] { "query", symptom.getSymptomName() });
	}

	private void gotoSearchMore(SearchMoreResult obj) {
		// The matching section is looked up by the row's name and passed as its toString() text
		// under "z13".
		KnowledgeSearchResult.TypeSearchResult result = searchResult.getSearchResult(obj.getName());
		Router.open(this, "garsavio://knowledge/search/more/", new Object[] { "z4", obj.getName(), "z13", result.toString() });
	}

	private void saveHistory(String text) {
		SearchHistoryCache cache = SearchHistoryCache.getInstance();
		cache.addKeyword(text);
	}

	final void showSearchTypeDialog() {
		searchDialog = new Dialog(this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the layout params have to be set on the view by hand below.
		final View v = inflater.inflate(LayoutRes.search_knowledge_dialog_view, null);
		searchDialog.setContentView(v);

		searchDialog.setCanceledOnTouchOutside(true);
		Window window = searchDialog.getWindow();
		// A transparent window background leaves only the inflated view's own background visible.
		window.setBackgroundDrawableResource(android.R.color.transparent);

		FrameLayout.LayoutParams localObject = new FrameLayout.LayoutParams(-2, -2);
		// Top-left gravity plus the margins below anchors the dialog near the top-left corner.
		window.setGravity(Gravity.TOP | Gravity.LEFT); 
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Dialog takes two thirds of the screen width
		localObject.setMargins(10, -10, 0, 0);
		// Example: a 1080-pixel-wide screen gives a 720-pixel dialog.
		localObject.width = dm.widthPixels * 2 / 3;
		v.setLayoutParams(localObject);

		// Clicks are bound after inflation, because the option views exist only inside v.
		bindSearchTypeClicks(v);

		searchDialog.show();
	}
	
	/**
	 * Package-level entry points for this screen's listener classes, which cannot reach the
	 * private search and navigation methods.
	 */
	final void runSearch(String text) {
		doSearch(text);
	}

	final void saveSearchHistory(String text) {
		saveHistory(text);
	}

	/**
	 * Opens what a tapped row stands for; a history keyword is put back in the box and searched
	 * again.
	 */
	final void openResult(Object item) {
		// Checks run in order and stop at the first match. A plain String is a history keyword,
		// and any other type is ignored.
		if (item instanceof SearchMoreResult) {
			gotoSearchMore((SearchMoreResult) item);
		} else if (item instanceof SearchDisease) {
			gotoDiseaseDetail((SearchDisease) item);
		} else if (item instanceof SearchSymptom) {
			gotoSymptomDetail((SearchSymptom) item);
		} else if (item instanceof SearchDoctor) {
			gotoDoctorDetail((SearchDoctor) item);
		} else if (item instanceof SearchProblem) {
			gotoProblemDetail((SearchProblem) item);
		} else if (item instanceof SearchNews) {
			gotoNewsDetail((SearchNews) item);
		} else if (item instanceof SearchHospital) {
			gotoHospitalDetail((SearchHospital) item);
		} else if (item instanceof SearchCheckup) {
			gotoCheckupDetail((SearchCheckup) item);
		} else if (item instanceof SearchDrug) {
			gotoDrugDetail((SearchDrug) item);
		} else if (item instanceof SearchRecommend) {
			gotoRecommendDetail((SearchRecommend) item);
		} else if (item instanceof String) {
			// The keyword is put in the box before searching, so the input shows what was
			// searched.
			searchInput.setText((String) item);
			doSearch((String) item);
		}
	}

	final void loadLocalHistory() {
		// Replaces the list reference. An adapter built earlier keeps the list it was given.
		localHistory = (ArrayList) SearchHistoryCache.getInstance().getLocalData();
	}

}
