/*
 * Shows one tip channel and lets the user subscribe, unsubscribe and share it. onCreate reads a
 * channel id and, when it is positive, requests the detail; ChannelDetailCallback stores the reply
 * in detail and calls showDetail, which fills the views and wires the buttons. Subscribing
 * branches on detail.subscribeType before submitSubscription sends the request. Each request shows
 * a progress dialog by id, built in onCreateDialog, and its callback dismisses that same id.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.View.NavigatorBar;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.dialog.BirthDatePickerDialog;
import me.garsavio.Common.dialog.PregnancyDatePickerDialog;
import me.garsavio.Common.api.InfoChannelDetail;
import me.garsavio.Common.api.InfoChannelDetailRequest;
import me.garsavio.Common.api.InfoChannelSubscribeRequest;
import me.garsavio.Common.api.WeiboRegisterRequest;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.Common.util.ShareCallback;
import me.garsavio.Common.util.ShareHelper;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.R;

import org.json.JSONException;
import org.json.JSONObject;

@Route(url = "garsavio://mediacenter/tip/channel/detail/")
public class TipChannelDetailActivity extends CYDoctorNetworkActivity
        implements SubscriptionSubmitter, ShareCallback {

    private NavigatorBar navigatorBar;
    LinearLayout subscribedLayout;
    LinearLayout noSubscribedLayout;
    int channelId;
    /**
     * Null until ChannelDetailCallback stores a reply. showDetail, handleSubscribeType and
     * onSuccess dereference it, so they need a loaded detail.
     */
    InfoChannelDetail detail;
    /**
     * onCreate registers this activity as the helper's callback, and onActivityResult forwards
     * every result to it.
     */
    ShareHelper shareHelper = new ShareHelper(this);

    /**
     * Both null means the preferences are unread; after loadSinaCredentials reads them, with
     * empty-string defaults, later calls skip the read.
     */
    private String wb_token = null;
    private String wb_user = null;
    /**
     * Seeds for the pregnancy date dialog, cleared before id 20502 is shown. Activity.showDialog
     * builds a dialog only on the first use of an id, so these reach the picker only then.
     */
    private String dialogValue1;
    private String dialogValue2;
    String shareText;
    private String inputValue;

    /**
     * The argument order (birth, menses, due) differs from the key order. With birth b, menses m
     * and due c, the object holds confinement_date c, menses_date m and child_birth_date b. If a
     * put throws, the empty string is returned, which submitSubscription treats as failure.
     */
    private String formatDateArgsAsJsonString(String birthdate, String mensesdate, String dueday) {
        String s = "";
        JSONObject json = new JSONObject();
        try {
            json.put("confinement_date", dueday);
            json.put("menses_date", mensesdate);
            json.put("child_birth_date", birthdate);
            s = json.toString();
        } catch(JSONException e) {
        }

        return s;
    }

    final void loadChannelDetail() {
        // ChannelDetailCallback dismisses id 34424 on both outcomes, so the dialog closes however
        // the request ends.
        this.showDialog(34424);
        this.getRequestManager().sendRequest(new InfoChannelDetailRequest(this.channelId, new ChannelDetailCallback(this)));
    }

    final void subscribeChannel(int channelID) {
        this.showDialog(12309);
        // The third argument is 1, as in submitSubscription, against 0 in unsubscribeChannel; the
        // reply goes to TipChannelDetailSubscribeViewCallback.
        this.getRequestManager().sendRequest(new InfoChannelSubscribeRequest(channelID, "", 1, new TipChannelDetailSubscribeViewCallback(this)));
    }

    /**
     * The layout fields are looked up here, so DeleteSubscriptionCallback can toggle them only
     * after a first render.
     */
    final void showDetail() {
        this.navigatorBar.setTitle(this.detail.title);
        ((TextView) this.findViewById(R.id.course_detail_info)).setText(this.detail.description);
        ((WebImageView) this.findViewById(R.id.course_image_large)).setImageURL(this.detail.imageUrl, this);
        this.noSubscribedLayout = (LinearLayout) this.findViewById(R.id.no_subscribed_layout);
        this.subscribedLayout = (LinearLayout) this.findViewById(R.id.subscribed_layout);
        this.noSubscribedLayout.setVisibility(this.detail.isSubscribed ? 8 : 0);
        this.subscribedLayout.setVisibility(this.detail.isSubscribed ? 0 : 8);
        RelativeLayout channelInfoLayout = (RelativeLayout) this.findViewById(R.id.short_news_channel_info);
        // Without short news the block is GONE, and its share button gets no listener.
        if(this.detail.shortNews == null) {
            channelInfoLayout.setVisibility(8);
        }
        else {
            channelInfoLayout.setVisibility(0);
            ((WebImageView) channelInfoLayout.findViewById(R.id.shortnews_course_icon)).setImageURL(this.detail.iconUrl, this);
            ((TextView) channelInfoLayout.findViewById(R.id.shortnews_content)).setText(this.detail.shortNews.content);
            ((TextView) channelInfoLayout.findViewById(R.id.share_button)).setOnClickListener(new TipChannelDetailShareClickListener(this));
        }

        ((TextView) this.findViewById(R.id.subscribe)).setOnClickListener(new TipChannelDetailToggleClickListener(this));
        ((TextView) this.findViewById(R.id.delete)).setOnClickListener(new TipChannelDetailActionClickListener(this));
        ((TextView) this.findViewById(R.id.share)).setOnClickListener(new TipChannelDetailAltShareClickListener(this));
    }

    private void loadSinaCredentials() {
        if(this.wb_token == null && this.wb_user == null) {
            SharedPreferences preferences = this.getSharedPreferences("garsavio_3party_login", 0);
            this.wb_token = preferences.getString("sina_token", "");
            this.wb_user = preferences.getString("sina_user", "");
        }
    }

    /**
     * i clears inputValue and opens dialog 20501, p clears both dialog values and opens 20502, and
     * d subscribes at once with empty dates. Any other value, null included, only shows an
     * unsupported toast.
     */
    public void handleSubscribeType(int id) {
        String type = this.detail.subscribeType;
        if("i".equals(type)) {
            this.inputValue = "";
            showDialog(20501);
        }
        else if("p".equals(type)) {
            this.dialogValue1 = "";
            this.dialogValue2 = "";
            showDialog(20502);
        }
        else if("d".equals(type)) {
            submitSubscription("d", "", "", "");
        }
        else {
            Toast.makeText(this, "暂不支持该订阅,请更新最新版", 0).show();
        }
    }

    @Override
    public void submitSubscription(String dateType, String dateMonthAndDay, String mensesDate, String confinementDate) {
        String text;
        // Every type except d needs a non-empty JSON payload; an empty one aborts with a toast
        // before any dialog or request.
        if(!dateType.equals("d")) {
            text = this.formatDateArgsAsJsonString(dateMonthAndDay, mensesDate, confinementDate);
            if(TextUtils.isEmpty(text)) {
                Toast.makeText(this, "订阅失败", 0).show();
                return;
            }
        }
        else {
            text = "";
        }

        this.showDialog(12309);
        this.getRequestManager().sendRequest(new InfoChannelSubscribeRequest(this.channelId, text, 1, new TipChannelDetailSubscribeCallback(this)));
    }

    public void unsubscribeChannel(int channelId) {
        this.showDialog(4117);
        this.getRequestManager().sendRequest(new InfoChannelSubscribeRequest(channelId, "", 0, new DeleteSubscriptionCallback(this)));
    }

    @Override
    public void onError(String login) {
    }

    @Override
    public void onSuccess() {
        this.loadSinaCredentials();
        // Sends a WeiboRegisterRequest for detail.weiboUid only when a Sina token is stored and
        // weiboFollowed is false. No listener is attached, so its result is not seen here.
        if(!TextUtils.isEmpty(this.wb_token) && !this.detail.weiboFollowed) {
            this.getRequestManager().sendRequest(new WeiboRegisterRequest(this.detail.weiboUid, this.wb_token, this.wb_user, null));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.shareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.channel_info_detail_view);
        this.navigatorBar = new NavigatorBar(this);
        this.shareHelper.setCallback(this);
        // A missing extra yields -1, which fails the check below, so the screen shows a toast and
        // finishes without a request.
        this.channelId = this.getIntent().getIntExtra("z0", -1);
        if(this.channelId > 0) {
            this.loadChannelDetail();
        }
        else {
            Toast.makeText(this, "暂无信息", 0).show();
            this.finish();
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Ids 4117, 12309 and 34424 give progress dialogs, each with its own cancel listener, and
        // 20501 and 20502 give seeded date pickers; any other id gets the base class dialog.
        switch(id) {
            case 4117: {
                dialog = DialogFactory.createProgressDialog(this, this.getString(R.string.delete_subscription), new TipChannelDetailCancelExitListener(this));
                break;
            }
            case 12309: {
                dialog = DialogFactory.createProgressDialog(this, this.getString(R.string.add_subscription), new TipChannelDetailCancelFinisher(this));
                break;
            }
            case 20501: {
                dialog = new BirthDatePickerDialog(this, this, this.inputValue).getDialog();
                break;
            }
            case 20502: {
                dialog = new PregnancyDatePickerDialog(this, this, this.dialogValue1, this.dialogValue2).getDialog();
                break;
            }
            case 34424: {
                dialog = DialogFactory.createProgressDialog(this, this.getString(R.string.loading), new TipChannelDetailCancelHandler(this));
                break;
            }
            default: {
                dialog = super.onCreateDialog(id);
                break;
            }
        }

        return dialog;
    }
}
