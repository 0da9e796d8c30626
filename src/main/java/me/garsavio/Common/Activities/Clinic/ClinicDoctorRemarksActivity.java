/*
 * Shows a doctor's rating details and remarks from data passed entirely in intent extras, with no
 * network call of its own. handleIntent copies scalar extras into fields and parses three JSON
 * array strings into the remark, star-rating and phone-hour lists. applyInjections creates the
 * footer panel hidden. loadData then pushes the header values into the adapter, hands the remarks
 * to a ListLoadCallback as if they were a request result, and fills and shows the footer. loadData
 * dereferences footerView, so it must run after applyInjections.
 */
package me.garsavio.Common.Activities.Clinic;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.Common.Activities.Base.ListLoadCallback;
import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.Data.ClinicDoctorDetail;
import me.garsavio.Common.Data.ClinicDoctorDetail$StarRating;
import me.garsavio.Common.Data.PhoneHour;
import me.garsavio.Common.Data.UserRemark;
import me.garsavio.Common.adapter.ClinicDoctorRemarksAdapter;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.Common.View.AskActionListener;
import me.garsavio.Common.View.AskButtonsPanel;
import me.garsavio.resources.LayoutRes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(url = "garsavio://clinic/doctor/assessment/")
public class ClinicDoctorRemarksActivity extends RefreshableNLoadMoreListActivity {
    String clinicName;
    protected String doctorId;
    protected String doctorName;
    private boolean showFooter;
    private double averageScore;
    private int rankIndex;
    private String hospitalName;
    /**
     * Filled only by handleIntent, from the "g2" extra.
     */
    private ArrayList remarks = new ArrayList();
    /**
     * Parsed from the "g3" extra and passed to the adapter in loadData.
     */
    private ArrayList starRatings = new ArrayList();
    /**
     * Stays null until applyInjections creates the panel.
     */
    private AskButtonsPanel footerView = null;
    /**
     * Parsed from the "g4" extra and handed to the footer in loadData.
     */
    private ArrayList phoneHours = new ArrayList();
    private String filterText;
    int type;
    int goodCount;
    int badCount;

    @Override
    protected ApiRequest buildRequest(int start, int count) {
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) {
        Bundle arguments = intent.getExtras();
        this.type = arguments.getInt("f2");
        this.clinicName = arguments.getString("g8");
        this.doctorId = arguments.getString("f4");
        this.doctorName = arguments.getString("f5");
        this.rankIndex = arguments.getInt("f9");
        this.hospitalName = arguments.getString("g0");
        this.averageScore = arguments.getDouble("g1");
        this.goodCount = arguments.getInt("g5");
        this.badCount = arguments.getInt("g6");
        this.filterText = arguments.getString("g7");
        this.showFooter = arguments.getBoolean("fb", false);
        String remarksArguments = arguments.getString("g2");
        // A JSONException stops the loop and is swallowed, but items added before it stay. For
        // example, with three entries whose second is not an object, only the first remark is
        // kept.
        try {
            JSONArray jsonArray = new JSONArray(remarksArguments);
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject remarksObject = jsonArray.getJSONObject(index);
                UserRemark ur = new UserRemark().fromJSONObject(remarksObject);
                this.remarks.add(ur);
            }
        } catch (JSONException e) {
        }

        String starRatingArguments = arguments.getString("g3");
        try {
            JSONArray starRatingArray = new JSONArray(starRatingArguments);
            for (int index = 0; index < starRatingArray.length(); index++) {
                JSONObject starRatingObject = starRatingArray.getJSONObject(index);
                ClinicDoctorDetail$StarRating sr = new ClinicDoctorDetail$StarRating().fromJSONObject(starRatingObject);
                this.starRatings.add(sr);
            }
        } catch (JSONException e) {
        }

        String phoneHourArguments = arguments.getString("g4");
        try {
            JSONArray array = new JSONArray(phoneHourArguments);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                PhoneHour phoneHour = new PhoneHour().fromJSONObject(object);
                phoneHours.add(phoneHour);
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void loadData(boolean onlyLoadLatest, boolean loadMore) {
        ListLoadCallback remarksLoadCallback = new ListLoadCallback(this, false);
        ClinicDoctorRemarksAdapter remarksAdapter = (ClinicDoctorRemarksAdapter) adapter;
        remarksAdapter.setDoctorName(doctorName);
        remarksAdapter.setDoctorTitle(hospitalName);
        remarksAdapter.setMark(averageScore);
        remarksAdapter.setTotalAssess(rankIndex);
        remarksAdapter.addStarRatings(starRatings);
        remarksAdapter.setPortraitUrl(clinicName);
        // The remarks go through the shared list callback with a null request, so they are shown
        // as one complete page.
        remarksLoadCallback.onResult(null, new Result(this.remarks));
        // All remarks are already present, so paging is turned off.
        this.refreshView.getListView().setLoadMoreEnabled(false);

        // 20 density-independent units converted to pixels. For example, density 2.0 gives 40.
        int estimatedPadding = (int) (20.0F * DeviceInfo.getInstance(this).getDensity());
        // Header height is the measured title bar height plus the padding plus the adapter's card
        // height. For example, 96 + 40 + 300 = 436, and a screen width of 1080 then gives a dialog
        // height of 644.
        int estimatedHeaderHeight = getTitleBar().getBarView().getMeasuredHeight() + estimatedPadding;
        estimatedHeaderHeight += ((ClinicDoctorRemarksAdapter) this.adapter).getCardHeight();
        this.footerView.setDialogHeight(DeviceInfo.getInstance(this).getScreenWidth() - estimatedHeaderHeight);
        this.footerView.setPhonePrice(this.goodCount);
        this.footerView.setTextPrice(this.badCount);
        this.footerView.setDoctors(this.phoneHours);
        this.footerView.setProblemDesc(this.filterText);
        // 0 is the value of View.VISIBLE, so the footer bar appears only once loadData has filled
        // it.
        this.footerView.setBarVisibility(0);
        this.footerView.setListener(this.createScrollListener());
        this.footerView.setGuahaoVisible(this.showFooter);
    }

    @Override
    protected int getListLayoutId() {
        return LayoutRes.activity_clinic_doctor_home;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new ClinicDoctorRemarksAdapter(this);
    }

    /**
     * A hook that subclasses may override to supply a different footer listener.
     */
    protected AskActionListener createScrollListener() {
        return new DoctorRemarksPayListener(this);
    }

    @Override
    public void applyInjections() {
        super.applyInjections();
        refreshView.getListView().setRefreshEnabled(false);
        getTitleBar().setTitle("评价详情");
        this.footerView = new AskButtonsPanel(this);
        // 8 is the value of View.GONE, so the footer stays hidden until loadData fills it.
        this.footerView.setBarVisibility(8);
    }
}
