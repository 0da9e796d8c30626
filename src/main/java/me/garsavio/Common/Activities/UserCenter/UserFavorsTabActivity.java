/*
 * Hosts five favourite lists (problems, news, diseases, doctors and hospitals) as embedded
 * activities inside a TabHost. A LocalActivityManager runs them, and every lifecycle call of this
 * activity is forwarded to it. Clicks on the five page views switch tabs and slide a cursor image
 * under the chosen one; an image matrix first centres the cursor in the first slot. A bottom view
 * is shown only while no account is logged in, and the login_button view opens the register route.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.app.LocalActivityManager;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TabHost;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.Common.util.ViewClickBinder;
import me.garsavio.G7Annotation.Utils.ClickBinder;
import me.garsavio.G7Annotation.Utils.ViewInjector;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://usercenter/favors/")
public class UserFavorsTabActivity extends CYDoctorActivity {
    /**
     * This is the horizontal inset that centres the cursor image within one slot. initCursor sets
     * it, and moveCursor uses it as the start position when moving away from tab 0.
     */
    private int cursorOffset;
    /**
     * Width in pixels of the switch_title_cursor drawable, read once in initCursor.
     */
    private int cursorWidth;
    /**
     * Runs the tab content activities; it is created in onCreate and receives each lifecycle call
     * below.
     */
    private LocalActivityManager localActivityManager;
    @InjectView(name = "my_collect_bottom")
    private View mBottomView;
    @InjectView(name = "cursor")
    private ImageView mCursorView;
    private TabHost tabHost;

    // Slides the cursor from the current tab to the given one; the width is split into five tabs.
    private void moveCursor(int index) {
        // The current tab is read before the caller switches tabs, so it marks the animation's
        // starting slot. The early return skips the animation when the same tab is clicked again.
        int currentTab = this.tabHost.getCurrentTab();
        if (index == currentTab) {
            return;
        }
        int tabWidth = DeviceInfo.getInstance(this.getApplicationContext()).getScreenHeight() / 5;
        // Tab 0 starts from the centring offset, while other tabs start from the left edge of
        // their slot. With 200 per slot and an offset of 70, moving from tab 3 to tab 1 animates
        // from 600 to 200.
        int fromX = currentTab == 0 ? this.cursorOffset : currentTab * tabWidth;
        Animation animation = new TranslateAnimation(fromX, index * tabWidth, 0.0f, 0.0f);
        // setFillAfter keeps the cursor at the end position after the 300 ms animation instead of
        // letting it snap back.
        animation.setFillAfter(true);
        animation.setDuration(300L);
        this.mCursorView.startAnimation(animation);
    }

    private void initCursor() {
        this.cursorWidth = BitmapFactory.decodeResource(this.getResources(), DrawableIds.switch_title_cursor).getWidth();
        // For example, a DeviceInfo value of 1000 gives 200 per slot, and a 60-pixel cursor gets
        // an offset of (200 - 60) / 2 = 70.
        this.cursorOffset = (DeviceInfo.getInstance(this.getApplicationContext()).getScreenHeight() / 5 - this.cursorWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(this.cursorOffset, 0.0f);
        this.mCursorView.setImageMatrix(matrix);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(LayoutRes.activity_user_favors);
        ViewInjector.injectViews(this, this);
        ClickBinder.bindClicks(this, this);
        ViewClickBinder.bindUrlClick(this, ViewIds.login_button, "garsavio://account/register/");
        // initCursor needs mCursorView, so it must run after injectViews.
        this.initCursor();
        this.tabHost = (TabHost)this.findViewById(android.R.id.tabhost);
        this.localActivityManager = new LocalActivityManager(this, false);
        // dispatchCreate must run before tabHost.setup receives the manager, because TabHost needs
        // it to start intent-based tab content.
        this.localActivityManager.dispatchCreate(bundle);
        this.tabHost.setup(this.localActivityManager);
        // The order of these tabs fixes the indexes the switch methods use: 0 problems, 1 news, 2
        // diseases, 3 doctors and 4 hospitals.
        this.tabHost.addTab(this.tabHost.newTabSpec("A").setIndicator("A", null).setContent(Router.buildIntent(this, "garsavio://usercenter/favors/problems/")));
        this.tabHost.addTab(this.tabHost.newTabSpec("B").setIndicator("B", null).setContent(Router.buildIntent(this, "garsavio://usercenter/favors/news/")));
        this.tabHost.addTab(this.tabHost.newTabSpec("C").setIndicator("C", null).setContent(Router.buildIntent(this, "garsavio://usercenter/favors/diseases/")));
        this.tabHost.addTab(this.tabHost.newTabSpec("D").setIndicator("D", null).setContent(Router.buildIntent(this, "garsavio://usercenter/favors/doctors/")));
        this.tabHost.addTab(this.tabHost.newTabSpec("E").setIndicator("E", null).setContent(Router.buildIntent(this, "garsavio://usercenter/favors/hospitals/")));
        this.getTitleBar().setTitle("\u6211\u7684\u6536\u85cf");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards destroy to the embedded tab activities, telling them whether this activity is
        // finishing.
        this.localActivityManager.dispatchDestroy(this.isFinishing());
    }

    @Override
    public void onPause() {
        super.onPause();
        this.localActivityManager.dispatchPause(this.isFinishing());
    }

    @Override
    public void onResume() {
        super.onResume();
        // 8 is View.GONE and 0 is View.VISIBLE. The check runs on every resume, so a login made
        // elsewhere hides the view on return.
        this.mBottomView.setVisibility(AccountManager.getInstance(this.getApplicationContext()).isLoggedIn() ? 8 : 0);
        this.localActivityManager.dispatchResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.localActivityManager.dispatchStop();
    }

    @ClickBinding(names = "disease_page")
    public void switchToDisease(View view) {
        // moveCursor runs before setCurrentTab because it reads the current tab as its start. If
        // the two calls were swapped, it would see the target tab and skip the animation.
        this.moveCursor(2);
        this.tabHost.setCurrentTab(2);
    }

    @ClickBinding(names = "doctor_page")
    public void switchToDoctor(View view) {
        this.moveCursor(3);
        this.tabHost.setCurrentTab(3);
    }

    @ClickBinding(names = "hospital_page")
    public void switchToHospital(View view) {
        this.moveCursor(4);
        this.tabHost.setCurrentTab(4);
    }

    @ClickBinding(names = "news_page")
    public void switchToNews(View view) {
        this.moveCursor(1);
        this.tabHost.setCurrentTab(1);
    }

    @ClickBinding(names = "problem_page")
    public void switchToProblem(View view) {
        this.moveCursor(0);
        this.tabHost.setCurrentTab(0);
    }
}
