/*
 * Handles the hospital home request of GuahaoHospitalHomeActivity. A non-null HospitalGuahaoInfo
 * is given the request's hospital id and passed to the adapter, and the list becomes idle. A null
 * value or an error shows an error status and ends both loading states.
 */
package me.garsavio.QDHealth.Activities.Guahao;

import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.HospitalGuahaoInfo;
import me.garsavio.QDHealth.R;

class HospitalHomeCallback implements RequestListener {
                
    final GuahaoHospitalHomeActivity activity;

    HospitalHomeCallback(GuahaoHospitalHomeActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onError(ApiRequest arg2, Exception arg3) {
        activity.loadingView.setStatusMessage(LoadState.ERROR, R.string.list_history_failed);
        // Both completion calls are made so the list leaves whichever loading state it was in.
        activity.loadingView.getListView().onRefreshComplete();
        activity.loadingView.getListView().onLoadMoreComplete();
    }

    @Override
    public void onResult(ApiRequest arg2, Result result) {
        HospitalGuahaoInfo info = (HospitalGuahaoInfo) result.getValue();
        if (info == null) {
            onError(arg2, null);
        } else {
            // The reply's hospital id is replaced with the one held in the request.
            info.getHospital().setHospitalId(activity.request.department.getHospitalId());            
            activity.adapter.setHospitalInfo(info);
            activity.loadingView.setStatus(LoadState.IDLE);
            activity.loadingView.getListView().setAdapter(activity.adapter);
        }
    }
    
}
