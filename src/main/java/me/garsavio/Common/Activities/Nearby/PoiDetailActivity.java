/*
 * Shows the details of one hospital or pharmacy next to a small Baidu map. onCreate accepts either
 * a hospital ID (extra "z0") or a serialized PoiInfo (extra "z13") and copies the data into fields
 * through readPoiInfo. initViews then wires the buttons and either renders pharmacy data right
 * away, or shows loading dialog 3 and starts a HospitalDetailRequest whose HospitalDetailCallback
 * receives the answer. loadDetailHtml turns the fields into HTML rows plus a department list, and
 * phone, address, map and favorite taps go to listener classes that hold this activity. The map
 * manager is started in onCreate and onResume and stopped in onPause.
 */
package me.garsavio.Common.Activities.Nearby;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.garsavio.GarsavioApp.GarsavioApp;
import me.garsavio.Common.Activities.Base.CYDoctorMapActivity;
import me.garsavio.Common.Data.Department;
import me.garsavio.Common.Data.Poi.HospitalInfo;
import me.garsavio.Common.Data.Poi.PharmacyInfo;
import me.garsavio.Common.Data.Poi.PoiInfo;
import me.garsavio.Common.api.HospitalDetailRequest;
import me.garsavio.Common.cache.ArticleCache;
import me.garsavio.Common.map.SingleItemOverlay;
import me.garsavio.Common.net.NetworkWorker;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.ColorResources;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://nearby/detail/")
public class PoiDetailActivity extends CYDoctorMapActivity {

	String address;
    /**
     * Raw list expected to hold Department objects; loadDetailHtml casts each element and builds
     * one row per entry.
     */
    ArrayList departments;
    /**
     * Latitude and longitude are in degrees; showMarker scales them by 1e6 for GeoPoint, and a
     * negative value on a pharmacy disables routing.
     */
    double latitude;
    TextView routeButton;
    String regPhone;
    String grade;
    protected NetworkWorker requestHelper;
    /**
     * 1 means hospital and 2 means pharmacy; initViews and loadDetailHtml branch on this value.
     */
    private int poiType;
    String poiName;
    String phone;
    private PoiInfo poiInfo;
    private MapController mapController;
    private String hospitalId;
    private TextView expandMapButton;
    private WebView detailWebView;
    double longitude;
    private MapView mapView;

	void setFavorite(boolean aBool) {
        // The cache's toggleFavorite flips the stored state for hospitalId, and updateFavoriteMenu
        // then redraws the title-bar button to match.
        ArticleCache.getInstance(this.getApplicationContext()).toggleFavorite(this.hospitalId, null);
        this.updateFavoriteMenu();
    }

	    /**
	     * Wraps every phone number found in the string in a tel: link.
	     */
	    private String linkifyPhones(String str) {
	        
	        StringBuilder sb = new StringBuilder();
	        // The pattern is an optional 3–4 digit area code with a hyphen, then 3–8 digits;
	        // "010-1234 ext" becomes a tel: anchor around "010-1234" followed by " ext", and text
	        // between matches is copied unchanged.
	        Matcher m = Pattern.compile("([0-9]{3,4}-)?[0-9]{3,8}").matcher(str);
	        
	        int pos = 0;
	        while (m.find()) {
	            String phoneNumber = m.group();
	            
	            sb.append(str.substring(pos, m.start()));
	            String link = String.format("<a href=\"tel:%s\">%s</a>", phoneNumber, phoneNumber);
	            sb.append(link);
	            
	            // pos marks the end of the last match, so the next append copies only the gap
	            // before the following number.
	            pos = m.end();
	        }
	        
	        sb.append(str.substring(pos));
	        return sb.toString();
	    }

    /**
     * Collects every match of the same phone pattern, joined by commas; "010-1234/5678" yields
     * "010-1234,5678".
     */
    private String joinPhoneNumbers(String phoneNumber) {
        
        StringBuffer sb = new StringBuffer();
        
        Matcher pm = Pattern.compile("([0-9]{3,4}-)?[0-9]{3,8}").matcher(phoneNumber);
        while (pm.find()) {
            sb.append(pm.group() + ",");
        }
        
        // The trailing comma is cut by keeping everything before the last comma, so the input must
        // contain at least one number; otherwise lastIndexOf returns -1.
        return sb.toString().substring(0, sb.toString().lastIndexOf(","));
    }
    
    private void readPoiInfo() {
        // Anything that is not a HospitalInfo is cast to PharmacyInfo, so a PoiInfo is expected to
        // be one of these two; only hospitals supply a registration phone, an ID and a grade.
        if (this.poiInfo instanceof HospitalInfo) {
            this.poiType = 1;
            HospitalInfo info = (HospitalInfo) this.poiInfo;

            this.poiName = info.getName();
            this.address = info.getAddress();
            this.phone = info.getPhone();
            this.regPhone = info.getRegPhone();
            this.hospitalId = info.getHospitalId();
            this.grade = info.getGrade();
            this.latitude = info.getLatitude();
            this.longitude = info.getLongitude();

        } else {
            this.poiType = 2;
            PharmacyInfo info = (PharmacyInfo) this.poiInfo;

            this.poiName = info.getName();
            this.address = info.getAddress();
            this.phone = info.getPhone();
            this.latitude = info.getLatitude();
            this.longitude = info.getLongitude();

        }
    }

    private void initViews() {
        this.mapView = (MapView) findViewById(ViewIds.map_view);
        this.mapView.setBuiltInZoomControls(true);
        this.mapController = this.mapView.getController();
        this.mapController.setZoom(15);

        this.expandMapButton = (TextView) findViewById(ViewIds.expand_map);
        this.expandMapButton.setOnClickListener(new PoiDetailHeaderClickListener(this));

        this.routeButton = (TextView) findViewById(ViewIds.route);
        this.routeButton.setOnClickListener(new RouteNavigateClickListener(this));

        // For pharmacies, phone, name and address are read again from poiInfo before the HTML is
        // built.
        if (this.poiType == 2) {
            final PharmacyInfo info = (PharmacyInfo) this.poiInfo;
            this.phone = info.getPhone();
            this.poiName = info.getName();
            this.address = info.getAddress();
        }

        // The page is rendered from the current fields; when the activity is opened by hospital
        // ID, most of those fields are still null at this point.
        this.loadDetailHtml();

        if (this.poiType == 2) {
            // A negative coordinate is treated as "no location": routing is disabled and no marker
            // is placed.
            if (this.latitude < 0 || this.longitude < 0) {
                this.routeButton.setEnabled(false);
            } else
                this.showMarker();

            // Pharmacies hide the departments view; without a phone they also hide the phone row
            // and divider and give the address row the single-cell background.
            this.findViewById(ViewIds.departments).setVisibility(View.GONE);
            if (TextUtils.isEmpty(this.phone)) {
                this.findViewById(ViewIds.phone_area).setVisibility(View.GONE);
                this.findViewById(ViewIds.divider).setVisibility(View.GONE);
                this.findViewById(ViewIds.address_area).setBackgroundResource(DrawableIds.list_section_cell_bkg);
            }
        } else {

            // Hospitals show the loading dialog (id 3 in onCreateDialog) and keep routing disabled
            // while HospitalDetailRequest runs on the lazily created NetworkWorker.
            this.showDialog(3);
            this.routeButton.setEnabled(false);
            HospitalDetailRequest task = new HospitalDetailRequest(hospitalId, new HospitalDetailCallback(this));
            task.accept(this.getRequestHelper());
        }
    }

    final void showMarker() {

        // GeoPoint takes integer microdegrees, so 31.5 becomes 31500000; the cast drops any
        // remaining fraction.
        GeoPoint point = new GeoPoint((int) (this.latitude * 1e6), (int) (this.longitude * 1e6));
        this.mapController.setCenter(point);

        Drawable marker = this.getResources().getDrawable(DrawableIds.da_marker_red);
        SingleItemOverlay itemOverlay = new SingleItemOverlay(marker, point, this.poiName);

        this.mapView.getOverlays().add(itemOverlay);
    }

    final void loadDetailHtml() {

        // The title comes from intent extra "z4", where 2 means pharmacy; this extra is read
        // separately from poiType.
        int type = this.getIntent().getIntExtra("z4", 0);
        if (type == 2)
            this.titleBar.setTitle("药店简介");
        else
            this.titleBar.setTitle("医院简介");

        titleBar.setTab(0);
        // Pharmacies use tab 4 and get no favorite button; hospitals get theirs from
        // updateFavoriteMenu.
        if (this.poiType == 2)
            this.titleBar.setTab(4);
        else
            this.updateFavoriteMenu();

        ((TextView) this.findViewById(ViewIds.place_name)).setText(this.poiName);

        StringBuilder sb = new StringBuilder();
        // The CSS puts the bold label at the left of each floated item and its value 45px to the
        // right.
        sb.append("<style>.right {margin-left:45px; float:left;text-align:left;}.left {position:absolute; font-weight:bold;}" +
        		".item {position:relative;float:left;margin-top:5px;}.clear {clear:both;}</style>");
        // Each row is added only when its value is non-empty, so a missing field leaves no blank
        // label.
        if (!TextUtils.isEmpty(this.address)) {
            sb.append(String.format("<div class=\"item\"><div class=\"left\">%s</div><div class=\"right\">%s</div></div><div class=\"clear\"/>",
                    this.getString(StringResources.address), address));
        }

        if (!TextUtils.isEmpty(this.grade)) {
            sb.append(String.format("<div class=\"item\"><div class=\"left\">%s</div><div class=\"right\">%s</div></div><div class=\"clear\"/>",
                    this.getString(StringResources.grade), this.grade));
        }

        // Phone values pass through linkifyPhones, so each number shows in the WebView as a tel:
        // link.
        if (!TextUtils.isEmpty(this.regPhone)) {
            sb.append(String.format("<div class=\"item\"><div class=\"left\">%s</div><div class=\"right\">%s</div></div><div class=\"clear\"/>",
                    this.getString(StringResources.regPhone), this.linkifyPhones(this.regPhone)));
        }

        if (!TextUtils.isEmpty(this.phone)) {
            sb.append(String.format("<div class=\"item\"><div class=\"left\">%s</div><div class=\"right\">%s</div></div><div class=\"clear\"/>",
                    this.getString(StringResources.phone), this.linkifyPhones(this.phone)));
        }

        // With a null base URL, the page is rendered from this string alone as UTF-8 HTML.
        this.detailWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);

        ((TextView) this.findViewById(ViewIds.phone_text)).setText(this.phone);
        this.findViewById(ViewIds.phone_area).setOnClickListener(new PoiDetailRetryClickListener(this));

        ((TextView) this.findViewById(ViewIds.address_text)).setText(this.address);
        this.findViewById(ViewIds.address_area).setOnClickListener(new PoiDetailFooterClickListener(this));
        
        // The department section is made visible only when the list has at least one entry.
        if (this.departments != null && this.departments.size() > 0) {
            LinearLayout container = (LinearLayout) this.findViewById(ViewIds.department_layout);
            container.setVisibility(View.VISIBLE);
            LinearLayout departmentsLayout = (LinearLayout) container.findViewById(ViewIds.departments);
            // Existing rows are removed first, so calling this method again does not duplicate the
            // list.
            departmentsLayout.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i <= this.departments.size() - 1; i++) {
            	
                Department department = (Department) this.departments.get(i);
                LinearLayout item = (LinearLayout) inflater.inflate(LayoutRes.hospital_department_item_view, null);
                ((TextView) item.findViewById(ViewIds.name)).setText(department.getDepartmentName());
                departmentsLayout.addView(item);

                // The last row hides its divider, so the list ends without a trailing line.
                if (i == this.departments.size() - 1)
                    item.findViewById(ViewIds.devider).setVisibility(View.GONE);

                item.setOnClickListener(new DepartmentClickListener(this, department));
            }
        }
    }

    final void toggleMapView() {

        View mapContent = this.findViewById(ViewIds.content);
        View mapView = this.findViewById(ViewIds.map);
        // Compares against 0, which is View.VISIBLE. When the content is hidden it is shown and
        // the map is hidden, and the reverse otherwise; the button label is switched to match.
        if (mapContent.getVisibility() != 0) {
            mapContent.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.GONE);
            this.expandMapButton.setText(StringResources.expand_map);
        } else {
            mapContent.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            this.expandMapButton.setText(StringResources.fold_map);
        }
    }

    private void updateFavoriteMenu() {
        // The check uses hospitalId; the right button reads "取消收藏" (un-favorite) when the hospital
        // is stored and "收藏" (favorite) when it is not.
        boolean isFavorite = ArticleCache.getInstance(this.getApplicationContext()).isFavored(this.hospitalId);
        if (isFavorite)
            titleBar.setRightButton("取消收藏", new PoiDetailHideClickListener(this));
        else
            titleBar.setRightButton("收藏", new PoiDetailShowClickListener(this));
    }

    final void showCallDialog() {
        // joinPhoneNumbers output is split back on commas, so "010-1234/5678" gives two dialog
        // items; the same array goes to the listener so a tapped index maps to its number.
        String[] numbers = this.joinPhoneNumbers(this.phone).split(",");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("拨打电话").setItems(numbers, new PoiDetailDialClickListener(this, numbers)).show();
    }

    protected NetworkWorker getRequestHelper() {
        // Created on first use; onDestroy stops it only if it was ever created.
        if (this.requestHelper == null) {
            this.requestHelper = new NetworkWorker(this);
        }
        return this.requestHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.poi_detail_view);

        BMapManager mapManager = ((GarsavioApp) this.getApplication()).getMapManager();
        // The map manager is started before initMapActivity, and onPause and onResume stop and
        // restart it.
        mapManager.start();
        super.initMapActivity(mapManager);

        Bundle bundle = this.getIntent().getExtras();
        // With "z0" only the hospital ID and type are set; otherwise the serialized PoiInfo fills
        // every field at once.
        if (bundle.containsKey("z0")) {
            this.hospitalId = bundle.getString("z0");
            this.poiType = 1;
        } else {
            this.poiInfo = (PoiInfo) bundle.getSerializable("z13");
            this.readPoiInfo();
        }

        this.detailWebView = (WebView) this.findViewById(ViewIds.detail);
        this.detailWebView.setBackgroundColor(this.getResources().getColor(ColorResources.web_bkg_color));

        // Passes an event name and a params map to com.flurry.android.f.a; on the "z0" path
        // poiName is still null here.
        if (poiType == 1) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("hospitalName", poiName);
            params.put("hospitalId", hospitalId);
            com.flurry.android.f.a("ViewHospital", params);
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("pharmacyName", poiName);
            com.flurry.android.f.a("ViewPharmacy", params);
        }

        this.initViews();
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        Dialog dialog;
        switch (id) {
            // Id 3 is the loading dialog that initViews shows before the hospital detail request.
            case 3: {
                dialog = DialogFactory.createProgressDialog(this, this.getString(StringResources.loading), null);
            	break;
            }
            default: {
            	dialog = super.onCreateDialog(id);
            	break;
            }
        }

        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.requestHelper != null) {
            this.requestHelper.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((GarsavioApp) this.getApplication()).getMapManager().stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((GarsavioApp) this.getApplication()).getMapManager().start();
    }

}
