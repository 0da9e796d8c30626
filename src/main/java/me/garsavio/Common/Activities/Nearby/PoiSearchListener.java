/*
 * Adapts map-search callbacks to the activity's resultCallback. A place-search result becomes a
 * list of PharmacyInfo records, each with coordinates and its distance from the user, and is
 * passed on as a Result. A non-zero error code is passed on as an error. Every other search
 * callback is left empty.
 */
package me.garsavio.Common.Activities.Nearby;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;

import java.util.ArrayList;
import java.util.LinkedList;

import me.garsavio.Common.Data.Poi.PharmacyInfo;
import me.garsavio.Common.net.Result;

class PoiSearchListener implements MKSearchListener {
    final NearbyPoiActivity activity;

    PoiSearchListener(NearbyPoiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(MKPoiResult result, int iType, int error) {
        if (error != 0) {
            // Both arguments are null here, so the receiving onError gets neither a request nor an
            // exception.
            this.activity.resultCallback.onError(null, null);
            return;
        }
        ArrayList<MKPoiInfo> allPois = result.getAllPoi();
        LinkedList<PharmacyInfo> pharmacyList = new LinkedList<>();
        for (MKPoiInfo mkPoiInfo : allPois) {
            PharmacyInfo pharmacy = new PharmacyInfo();
            pharmacy.setName(mkPoiInfo.name);
            pharmacy.setAddress(mkPoiInfo.address);
            pharmacy.setPhone(mkPoiInfo.phoneNum);
            // Coordinates arrive as integer microdegrees and are divided by a million, e.g.
            // 39500000 becomes 39.5.
            pharmacy.setLatitude(((double) mkPoiInfo.pt.getLatitudeE6()) / 1000000.0d);
            pharmacy.setLongitude(((double) mkPoiInfo.pt.getLongitudeE6()) / 1000000.0d);
            // Distance is taken from the activity's position at the time of the callback; the
            // helper takes longitude before latitude for both points.
            pharmacy.setDistance(this.activity.distance(this.activity.longitude, this.activity.latitude, pharmacy.getLongitude(), pharmacy.getLatitude()));
            pharmacyList.add(pharmacy);
        }
        this.activity.resultCallback.onResult(null, new Result((Object) pharmacyList));
    }

    @Override
    public void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
    }

    @Override
    public void onGetAddrResult(MKAddrInfo info, int error) {
    }

    @Override
    public void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
    }

    @Override
    public void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
    }

    @Override
    public void onGetBusDetailResult(MKBusLineResult result, int error) {
    }

    @Override
    public void onGetSuggestionResult(MKSuggestionResult result, int error) {
    }
}
