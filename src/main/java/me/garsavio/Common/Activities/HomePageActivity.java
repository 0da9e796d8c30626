/*
 * Builds the older home screen: a rotating image pager or a fallback logo, the clinic grid, a
 * search button and an input area. Small listener classes each hold a reference back to this
 * activity. onCreate lays out the screen from cached data and probes the camera. onResume runs a
 * one-time update check once a network is available and restarts pager scrolling, which onPause
 * stops. The update dialog's two buttons hand the user's choice to UserInfoStore.
 */
package me.garsavio.Common.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.garsavio.GarsavioApp.GarsavioApp;
import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.Data.ClinicInfo;
import me.garsavio.Common.Data.IndexImage;
import me.garsavio.Common.View.ImageTag;
import me.garsavio.Common.View.RotatableImagesPager;
import me.garsavio.Common.View.OnImageClickListener;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.annotation.JsonModel;
import me.garsavio.Common.cache.DailyRequestCache;
import me.garsavio.Common.cache.IndexImageCache;
import me.garsavio.Common.cache.PinLock;
import me.garsavio.Common.cache.PushSettings;
import me.garsavio.Common.cache.UserInfoStore;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

/**
 * 主页activity。
 * <p>
 */
@JsonModel
@Route(url = "garsavio://clinic/home/")
public class HomePageActivity extends CYDoctorNetworkActivity {

    /**
     * Assigned only when there are no pager images, so it stays null while the pager is shown.
     */
    private WebImageView logoView;
    private View inputLayout = null;
    /**
     * Set true in onCreate and cleared only after a resume finds a usable network. The update
     * check therefore runs at most once per creation, but retries on later resumes while offline.
     */
    private boolean mHasUpdateAfterResume = false;
    private RotatableImagesPager mPager;
    private OnImageClickListener pagerListener = new HomePageImageListener(this);

    /**
     * Shows the update prompt with the given text. The positive button starts the download and the
     * negative one postpones the update.
     */
    private void showUpdateDlg(String note) {
        DialogInterface.OnClickListener listener1 = new UpdateConfirmListener(this);
        DialogInterface.OnClickListener listener2 = new UpdateLaterListener(this);
        new AlertDialog.Builder(this).setTitle(StringResources.update_title).setMessage(note).setPositiveButton(
                StringResources.to_continue, listener1).setNegativeButton(StringResources.update_later, listener2)
                .create().show();
    }

    /**
     * The list is used as it comes from the daily cache, and each tap goes through
     * ClinicItemClickListener.
     */
    private void showClinicGrid(ArrayList clinicList) {
        GridView clinicGridView = ((GridView) this.findViewById(ViewIds.clinic_grid));

        // 显示Clinic Grid.
        clinicGridView.setAdapter(new ClinicAdapter(this, clinicList));

        // Clinic Grid的单项被单击。
        clinicGridView.setOnItemClickListener(new ClinicItemClickListener(this));
    }

    /**
     * The index image is fetched once here and kept by the listener, which ignores it when it is
     * empty.
     */
    private void bindLogoClick() {
        IndexImage indexImage = DailyRequestCache.getInstance().getIndexImage2();
        logoView.setOnClickListener(new ImageClickListener(this, indexImage));
    }

    /**
     * Logs the navigation as an IndexActivity event, then opens the problem/mine route.
     * InputClickListener calls this.
     */
    final void openMyProblems() {
        HashMap<String, String> hash = new HashMap<String, String>();
        hash.put("to", "AskDoctorPaidProblemActivity");
        com.flurry.android.FlurryAgent.logEvent("IndexActivity", hash);
        Router.open(this, "garsavio://problem/mine/");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_home_page);
        mHasUpdateAfterResume = true;

        // The launch event is logged only when the device reports a network type other than
        // "none".
        String networkType = DeviceInfo.getInstance(this).getNetworkType();
        if (!"none".equals(networkType)) {
            HashMap<String, String> hash = new HashMap<String, String>();
            hash.put("network", networkType);
            hash.put("type", "direct");
            com.flurry.android.FlurryAgent.logEvent("LaunchApp", hash);
        }

        // init viewpager
        FrameLayout logoField = (FrameLayout) findViewById(ViewIds.index_logo_field);
        RelativeLayout pagerField = (RelativeLayout) findViewById(ViewIds.index_pager_area);

        IndexImageCache dbManager = IndexImageCache.getInstance(this);
        List imgList = dbManager.loadIndexImages();

        // The pager is built even when there are no images, so onPause and onResume can always
        // call setAutoScroll on it.
        mPager = new RotatableImagesPager(this, new ArrayList<ImageTag>(imgList), ViewIds.index_pager, ViewIds.dots,
                pagerListener);

        // Any stored image switches the header to the pager; only an empty list shows the logo.
        if (imgList.size() > 0) {
            logoField.setVisibility(View.GONE);
            pagerField.setVisibility(View.VISIBLE);
        } else {

            logoField.setVisibility(View.VISIBLE);
            pagerField.setVisibility(View.GONE);

            logoView = (WebImageView) findViewById(ViewIds.logo_img);
            logoView.setImageResource(DrawableIds.index_logo);

            // If downloads are on and a user token is stored, the token is loaded as the logo
            // image, the logo becomes clickable and the logo caption is hidden. In every other
            // case the bundled logo stays.
            if (PushSettings.getInstance(this).isDownloadEnabled()) {
                String token = PushSettings.getInstance(this).getUserToken();
                if (TextUtils.isEmpty(token)) {
                    logoView.setImageResource(DrawableIds.index_logo);
                } else {
                    logoView.setImageURL(token, this);
                    bindLogoClick();
                    findViewById(ViewIds.logo_text).setVisibility(View.GONE);
                }
            } else { // 用户禁用了全局下载
                logoView.setImageResource(DrawableIds.index_logo);
            }

        }

        ((TextView) this.findViewById(ViewIds.navigation_title)).setText("晴川健康");

        // Set search button.
        this.findViewById(ViewIds.search_btn).setOnClickListener(new SearchClickListener(this));

        inputLayout = findViewById(ViewIds.index_input_layout);
        inputLayout.setOnClickListener(new InputClickListener(this));
        // 加载科室列表。
        ArrayList<ClinicInfo> clinicList = DailyRequestCache.getInstance().getClinicList2();
        showClinicGrid(clinicList);

        // 检测摄像头是否可用
        try {
            // The test opens the camera and releases it at once. A RuntimeException marks the app
            // as having no camera, and nothing here sets the flag back to true.
            Camera.open().release();
        } catch (RuntimeException e) {
            GarsavioApp.hasCamera = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.flurry.android.FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Auto-scroll is paused while the screen is hidden and restarted at the end of every
        // onResume.
        mPager.setAutoScroll(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PinLock.setDisabled(false);
        if (mHasUpdateAfterResume) {
            ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
            // With no active or available network, the flag stays set and a toast asks the user to
            // set up the network, so the check repeats on the next resume.
            if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
                mHasUpdateAfterResume = false;
                // An unfinished earlier download gets a continue prompt. Otherwise the message is
                // the formatted new version, followed on a new line by the notes when they are
                // non-empty.
                if (UserInfoStore.getInstance(this).hasUpdate()) {
                    if (UserInfoStore.getInstance(this).hasUnfinishedDownload()) {
                        showUpdateDlg("检测到上次的更新未下载完成，是否继续下载?");
                    } else {
                        String notes = UserInfoStore.getInstance(this).getUpdateNotes();
                        String versionString = String.format(getString(StringResources.update_version),
                                UserInfoStore.getInstance(this).getNewVersion());
                        if (TextUtils.isEmpty(notes)) {
                            showUpdateDlg(versionString);
                        } else {
                            showUpdateDlg(versionString + "\n" + notes);
                        }
                    }
                }
            } else {
                Toast.makeText(this, "请设置网络", Toast.LENGTH_SHORT).show();
            }
        }
        mPager.setAutoScroll(true);
    }
}
