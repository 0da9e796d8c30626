/*
 * Receives Baidu search results for RouteActivity. A transit route takes two searches: searchRoute
 * reverse-geocodes the goal, then onGetAddrResult uses the returned city to issue the transit
 * search. A driving route takes one search. Driving and transit results go to the activity's
 * resultHandler as messages 3 and 4, with a null object on error, so they are handled on the
 * handler's thread.
 */
package me.garsavio.Common.Activities.Nearby;

import android.os.Message;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;

import me.garsavio.GarsavioApp.GarsavioApp;

class RouteSearchListener implements MKSearchListener{
	
	RouteSearchListener(RouteActivity activity) {
		this.activity = activity;
	}
	
	final RouteActivity activity;

	/**
	 * This is the second step of transit search, using the city from reverse geocoding the goal.
	 * On a reverse geocoding error the spinner is closed and no transit search is made.
	 */
	@Override
	public void onGetAddrResult(MKAddrInfo result, int error) {
		if (error != 0 || result == null) {
			this.activity.showToast("搜索路线失败");
			this.activity.progressDialog.dismiss();
			return;
		}
		// The city sets the transit search area; start and goal are read from the activity at the
		// moment this callback runs.
		String city = result.addressComponents.city;
		MKSearch search = new MKSearch();
		search.init(((GarsavioApp) this.activity.getApplication()).getMapManager(),
				this.activity.searchListener);
		MKPlanNode startNode = new MKPlanNode();
		startNode.name = null;
		startNode.pt = this.activity.startPoint;
		MKPlanNode endNode = new MKPlanNode();
		endNode.name = null;
		endNode.pt = this.activity.goalPoint;
		if (search.transitSearch(city, startNode, endNode) != 0) {
			this.activity.showToast("搜索路线失败");
			this.activity.progressDialog.dismiss();
		}
	}

	/**
	 * Left empty: the shown code issues only driving, reverse-geocoding and transit searches.
	 */
	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int arg1) {
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
		if (error == 0) {
			// Message 3 marks a driving result; its object is the result, or null when error is
			// nonzero.
			Message msg = this.activity.resultHandler.obtainMessage(3, result);
			this.activity.resultHandler.sendMessage(msg);
		} else {
			Message msg = this.activity.resultHandler.obtainMessage(3, null);
			this.activity.resultHandler.sendMessage(msg);
		}
	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int arg1, int arg2) {
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult result, int arg1) {
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
		if (error == 0) {
			// Message 4 marks a transit result, with a null object when error is nonzero.
			Message msg = this.activity.resultHandler.obtainMessage(4, result);
			this.activity.resultHandler.sendMessage(msg);
		} else {
			Message msg = this.activity.resultHandler.obtainMessage(4, null);
			this.activity.resultHandler.sendMessage(msg);
		}
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
	}
}
