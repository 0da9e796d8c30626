/*
 * Handles the doctor home load result for ClinicDoctorHomeActivity and forwards errors unchanged
 * to the list callback. On success it stores the ClinicDoctorDetail on the activity and gives it
 * to the card adapter. The classic problems go to the callback as a new Result to fill the list.
 * The header is then set to mode 0, sized, and given prices, hours and cost text.
 */
package me.garsavio.Common.Activities.Clinic;

import java.util.ArrayList;

import me.garsavio.Common.Activities.Base.ListLoadCallback;
import me.garsavio.Common.Data.ClinicDoctorDetail;
import me.garsavio.Common.adapter.ClinicDoctorCardAdapter;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.Common.View.LoadState;

class DoctorHomeLoadListener implements RequestListener {
    final ClinicDoctorHomeActivity homeActivity;
    final ListLoadCallback callback;

    DoctorHomeLoadListener(ClinicDoctorHomeActivity clinicDoctorHomeActivity, ListLoadCallback g7ListLoadCallback) {
        this.homeActivity = clinicDoctorHomeActivity;
        this.callback = g7ListLoadCallback;
    }

    @Override
    public void onError(ApiRequest apiRequest, Exception exception) {
        this.callback.onError(apiRequest, exception);
    }

    @Override
    public void onResult(ApiRequest apiRequest, Result result) {
        ClinicDoctorDetail doctorDetail = (ClinicDoctorDetail) result.getValue();
        this.homeActivity.doctorDetail = doctorDetail;
        ArrayList classicProblems = doctorDetail.getClassicProblems();
        Result result2 = new Result(classicProblems);
        ((ClinicDoctorCardAdapter) this.homeActivity.adapter).setDoctorDetail(doctorDetail);
        this.callback.onResult(apiRequest, result2);
        this.homeActivity.headerView.setMode(0);
        this.homeActivity.refreshView.setLoadState(LoadState.IDLE);
        // Twenty dp converted to pixels is added to the measured title bar height and the card
        // height, and the sum is subtracted from the screen width. At density 2, a 96 px bar, a
        // 400 px card and a 1080 px width give 1080 - (400 + 96 + 40) = 544.
        int density = (int) (20.0f * DeviceInfo.getInstance(this.homeActivity).getDensity());
        int height = this.homeActivity.getTitleBar().getBarView().getMeasuredHeight() + density;
        int cardHeight = ((ClinicDoctorCardAdapter) this.homeActivity.adapter).getCardHeight() + height;
        this.homeActivity.headerView.setFillHeight(DeviceInfo.getInstance(this.homeActivity).getScreenWidth() - cardHeight);
        this.homeActivity.headerView.setTelPrice(doctorDetail.getTelPrice());
        this.homeActivity.headerView.setProPrice(doctorDetail.getProPrice());
        this.homeActivity.headerView.setClinicHours(doctorDetail.getClinicHours());
        this.homeActivity.headerView.setCostText(doctorDetail.getCostText());
    }
}
