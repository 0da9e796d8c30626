/*
 * Lists doctors near the device for one disease. While the screen is resumed it starts the shared
 * map manager and registers for location updates. It sends a doctor search once a location is
 * ready. The loading flag blocks a second search while one is pending, and locationReady blocks
 * any search before a fix.
 */
package me.garsavio.Common.Activities.Nearby;

import android.os.Bundle;

import com.baidu.mapapi.LocationListener;

import me.garsavio.GarsavioApp.GarsavioApp;
import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.View.StateView;
import me.garsavio.Common.api.DoctorSearchRequest;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;

@Route(url = "garsavio://knowledge/nearby/disease_doctor/")
public class DiseaseDoctorsNearbyActivity extends CYDoctorNetworkActivity
{
	boolean loading = false;
	double latitude;
	double longitude;
	boolean locationReady = false;

	private String diseaseId;
	private LocationListener locationListener = new DoctorLocationListener(this);

	StateView refreshView;

	private void reloadDoctors()
	{
		this.refreshView.setStateRes(LoadState.LOADING, StringResources.pull_to_refresh_refreshing_label);
		loadDoctors();
	}

	// Requests doctors once a location is known and no request is running
	final void loadDoctors()
	{
		if ((this.locationReady) && (!this.loading)) {
			this.loading = true;
			double lat = this.latitude;
			double lng = this.longitude;
			// The request takes longitude before latitude.
			getRequestManager().sendRequest(new DoctorSearchRequest(this.diseaseId, lng, lat, new DoctorListCallback(this)));
		}
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.disease_doctor_view);
		((GarsavioApp)getApplication()).getMapManager().start();
		Bundle bundle = getIntent().getExtras();
		// Extras must be present; the disease id under z7 also forms the start of the title.
		this.diseaseId = bundle.getString("z7");
		this.getTitleBar().setTitle(this.diseaseId + getString(StringResources.doctor_professional));

		this.refreshView = new StateView(this, new DiseaseDoctorsReloadListener(this));
		// The list has no pull-to-refresh and no paging; reloads go through the state view's
		// listener.
		this.refreshView.getListView().setRefreshEnabled(false);
		this.refreshView.getListView().setLoadMoreEnabled(false);
		this.refreshView.getListView().setOnItemClickListener(new DoctorItemClickListener(this));
	}

	/**
	 * Location updates are removed and the map manager is stopped before the superclass pauses,
	 * which mirrors onResume.
	 */
	protected void onPause()
	{
		((GarsavioApp)getApplication()).getMapManager().getLocationManager().removeUpdates(this.locationListener);
		((GarsavioApp)getApplication()).getMapManager().stop();
		super.onPause();
	}

	protected void onResume()
	{
		((GarsavioApp)getApplication()).getMapManager().getLocationManager().requestLocationUpdates(this.locationListener);
		((GarsavioApp)getApplication()).getMapManager().start();
		// A null adapter means no result list has been set yet, and only then does a new search
		// start.
		if (this.refreshView.getListView().getAdapter() == null)
			reloadDoctors();
		super.onResume();
	}
}
