/*
 * Plans a driving or transit route between the user's position and one destination on a Baidu map.
 * onCreate reads both points from int extras in microdegrees and fills two pick fields; the mode
 * buttons set drivingMode, and the search button calls requestRoute. requestRoute shows a progress
 * dialog and calls searchRoute right away only when locationReady is set. searchRoute either
 * issues a driving search or first reverse-geocodes the goal, and RouteSearchListener forwards the
 * results to resultHandler. The classes share state through package-visible fields, and location
 * updates are requested in onResume and removed in onPause.
 */
package me.garsavio.Common.Activities.Nearby;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.RouteOverlay;
import com.baidu.mapapi.TransitOverlay;

import me.garsavio.GarsavioApp.GarsavioApp;
import me.garsavio.Common.Activities.Base.CYDoctorMapActivity;
import me.garsavio.Common.map.TappableOverlay;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://utility/route/")
public class RouteActivity extends CYDoctorMapActivity {

	AutoCompleteTextView goalInput;
	GeoPoint destinationPoint;
	String goalText;
	/**
	 * Set by requestRoute when a route is wanted; searchRoute clears it when it runs.
	 */
	boolean waitingForRoute;
	Button drivingButton;
	/**
	 * startPoint stays null until showMyLocation sets it to myPoint; searchRoute compares it with
	 * goalPoint.
	 */
	GeoPoint startPoint;
	/**
	 * Starts as destinationPoint, set at the end of the field setup in onCreate.
	 */
	GeoPoint goalPoint;
	RouteOverlay routeOverlay;
	Button transitButton;
	MapView mapView;
	String startText;
	private ImageButton searchButton;
	private LocationListener locationListener;
	private ImageButton goalOptionButton;
	TransitOverlay transitOverlay;
	private ImageButton startOptionButton;
	GeoPoint myPoint;
	private String destinationName;
	AutoCompleteTextView startInput;
	/**
	 * When false, requestRoute does not start the search itself.
	 */
	boolean locationReady;
	/**
	 * True once a search has been issued; searchRoute does nothing while it is set.
	 */
	boolean searching;
	ProgressDialog progressDialog;
	Handler resultHandler;
	MKSearchListener searchListener;
	/**
	 * False means transit, which matches the button backgrounds set at the end of onCreate.
	 */
	boolean drivingMode = false;
	private MapController mapController;

    public RouteActivity() {
        this.startPoint = null;
        this.goalPoint = null;
        this.locationReady = false;
        this.waitingForRoute = false;
        this.searching = false;
        // The handler and both listeners are created together with the activity, and each reaches
        // back into its fields.
        this.resultHandler = new RouteResultHandler(this);
        this.locationListener = new RouteLocationListener(this);
        this.searchListener = new RouteSearchListener(this);
    }

    final void requestRoute() {
        // The progress dialog is indeterminate and cancelable; searchRoute and RouteSearchListener
        // dismiss it on the errors they detect.
        this.progressDialog = ProgressDialog.show(this, null, "正在获取线路", true, true);
        this.waitingForRoute = true;
        // searching is cleared so that the following searchRoute call is not skipped.
        this.searching = false;
        if (this.locationReady) {
            this.searchRoute();
        }
    }

    final void showMyLocation() {
        Drawable marker = this.getResources().getDrawable(DrawableIds.marker_mypos);
        // Bounds must be set on the drawable before the overlay can draw it.
        marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
        mapView.getOverlays().add(new TappableOverlay(this, marker, myPoint, null));

        this.mapController.animateTo(myPoint);
        // The route start defaults to the user's own position.
        this.startPoint = this.myPoint;

        // The item listeners for both pick fields are attached only here.
        this.startInput.setOnItemClickListener(new OriginItemClickListener(this));
        this.goalInput.setOnItemClickListener(new DestinationItemClickListener(this));
    }

    public void showToast(String msg) {
        Toast.makeText(this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void searchRoute() {
        this.waitingForRoute = false;
        if (!this.searching) {
            // The points are compared as exact microdegree integers; equal points end with a toast
            // ("start and end are the same") and a closed dialog.
            if (this.startPoint.getLatitudeE6() == this.goalPoint.getLatitudeE6()
                    && this.startPoint.getLongitudeE6() == this.goalPoint.getLongitudeE6()) {
                this.showToast("起点和终点相同，请选择一个不同的地点");
                this.progressDialog.dismiss();
                return;
            }

            // All overlays are cleared before searching, including the position marker.
            mapView.getOverlays().clear();

            // searching is set before the request, so a second tap cannot start a parallel search.
            this.searching = true;
            MKSearch search = new MKSearch();
            // searchListener receives the asynchronous results of this search.
            search.init(((GarsavioApp) this.getApplication()).getMapManager(), this.searchListener);
            if (this.drivingMode) {
                MKPlanNode startNode = new MKPlanNode();
                startNode.name = null;
                startNode.pt = this.startPoint;
                MKPlanNode destinationNode = new MKPlanNode();
                destinationNode.name = null;
                destinationNode.pt = this.goalPoint;
                // A nonzero return means the request was not sent; the user sees "route search
                // failed" and the dialog closes.
                if (search.drivingSearch(null, startNode, null, destinationNode) != 0) {
                    this.showToast("搜索路线失败");
                    this.progressDialog.dismiss();
                }
            } else {
                // Transit search needs the city, which is looked up from the goal first
                if (search.reverseGeocode(this.goalPoint) != 0) {
                    this.showToast("搜索路线失败");
                    this.progressDialog.dismiss();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.route_view);

        BMapManager mapManager = ((GarsavioApp) this.getApplication()).getMapManager();
        mapManager.start();
        super.initMapActivity(mapManager);

        mapView = (MapView) this.findViewById(ViewIds.route_MapView);
        mapView.setBuiltInZoomControls(true);
        this.mapController = mapView.getController();

        Bundle bundle = this.getIntent().getExtras();
        // Extras m4/m5 and m2/m3 hold latitude and longitude already in microdegrees, read as
        // ints; m1 is the destination name.
        int myLat = bundle.getInt("m4");
        int myLon = bundle.getInt("m5");
        this.myPoint = new GeoPoint(myLat, myLon);

        int goalLat = bundle.getInt("m2");
        int goalLon = bundle.getInt("m3");
        this.destinationPoint = new GeoPoint(goalLat, goalLon);
        this.destinationName = bundle.getString("m1");

        this.mapController.setCenter(this.destinationPoint);
        // The map starts centered on the destination at zoom 12.
        this.mapController.setZoom(12);

        this.startInput = (AutoCompleteTextView) this.findViewById(ViewIds.autotextview_roadsearch_start);
        this.startInput.setSelectAllOnFocus(true);
        this.goalInput = (AutoCompleteTextView) this.findViewById(ViewIds.autotextview_roadsearch_goals);
        this.goalInput.setSelectAllOnFocus(true);

        this.drivingButton = (Button) this.findViewById(ViewIds.imagebtn_roadsearch_tab_driving);
        this.transitButton = (Button) this.findViewById(ViewIds.imagebtn_roadsearch_tab_transit);

        // Both fields offer the same two choices, "我的位置" (my location) and the destination name;
        // typing is disabled, and the option buttons clear a field and open its drop-down.
        String[] items = new String[] {"我的位置", this.destinationName};
        ArrayAdapter<String> startAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, items);
        ArrayAdapter<String> goalAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, items);
        this.startInput.setAdapter(startAdapter);
        this.goalInput.setAdapter(goalAdapter);
        this.startInput.setEnabled(false);
        this.goalInput.setEnabled(false);

        // Defaults: the start is "my location" and the goal is the destination.
        this.startInput.setText(items[0]);
        this.goalInput.setText(items[1]);
        this.goalPoint = this.destinationPoint;

        this.drivingButton.setOnClickListener(new DrivingModeClickListener(this));
        this.transitButton.setOnClickListener(new TransitModeClickListener(this));

        this.startOptionButton = (ImageButton) this.findViewById(ViewIds.imagebtn_roadsearch_startoption);
        this.startOptionButton.setOnClickListener(new StartInputClickListener(this));
        this.goalOptionButton = (ImageButton) this.findViewById(ViewIds.imagebtn_roadsearch_goalsoption);		
        this.goalOptionButton.setOnClickListener(new GoalInputClickListener(this));
        this.searchButton = (ImageButton) this.findViewById(ViewIds.imagebtn_roadsearch_search);
        this.searchButton.setOnClickListener(new SearchRouteClickListener(this));

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(LayoutRes.map_popup, null);
        TextView nameText = (TextView) popupView.findViewById(ViewIds.poi_name);
        // Names over 10 characters are cut to 8 characters plus "...", so a 12-character name
        // shows as 11 characters.
        if (this.destinationName.length() <= 10) {
            nameText.setText(this.destinationName);
        } else {
            nameText.setText(this.destinationName.substring(0, 8) + "...");
        }
        popupView.findViewById(ViewIds.image_go).setVisibility(View.GONE);
        // The popup label is anchored at destinationPoint with zero offset.
        MapView.LayoutParams mapLayoutParams = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
                MapView.LayoutParams.WRAP_CONTENT, this.destinationPoint,
                0, 0, 81);
        mapView.addView(popupView, mapLayoutParams);

        // Transit is the starting mode, matching drivingMode = false.
        this.drivingButton.setBackgroundResource(DrawableIds.mode_driving_off);
        this.transitButton.setBackgroundResource(DrawableIds.mode_transit_on);
    }

    @Override
    protected void onPause() {
        ((GarsavioApp) this.getApplication()).getMapManager().getLocationManager().removeUpdates(this.locationListener);
        ((GarsavioApp) this.getApplication()).getMapManager().stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        ((GarsavioApp) this.getApplication()).getMapManager().getLocationManager().requestLocationUpdates(this.locationListener);
        ((GarsavioApp) this.getApplication()).getMapManager().start();
        super.onResume();
    }

}
