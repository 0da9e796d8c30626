/*
 * Shows a clinic's problems together with doctor rows, loaded page by page over the network.
 * onCreate reads the hospital id and name and sets the layout. It then wires the list, title bar
 * and buttons in applyInjections and requests the first page. Rows build up in problems, which
 * ClinicProblemsLoadCallback fills and hands to the adapter. The package's listeners call back
 * through package-private members such as loadProblems, openDoctorsList and openMineProblems.
 */
package me.garsavio.QDHealth.Activities.Clinic;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.View.StateView;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.QDHealth.R;
import me.garsavio.QDHealth.adapter.RecommendAdapter;
import me.garsavio.QDHealth.guahao.ClinicProblemsRequest;

@Route(url = "garsavio://clinic/problems/")
public class ClinicProblemsActivity extends CYDoctorNetworkActivity {

	/**
	 * This is read from the "f2" extra with getInt, so it is 0 when the extra is absent.
	 */
	int hospitalId;
	/**
	 * Accumulated rows across pages. Its size is the start offset for the next load-more request.
	 */
	ArrayList problems = new ArrayList();
	/**
	 * This stays null until applyInjections creates it.
	 */
	RecommendAdapter adapter = null;
	StateView pullView;
	private String hospitalName;

	private ApiRequest newProblemsRequest(int startPos, int count) {
		// Any start position above 0 marks the response as an append, so the callback adds to
		// problems instead of replacing them.
		return new ClinicProblemsRequest(hospitalId, startPos, count,
				new ClinicProblemsLoadCallback(this, startPos > 0));
	}

	final void openDoctorsList() {
		Router.open(this, "garsavio://clinic/doctors/", "f2",
				this.hospitalId, "f3", this.hospitalName);
	}

	final void openMineProblems() {
		Router.open(this, "garsavio://problem/mine/", "f2",
				this.hospitalId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		this.hospitalId = bundle.getInt("f2");
		this.hospitalName = bundle.getString("f3");

		// The layout must be set before the view lookups below and in applyInjections.
		setContentView(R.layout.activity_clinic_problems);

		((TextView) findViewById(R.id.ask_via_phone))
				.setTextColor(getResources().getColor(android.R.color.black));
		findViewById(R.id.ask_via_phone).setBackgroundResource(
				R.drawable.qd_clinic_btn_silver);
		findViewById(R.id.ask_problems).setBackgroundResource(
				R.drawable.qd_clinic_btn_blue);

		// This creates pullView and the adapter, so it must run before loadProblems touches
		// pullView.
		applyInjections();

		loadProblems(false, false);
	}

	protected AdapterView.OnItemClickListener createItemClickListener() {
		return new ClinicProblemItemClickListener(this);
	}

	/**
	 * There are three cases. Load-more keeps the current rows and starts at problems.size(), so 40
	 * rows gives start 40. A first load or retry shows LOADING from start 0. A pull refresh shows
	 * REFRESH from start 0.
	 */
	protected void loadProblems(boolean loadMore, boolean refreshed) {
		int startNum = 0;

		if (loadMore) {
			startNum = problems.size();
		} else if (!refreshed) {
			pullView.setStateRes(LoadState.LOADING,
					R.string.pull_to_refresh_refreshing_label);
		} else {
			pullView.setStateRes(LoadState.REFRESH,
					R.string.pull_to_refresh_refreshing_label);
		}
		getRequestManager().sendRequest(newProblemsRequest(startNum, this.pageSize()));
	}

	/**
	 * ClinicProblemsLoadCallback checks whether a page is full against its own literal 20, not
	 * against this method.
	 */
	protected int pageSize() {
		return 20;
	}

	@Override
	protected void applyInjections() {
		pullView = new StateView(this, new ClinicProblemsRefreshListener(this),
				new ClinicProblemsLoadMoreListener(this));
		// Pull-to-refresh is turned off and load-more on. The callback later toggles load-more
		// based on whether each page is full.
		pullView.getListView().setRefreshEnabled(false);
		pullView.getListView().setLoadMoreEnabled(true);
		pullView.getListView().setDivider(
				getResources().getDrawable(R.drawable.list_divider));
		// This converts 1 dp to pixels. intValue truncates, so at density 1.5 the divider is 1 px.
		Float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				1, getResources().getDisplayMetrics());
		pullView.getListView().setDividerHeight(height.intValue());

		AdapterView.OnItemClickListener clickListener = this.createItemClickListener();
		// A subclass may return null here to leave the rows unclickable.
		if (clickListener != null) {
			pullView.getListView().setOnItemClickListener(clickListener);
		}
		this.adapter = new RecommendAdapter(this);
		pullView.getListView().setAdapter(adapter);

		getTitleBar().setTitle(this.hospitalName + "诊所");
		// This button and the ask-via-phone button both open the doctors list.
		getTitleBar().setRightButton("专家", new ClinicProblemsDoctorsClickListener(this));
		getTitleBar().setDisplayMode(0);

		findViewById(R.id.ask_via_phone).setOnClickListener(
				new ClinicProblemsAskPhoneClickListener(this));
		findViewById(R.id.ask_problems).setOnClickListener(
				new ClinicProblemsMineClickListener(this));
		// The tab strip from the shared layout is hidden on this screen.
		findViewById(R.id.tab_layout).setVisibility(View.GONE);
	}

}
