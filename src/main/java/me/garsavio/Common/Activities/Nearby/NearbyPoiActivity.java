/*
 * Finds hospitals or pharmacies near the device and shows them as a list, with a map mode. The
 * search type from the intent decides the title, the search box, the zoom level and which search
 * runs. Hospitals are found through NearbyHospitalsRequest on a lazily created NetworkWorker;
 * other types use a map keyword search with radius 10000. Location updates and the shared map
 * manager run only between onResume and onPause. requestPois waits until locationReady is set and
 * no search is in progress, and tapping a map marker shows a popup for that place.
 */
package me.garsavio.Common.Activities.Nearby;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;

import java.util.List;

import me.garsavio.GarsavioApp.GarsavioApp;
import me.garsavio.Common.Activities.Base.CYDoctorMapActivity;
import me.garsavio.Common.Data.Poi.PharmacyInfo;
import me.garsavio.Common.Data.Poi.PoiInfo;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.View.StateView;
import me.garsavio.Common.map.PoiTapListener;
import me.garsavio.Common.net.NetworkWorker;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.api.NearbyHospitalsRequest;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://knowledge/nearby/")
public class NearbyPoiActivity extends CYDoctorMapActivity
	implements PoiTapListener
{
	MapView mapView;
	MapController mapController;
	/**
	 * Raw list of PoiInfo items; onItemTap casts each entry it reads by the tapped index.
	 */
	List pois;
	/**
	 * Set when a search starts, and blocks another search while it stays set.
	 */
	boolean searching = false;
	StateView refreshView;
	View mapPart;
	View listPart;
	View popupView;
	private TextView searchView;
	protected NetworkWorker poiLoader;
	double latitude;
	double longitude;
	private int searchType;
	private String departmentName;
	boolean firstFix = true;
	boolean locationReady = false;
	/**
	 * Shared listener for the results of the hospital search.
	 */
	RequestListener resultCallback = new PoiListCallback(this);
	View.OnClickListener mapModeListener = new MapModeToggleListener(this);

	private LocationListener locationListener = new PoiLocationListener(this);

	// Approximate distance in kilometres between two coordinates
	final double distance(double latitude1, double longitude1, double latitude2, double longitude2)
	{
		// Example: points 0.01 degrees apart in latitude give latDiff 1000, so the result is 1.1 *
		// 1000 / 1000 = 1.1 km; on both axes each 0.00001 degree counts as 1.1 metres.
		double latDiff = latitude1 * 100000.0D - latitude2 * 100000.0D;
		double longDiff = longitude1 * 100000.0D - longitude2 * 100000.0D;
		return 1.1D * Math.sqrt(latDiff * latDiff + longDiff * longDiff) / 1000.0D;
	}

	void showPoiDetail(PoiInfo poi) {
		int poiType;
		// Type 2 for pharmacies and 1 otherwise, the same codes this activity reads as searchType
		// under key z4.
		if ((poi instanceof PharmacyInfo))
			poiType = 2;
		else
			poiType = 1;

		Router.open(this, "garsavio://nearby/detail/", new Object[]{ "z4", Integer.valueOf(poiType), "z13", poi });
	}

	final void showLoadingList() {
		// 4 is View.INVISIBLE, so the map-mode button is hidden while the list loads.
		this.titleBar.setRightButtonVisibility(4);
		this.listPart.setVisibility(View.VISIBLE);
		this.refreshView.setStateRes(LoadState.LOADING, StringResources.pull_to_refresh_refreshing_label);
		this.mapPart.setVisibility(8);
		// This may send nothing when no location is known yet or a search is already running, and
		// the state view then stays in its loading state.
		requestPois();
	}

	final void requestPois() {
		if ((this.locationReady) && (!this.searching)) {
			this.searching = true;
			if (this.searchType == 1) {
				getPoiLoader().sendRequest(new NearbyHospitalsRequest(this.longitude, this.latitude, this.departmentName, this.resultCallback));
			} else {
				MKSearch mapSearch = new MKSearch();
				mapSearch.init(((GarsavioApp)getApplication()).getMapManager(), new PoiSearchListener(this));

				// GeoPoint takes microdegrees, so latitude 30.5 becomes 30500000; the int cast
				// truncates rather than rounds.
				mapSearch.poiSearchNearBy("药店", new GeoPoint((int)(this.latitude * 1000000.0D), (int)(this.longitude * 1000000.0D)), 10000);
			}
		}
	}

	@Override
	public void onItemTap(ItemizedOverlay arg0, int arg1) {
		// Only one popup stays on the map, so the previous one is removed first.
		if (this.popupView != null) {
			this.mapView.removeView(this.popupView);
		}
		if (arg1 <= this.pois.size()) {
			PoiInfo poi = (PoiInfo)this.pois.get(arg1);
			this.popupView = ((LayoutInflater)getSystemService("layout_inflater")).inflate(LayoutRes.map_popup, null);
			TextView textView = (TextView)popupView.findViewById(ViewIds.poi_name);
			textView.setText(poi.getName());
			// Coordinates are converted to microdegrees for GeoPoint, as in requestPois.
			int latitude = (int)(1000000.0D * poi.getLatitude());
			int longitude = (int)(1000000.0D * poi.getLongitude());

			GeoPoint geoPoint = new GeoPoint(latitude, longitude);
			// -2 means wrap content for width and height, and the popup is anchored at the place's
			// point.
			MapView.LayoutParams params = new MapView.LayoutParams(-2, -2, geoPoint, 0, 0, 81);

			this.mapView.addView(this.popupView, params);
			// A click on the popup goes to PoiRemoveClickListener together with the tapped place.
			popupView.setOnClickListener(new PoiRemoveClickListener(this, poi));
		}
	}

	@Override
	public void onMapTap(ItemizedOverlay arg0, GeoPoint arg1) {
	}

	protected NetworkWorker getPoiLoader() {
		// Created on first use; onDestroy stops it only if it was created.
		if (this.poiLoader == null) {
			this.poiLoader = new NetworkWorker(this);
		}

		return this.poiLoader;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutRes.activity_nearby_poi);

		BMapManager mapManager = ((GarsavioApp)getApplication()).getMapManager();
		// The map manager is started before initMapActivity receives it.
		mapManager.start();

		super.initMapActivity(mapManager);

		this.refreshView = new StateView(this, new PoiRefreshListener(this));
		this.refreshView.getListView().setRefreshEnabled(false);
		this.refreshView.getListView().setLoadMoreEnabled(false);

		this.refreshView.getListView().setDivider(getResources().getDrawable(DrawableIds.list_divider));

		// Unit 1 is dip, so the divider is one density-independent pixel, which is 2 pixels on a
		// screen with density 2.0.
		int dividerHeight = (int)TypedValue.applyDimension(1, 1.0F, getResources().getDisplayMetrics());
		this.refreshView.getListView().setDividerHeight(dividerHeight);

		this.mapView = ((MapView)findViewById(ViewIds.map_view));
		this.mapPart = findViewById(ViewIds.map_part);
		this.listPart = findViewById(ViewIds.list_part);

		Bundle data = getIntent().getExtras();
		// Extras must be present; a missing z4 gives 0, which takes the pharmacy path.
		this.searchType = data.getInt("z4");

		LinearLayout searchLayout = (LinearLayout)findViewById(ViewIds.search_layout);
		if (this.searchType == 1) {
			searchLayout.setVisibility(View.VISIBLE);
			this.searchView = ((TextView)findViewById(ViewIds.search_view));
			this.searchView.setText("搜索医院");
			this.searchView.setOnClickListener(new PoiSearchClickListener(this));

			this.titleBar.setTitle(getString(StringResources.nearby_hospital_title));
			// A department name narrows the hospital search and replaces the title; without it,
			// departmentName stays null in the request.
			if (data.containsKey("j1")) {
				this.departmentName = data.getString("j1");
				this.titleBar.setTitle("开设此科室的医院");
			}
		} else {
			this.titleBar.setTitle(getString(StringResources.nearby_pharmacy_title));
			searchLayout.setVisibility(View.GONE);
		}
		this.titleBar.setRightButton(getString(StringResources.map_mode), this.mapModeListener);
		this.mapView.setBuiltInZoomControls(true);
		this.mapController = this.mapView.getController();
		if (this.searchType == 1)
			this.mapController.setZoom(12);
		else
			this.mapController.setZoom(13);
		this.refreshView.getListView().setOnItemClickListener(new PoiItemClickListener(this));
	}

	protected void onDestroy() {
		super.onDestroy();

		if (this.poiLoader != null)
			this.poiLoader.stop();
	}

	/**
	 * Location updates are removed and the map manager is stopped before the superclass pauses.
	 */
	protected void onPause() {
		((GarsavioApp)getApplication()).getMapManager().getLocationManager().removeUpdates(this.locationListener);
		((GarsavioApp)getApplication()).getMapManager().stop();
		super.onPause();
	}

	protected void onResume() {
		((GarsavioApp)getApplication()).getMapManager().getLocationManager().requestLocationUpdates(this.locationListener);
		((GarsavioApp)getApplication()).getMapManager().start();
		// A new loading list is shown and requested only while the list has no adapter yet.
		if (this.refreshView.getListView().getAdapter() == null) {
			showLoadingList();
		}
		super.onResume();
	}
}
