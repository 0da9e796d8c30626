/*
 * Runs the newer home screen, whose views and click handlers are wired by annotations on its
 * fields. Each resume refreshes a notification banner from the shared HomePageNotificationManager.
 * Tapping the banner opens that notification's intent, drops the first queued notification and
 * refreshes again. Tapping the input area opens the problem/init route.
 */
package me.garsavio.Common.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import me.garsavio.Common.Activities.Base.CYDoctorActivity40;
import me.garsavio.Common.Data.HomePageNotificationManager;
import me.garsavio.Common.annotation.JsonModel;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.annotation.Layout;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;

/**
 * 主页activity。
 * <p>
 */
@JsonModel
@Route(url = "garsavio://clinic/home_40/")
@Layout(idStr = "activity_home_40")
public class HomePageActivity40 extends CYDoctorActivity40 {

    /**
     * The click attributes name textInput and viewNotification as strings, so renaming either
     * method means changing these strings too.
     */
    @InjectView(name = "home_linearlayout_input", click = "textInput")
    private View mInputLayout;

    @InjectView(name = "home_relativelayout_notification", click = "viewNotification")
    private View mNotificationLayout;

    @InjectView(name = "home_textview_notification")
    private TextView mNotificationText;

    private void refreshNotificationBanner() {
        Pair<String, Intent> notification = HomePageNotificationManager.sharedInstance().getNotification();
        // The shown pair is kept so that a later tap opens the same intent the banner displays.
        this.notificationPair = notification;
        if (notification != null) {
            mNotificationText.setText(notification.first);
            mNotificationLayout.setVisibility(View.VISIBLE);
        } else {
            mNotificationLayout.setVisibility(View.GONE);
        }
     }

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        setTitle("晴川随身健康");
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshNotificationBanner();
    }

    public void textInput(View v) {
        Router.open(this, "garsavio://problem/init/");
    }

    private Pair<String, Intent> notificationPair;

    public void viewNotification(View v) {
        if (this.notificationPair != null) {
            startActivity(notificationPair.second);
        }
        // The first notification is removed even when none was shown. The refresh then shows the
        // next notification or hides the banner.
        HomePageNotificationManager.sharedInstance().removeFirstNotification();
        refreshNotificationBanner();
    }
}
