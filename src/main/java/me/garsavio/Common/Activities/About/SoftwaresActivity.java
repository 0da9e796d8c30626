/*
 * Lists recommended apps fetched from the server. onCreate puts a ListStateController into the
 * loading state and calls loadRecommendedApps. SoftwaresLoadCallback then fills the list or sets
 * an empty or error state. SoftwaresRefreshListener sends the request again on retry, and
 * SoftwaresItemClickListener opens a tapped app's link.
 */
package me.garsavio.Common.Activities.About;

import android.os.Bundle;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.View.ListStateController;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.api.RecommendAppsRequest;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

@Route(url = "garsavio://usercenter/softwares/")
public class SoftwaresActivity extends CYDoctorNetworkActivity {

	/**
	 * Builds a fresh request and callback on every call; onCreate and the retry listener both use
	 * it.
	 */
	final void loadRecommendedApps() {
		RecommendAppsRequest request = new RecommendAppsRequest(new SoftwaresLoadCallback(this));
		getRequestManager().sendRequest(request);
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.softwares_list_view);

		getTitleBar().setTitle(getString(R.string.softwares));

		listLoader = new ListStateController(this, new SoftwaresRefreshListener(this));
		listLoader.getListView().setOnItemClickListener(new SoftwaresItemClickListener(this));

		listLoader.setState(LoadState.LOADING,  R.string.pull_to_refresh_refreshing_label);

		loadRecommendedApps();
	}

	/**
	 * Package-visible so that SoftwaresLoadCallback can set its state and install the adapter.
	 */
	ListStateController listLoader;
};
