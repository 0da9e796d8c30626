/*
 * Shows a clinic doctor's home page as a single list under an ask-buttons header, without paging.
 * buildRequest sends one doctor detail request, and its DoctorHomeLoadListener wraps a
 * ListLoadCallback that replaces the list. doctorDetail, which openReplies and openAssessment
 * read, must be set before either runs. The title button shows the doctor's favorite state from
 * NewsCache, and toggleFavorite flips that state and relabels the button.
 */
package me.garsavio.Common.Activities.Clinic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.Common.Activities.Base.ListLoadCallback;
import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.Data.ClinicDoctorDetail;
import me.garsavio.Common.Data.ClinicDoctorDetail$StarRating;
import me.garsavio.Common.Data.PhoneHour;
import me.garsavio.Common.Data.UserRemark;
import me.garsavio.Common.adapter.ClinicDoctorCardAdapter;
import me.garsavio.Common.adapter.ClinicDoctorCardListener;
import me.garsavio.Common.cache.NewsCache;
import me.garsavio.Common.api.ClinicDoctorDetailRequest;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.View.AskActionListener;
import me.garsavio.Common.View.AskButtonsPanel;
import me.garsavio.resources.LayoutRes;

import org.json.JSONArray;

/**
 * 门诊医生主页。
 */
@Route(url = "garsavio://clinic/doctor/")
public class ClinicDoctorHomeActivity extends RefreshableNLoadMoreListActivity {
    /**
     * Doctor id from extra f4; it keys the detail request, the favorite state and every route
     * opened from here.
     */
    protected String doctorId;
    /**
     * From extra h17, default false; it is passed to the assessment page as fb.
     */
    protected boolean fromClinic = false;
    /**
     * Null until set elsewhere; openReplies and openAssessment call methods on it.
     */
    protected ClinicDoctorDetail doctorDetail = null;
    protected AskButtonsPanel headerView = null;
    /**
     * Created with the activity and handed to the adapter that createAdapter builds.
     */
    private ClinicDoctorCardListener listener = new DoctorHomeActionListener(this);

    /**
     * Toggles the state first and then reads it back from the cache, so the button label matches
     * the stored state. One fixed label is used when the doctor is favored and another when not.
     */
    final void toggleFavorite() {
        Context ctx = ClinicDoctorHomeActivity.this.getApplicationContext();
        NewsCache.getInstance(ctx).toggleFavorite(doctorId, null);
        boolean isFavor = NewsCache.getInstance(this.getApplicationContext()).isFavored(doctorId);
        String title = isFavor ? "\u53d6\u6d88\u6536\u85cf" : "\u6536\u85cf";
        getTitleBar().setRightButton(title, new DoctorHomeButtonClickListener(this));
    }

    /**
     * page and pageSize are ignored: the whole page comes from one detail request, and its
     * callback always replaces the list, since append is false.
     */
    @Override
    protected ApiRequest buildRequest(int page, int pageSize) {
        ListLoadCallback cb = new ListLoadCallback(ClinicDoctorHomeActivity.this, false);
        ApiRequest r = new ClinicDoctorDetailRequest(doctorId, new DoctorHomeLoadListener(this, cb));
        return r;
    }

    /**
     * Extras must be present: doctorId comes from f4 and fromClinic from h17, which defaults to
     * false.
     */
    @Override
    protected void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        doctorId = extras.getString("f4");
        fromClinic = extras.getBoolean("h17", false);
    }

    @Override
    protected int getListLayoutId() {
        return LayoutRes.activity_clinic_doctor_home;
    }

    @Override
    protected AdapterView.OnItemClickListener getItemClickListener() {
        return new ClassicProblemClickListener(this);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        ClinicDoctorCardAdapter adapter = new ClinicDoctorCardAdapter(this);
        adapter.setListener(listener);
        return adapter;
    }

    /**
     * Supplies the listener that the header panel uses for its ask actions; subclasses can return
     * their own.
     */
    protected AskActionListener createHeaderView() {
        return new DoctorHomePayListener(this);
    }

    /**
     * Opens the replies page with the doctor's id and name and the clinic id; doctorDetail must
     * already be loaded.
     */
    protected void openReplies() {
        Router.open(this, "garsavio://clinic/doctor/replies/", new Object[]{
                "f4", doctorId,
                "f5", doctorDetail.getDoctorName(),
                "f2", doctorDetail.getClinicId(),
        });
    }

    public ClinicDoctorDetail getDoctorDetail() {
        return doctorDetail;
    }

    protected String getDoctorId() {
        return doctorId;
    }

    protected boolean isFromClinic() {
        return fromClinic;
    }

    /**
     * Turns the clinic hours, user remarks and star ratings into JSON array strings, so they can
     * travel as route parameters with the other detail fields. An empty list becomes the string
     * "[]".
     */
    protected void openAssessment() {
        ArrayList<PhoneHour> hours = doctorDetail.getClinicHours();
        JSONArray hoursJson = new JSONArray();
        for (PhoneHour hour: hours) {
            hoursJson.put(hour.toJSONObject());
        }
        
        ArrayList<UserRemark> remarks = doctorDetail.getUserRemarks();
        JSONArray remarksJson = new JSONArray();
        for (UserRemark remark: remarks) {
            remarksJson.put(remark.toJSONObject());
        }
        
        ArrayList<ClinicDoctorDetail$StarRating> starRatings = doctorDetail.getStarRatings();
        JSONArray starRatingsJson = new JSONArray();
        for (ClinicDoctorDetail$StarRating sr: starRatings) {
            starRatingsJson.put(sr.toJSONObject());
        }

        Router.open(this, "garsavio://clinic/doctor/assessment/", new Object[]{
                "f4", doctorId,
                "f5", doctorDetail.getDoctorName(),
                "f9", doctorDetail.getAssessNum(),
                "g1", doctorDetail.getStars(),
                "g5", doctorDetail.getTelPrice(),
                "g6", doctorDetail.getProPrice(),
                "g0", doctorDetail.getTitle(),
                "g7", doctorDetail.getCostText(),
                "f2", doctorDetail.getClinicId(),
                "g8", doctorDetail.getPortraitImageUrl(),
                "g4", hoursJson.toString(),
                "g2", remarksJson.toString(),
                "g3", starRatingsJson.toString(),
                "fb", fromClinic
        });
    }

    /**
     * Runs after the base setup. It sets the title and the favorite button from NewsCache, and
     * turns off pull refresh and load more because buildRequest has no paging. It then builds the
     * header panel with its bar hidden and setGuahaoVisible(false).
     */
    @Override
    public void applyInjections() {
        super.applyInjections();

        getTitleBar().setTitle("\u533b\u751f\u9996\u9875");
        String title = NewsCache.getInstance(this.getApplicationContext()).isFavored(doctorId) ? "\u53d6\u6d88\u6536\u85cf" : "\u6536\u85cf";
        getTitleBar().setRightButton(title, new DoctorHomeTitleClickListener(this));
        getTitleBar().setRightButtonVisibility(0);
        refreshView.getListView().setRefreshEnabled(false);
        refreshView.getListView().setLoadMoreEnabled(false);
        headerView = new AskButtonsPanel(this);
        headerView.setBarVisibility(View.GONE);
        headerView.setListener(createHeaderView());
        headerView.setGuahaoVisible(false);
    }
}
