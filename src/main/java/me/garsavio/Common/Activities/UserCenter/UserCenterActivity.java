/*
 * Runs the user center screen. setupLayout wires each cell to a route or activity and tags the
 * three push rows "d", "n" and "s", which all share pushClickListener. A tap reaches
 * handleItemClick through UserCenterItemClickListener, then updatePushSetting, which sends the
 * toggle request behind dialog 2. onResume redraws everything that depends on account state: the
 * logged-in areas, the two count badges, the PIN cell text and the push switches. Logout and the
 * PIN dialog change that state, and a result under request code 98 clears the PIN.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import me.garsavio.GarsavioApp.AppInfo;
import me.garsavio.Common.Activities.Account.GarsavioLoginActivity;
import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.annotation.JsonModel;
import me.garsavio.Common.cache.PinLock;
import me.garsavio.Common.cache.PushSettings;
import me.garsavio.Common.cache.UserInfoStore;
import me.garsavio.Common.dialog.PinCodeDialog;
import me.garsavio.Common.dialog.PinCodeListener;
import me.garsavio.Common.api.UserPushInfoRequest;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.Common.util.ViewClickBinder;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.StyleRes;
import me.garsavio.resources.ViewIds;

@JsonModel
@Route(url = "garsavio://usercenter/index/")
public class UserCenterActivity extends CYDoctorNetworkActivity
{
	@InjectView(name = "doctor_push")
    private View mPushDoctor;
    @InjectView(name = "news_push")
    private View mPushNews;
    @InjectView(name = "remind_push")
    private View mPushRemind;
    @InjectView(name = "doctor_push_devider")
    private View docPushDevider;
    @InjectView(name = "pin_code_cell")
    TextView mPinCodeCell;
    @InjectView(name = "username")
    private TextView usernameTextView;
    @InjectView(name = "login_area")
    private View loginFunctionArea;
    @InjectView(name = "unlogin_area")
    private View unLoginFunctionArea;
    /**
     * One listener instance serves all three push rows and tells them apart by the tags set in
     * setupLayout.
     */
    private android.view.View.OnClickListener pushClickListener = new UserCenterItemClickListener(this);

    public UserCenterActivity()
    {
    }

    /**
     * Each push row must contain a view with id push_button; flag chooses the on or off drawable.
     */
    private void setPushSwitch(View view, boolean flag)
    {
        ((ImageView)view.findViewById(ViewIds.push_button)).setImageResource(flag ? DrawableIds.switch_on : DrawableIds.switch_off);
    }

    /**
     * The target state is 1 when the tagged push type is now off and 0 when it is on. For example,
     * tag "n" with news push on sends 0, and an unrecognised tag always sends 1. Dialog 2 stays up
     * while UserCenterInfoCallback waits for the result.
     */
    private void updatePushSetting(String s)
    {
        // 1 turns the push type on, 0 turns it off
        int i = 0;
        showDialog(2);
        PushSettings pushsettings = PushSettings.getInstance(this);
        if(s.equals("d"))
        {
            if(!pushsettings.isDocPushEnabled())
                i = 1;
        } else
        if(s.equals("n"))
        {
            if(!pushsettings.isNewsPushEnabled())
                i = 1;
        } else
        if(s.equals("s"))
        {
            if(!pushsettings.isShortNewsPushEnabled())
                i = 1;
        } else
        {
            i = 1;
        }
        // The request sends itself through this activity's request manager.
        UserPushInfoRequest userpushinforequest = new UserPushInfoRequest(s, i, new UserCenterInfoCallback(this));
        userpushinforequest.send(getRequestManager());
    }

    /**
     * Called by UserCenterItemClickListener with the tapped push row's tag.
     */
    static void handleItemClick(UserCenterActivity activity, String tag)
    {
        activity.updatePushSetting(tag);
    }

    /**
     * The logged-in and logged-out areas are never shown together. The doctor push row and its
     * divider appear only when logged in, while the news and remind rows always stay.
     */
    private void setLoggedInView(boolean flag)
    {
    	loginFunctionArea.setVisibility(flag ? View.VISIBLE : View.GONE);
    	unLoginFunctionArea.setVisibility(flag ? View.GONE : View.VISIBLE);
        docPushDevider.setVisibility(!flag ? View.GONE : View.VISIBLE);
        mPushDoctor.setVisibility(!flag ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setupLayout(Bundle bundle)
    {
        super.setupLayout(bundle);
        setContentView(LayoutRes.activity_user_center);
        getTitleBar().setTitle(getString(StringResources.user_center));
        ((TextView)findViewById(ViewIds.version)).setText(AppInfo.getVersionName());
        TextView textview = (TextView)findViewById(ViewIds.update_text);
        // 0 is View.VISIBLE; with no new version the text keeps its layout visibility.
        if(UserInfoStore.getInstance(this).hasNewVersion())
            textview.setVisibility(0);
        // Login opens GarsavioLoginActivity with request code 0 and the extras "j8" and false.
        // Register and suggest also use code 0, and the other cells open plain routes.
        ViewClickBinder.bindActivityClickWithCode(this, ViewIds.login, 0, GarsavioLoginActivity.class, new Object[] {"j8", Boolean.valueOf(false)});
        ViewClickBinder.bindUrlClickWithCode(this, ViewIds.register, 0, "garsavio://account/register/", new Object[0]);
        ViewClickBinder.bindUrlClick(this, ViewIds.clinic_order_cell, "garsavio://problem/orders/");
        ViewClickBinder.bindUrlClick(this, ViewIds.my_balance_cell, "garsavio://usercenter/balance/");
        ViewClickBinder.bindUrlClick(this, ViewIds.login_favor_cell, "garsavio://usercenter/favors/");
        ViewClickBinder.bindUrlClick(this, ViewIds.unlogin_favor_cell, "garsavio://usercenter/favors/");
        ViewClickBinder.bindUrlClick(this, ViewIds.history_cell, "garsavio://problem/history/");
        ViewClickBinder.bindUrlClickWithCode(this, ViewIds.suggest_cell, 0, "garsavio://usercenter/suggest/", new Object[] {"k1", "about"});
        ViewClickBinder.bindUrlClick(this, ViewIds.statement_cell, "garsavio://usercenter/declare/");
        ViewClickBinder.bindUrlClick(this, ViewIds.other_apps_cell, "garsavio://usercenter/softwares/");
        ViewClickBinder.bindUrlClick(this, ViewIds.common_problems, "garsavio://usercenter/common_problems/");
        ViewClickBinder.bindUrlClick(this, ViewIds.personal_data_cell, "garsavio://usercenter/user/profile/");
        ViewClickBinder.bindActivityClick(this, ViewIds.input_invite_code_cell, ChannelPromotionActivity.class, new Object[0]);
        // The push rows and divider are looked up here directly. Tags are set before the
        // listeners, so any click already finds its tag.
        docPushDevider = findViewById(ViewIds.doctor_push_devider);
        mPushDoctor = findViewById(ViewIds.doctor_push);
        mPushNews = findViewById(ViewIds.news_push);
        mPushRemind = findViewById(ViewIds.remind_push);
        mPushNews.setTag("n");
        mPushRemind.setTag("s");
        mPushDoctor.setTag("d");
        mPushDoctor.setOnClickListener(pushClickListener);
        mPushNews.setOnClickListener(pushClickListener);
        mPushRemind.setOnClickListener(pushClickListener);
    }

    /**
     * A null argument falls back to the shared PushSettings instance, and each switch is redrawn
     * from its current enabled flag.
     */
    public void refreshPushInfo(PushSettings pushsettings)
    {
    	Log.e("refreshPushInfo","1");
        if(pushsettings == null)
            pushsettings = PushSettings.getInstance(this);
        setPushSwitch(mPushDoctor, pushsettings.isDocPushEnabled());
        setPushSwitch(mPushNews, pushsettings.isNewsPushEnabled());
        setPushSwitch(mPushRemind, pushsettings.isShortNewsPushEnabled());
    }

    @ClickBinding(names = "update_text")
    public void gotoUpgrade(View view)
    {
        UserInfoStore userinfostore = UserInfoStore.getInstance(this);
        // While a download is running, a short toast is shown instead of starting a second one.
        if(userinfostore.isDownloading())
            Toast.makeText(this, "\u6b63\u5728\u4e0b\u8f7d\u65b0\u7248\u672c", 0).show();
        else
            userinfostore.startDownload();
    }
    @ClickBinding(names = "logout")
    public void logout(View view)
    {
        // For account type 1, CookieClearTask runs on a new thread so the click handler does not
        // wait; the remaining steps are local.
        if(AccountManager.getInstance(this).getAccountType() == 1)
            (new Thread(new CookieClearTask(this))).start();
        AccountManager.getInstance(this).setLoggedIn(false);
        setLoggedInView(false);
        // Resetting both counters to 0 keeps onResume from showing the badges again, since it
        // shows each only when nonzero. 8 is View.GONE.
        AccountManager.getInstance(this).setLastIndex(0);
        AccountManager.getInstance(this).setRetryCount(0);
        findViewById(ViewIds.history_badge).setVisibility(8);
        findViewById(ViewIds.clinic_order_badge).setVisibility(8);
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent)
    {
        // Request code 98 with -1 (RESULT_OK) clears the stored PIN and resets the PIN label;
        // other request codes go to the base.
        if(i == 98)
        {
            if(j == -1)
            {
                PinLock.setPinCode(this, null);
                ((TextView)findViewById(ViewIds.pin_code_text)).setText(StringResources.set_my_pin_code);
            }
        } else
        {
            super.onActivityResult(i, j, intent);
        }
    }

    @ClickBinding(names = "pin_code_cell")
    public void onClickPinCode(View view)
    {
        // With a PIN already set, the dialog verifies it through UserCenterPinCallback; otherwise
        // it collects a new one through SetPinCallback.
        boolean flag = PinLock.hasPinCode(this);
        PinCodeListener pincodelistener;
        PinCodeDialog pincodedialog;
        if(flag)
            pincodelistener = new UserCenterPinCallback(this);
        else
            pincodelistener = new SetPinCallback(this);
        pincodedialog = new PinCodeDialog(this, StyleRes.cyDialogTheme, pincodelistener);
        if(flag)
            pincodedialog.setVerifyMode(true);
        pincodedialog.show();
    }

    @Override
    protected Dialog onCreateDialog(int i)
    {
        Object obj;
        switch(i)
        {
        default:
            obj = super.onCreateDialog(i);
            break;

        // Neither progress dialog gets a cancel listener. Dialog 2 is the one raised by
        // updatePushSetting.
        case 1:
            obj = DialogFactory.createProgressDialog(this, getString(StringResources.loading), null);
            break;

        case 2:
            obj = DialogFactory.createProgressDialog(this, "\u6b63\u5728\u66f4\u6539\u63a8\u9001\u8bbe\u7f6e", null);
            break;
        }
        return ((Dialog) (obj));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        AccountManager accountmanager = AccountManager.getInstance(this);
        // This runs on every resume, so returning from the login screen updates the visible areas.
        setLoggedInView(accountmanager.isLoggedIn());
        Button button = (Button)findViewById(ViewIds.history_badge);
        Button button1 = (Button)findViewById(ViewIds.clinic_order_badge);
        // Both badges are hidden first and shown again only for nonzero counts, so a count that
        // drops to 0 leaves no stale badge. For example, lastIndex 3 shows the history badge with
        // the text "3".
        button.setVisibility(View.GONE);
        button1.setVisibility(View.GONE);
        if(accountmanager.isLoggedIn())
        {
            usernameTextView.setText((new StringBuilder("账号:")).append(AccountManager.getInstance(this).getDisplayName()).toString());
            if(accountmanager.getLastIndex() != 0)
            {
                button.setVisibility(View.VISIBLE);
                button.setText((new StringBuilder()).append(accountmanager.getLastIndex()).toString());
            }
            if(accountmanager.getRetryCount() != 0)
            {
                button1.setVisibility(View.VISIBLE);
                button1.setText((new StringBuilder()).append(accountmanager.getRetryCount()).toString());
            }
        }
        // The PIN cell offers delete when a PIN exists and set otherwise.
        mPinCodeCell.setText(PinLock.hasPinCode(this) ? StringResources.del_my_pin_code : StringResources.set_my_pin_code);
        // A push settings sync is requested, then the switches are drawn from local settings
        // through refreshPushInfo with null.
        PushSettings.getInstance(this).syncFromServer();
        refreshPushInfo((PushSettings) null);
    }
}
