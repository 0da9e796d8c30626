/*
 * Shows the short-news tips of one channel. onCreate reads the channel id and title from the h3
 * and h4 extras, records whether an alert action opened the screen, sets up the title bar and
 * StateView, then calls loadList, whose reply goes to TipsListLoadCallback. showChannel renders
 * channelInfo through a new ShortNewsAdapter. Subscribing packs the dates into JSON and sends the
 * request behind progress dialog 3.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.View.StateView;
import me.garsavio.Common.adapter.ShortNewsAdapter;
import me.garsavio.Common.dialog.BirthDatePickerDialog;
import me.garsavio.Common.dialog.PregnancyDatePickerDialog;
import me.garsavio.Common.api.ChannelShortNewsRequest;
import me.garsavio.Common.api.InfoChannelSubscribeRequest;
import me.garsavio.Common.api.ProblemListResult;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.Common.util.ShareHelper;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.R;

import org.json.JSONException;
import org.json.JSONObject;

@Route(url = "garsavio://mediacenter/tip/list/")
public class TipsListActivity extends CYDoctorNetworkActivity
        implements SubscriptionSubmitter {

    /**
     * Created in onCreate before loadList, which calls setStateRes on it, so that order must stay.
     */
    StateView listView;
    String title;
    /**
     * Stays 0 when the h3 extra is absent, and the request is still sent with 0.
     */
    int channelId;
    /**
     * Must be set before showChannel, which reads header.name and items from it.
     */
    ProblemListResult channelInfo;
    private ShortNewsAdapter adapter;
    /**
     * Set by the alert action in onCreate; it makes back navigation also open the main screen.
     */
    private boolean fromPush = false;
    private ShareHelper shareHelper = new ShareHelper(this);

    /**
     * The argument order differs from the key order: birth b, menses m and due c give
     * confinement_date c, menses_date m and child_birth_date b. A JSONException yields the empty
     * string, which is treated as failure.
     */
    private String formatDateArgsAsJsonString(String birthdate, String mensesdate, String dueday) {
        String s = "";
        JSONObject json = new JSONObject();
        try {
            json.put("confinement_date", dueday);
            json.put("menses_date", mensesdate);
            json.put("child_birth_date", birthdate);
            s = json.toString();
        } catch(JSONException e) {}

        return s;
    }

    final void loadList(boolean isScrollToBottom, boolean isRefresh) {
        // Only a call without scrolling changes the state: (false, false) shows LOADING, (false,
        // true) shows REFRESH, and any call with isScrollToBottom true leaves the state alone. The
        // request is sent in every case.
        if(!isScrollToBottom && !isRefresh) {
            this.listView.setStateRes(LoadState.LOADING, R.string.pull_to_refresh_refreshing_label);
        }
        else if(!isScrollToBottom && isRefresh) {
            this.listView.setStateRes(LoadState.REFRESH, R.string.pull_to_refresh_refreshing_label);
        }

        this.getRequestManager().sendRequest(new ChannelShortNewsRequest(this.channelId, new TipsListLoadCallback(this)));
    }

    final void showChannel() {
        // The title field is overwritten even when the header name is empty, but the title bar
        // changes only for a non-empty name and otherwise keeps its previous text.
        this.title = this.channelInfo.header.name;
        if(!TextUtils.isEmpty(this.title)) {
            this.getTitleBar().setTitle(this.title);
        }

        // Each call builds a fresh adapter, so rendering twice replaces the rows rather than
        // appending them.
        this.adapter = new ShortNewsAdapter(this, this.channelInfo, this.shareHelper);
        this.adapter.addGroup("", this.channelInfo.items);
        this.listView.getListView().setAdapter(this.adapter);
        ((BaseAdapter)this.listView.getListView().getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void submitSubscription(String dateType, String dateMonthAndDay, String mensesDate, String confinementDate) {
        String text;
        // The payload rules match the other screens; progress dialog id 3 is this screen's own
        // numbering.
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

        this.showDialog(3);
        this.getRequestManager().sendRequest(new InfoChannelSubscribeRequest(this.channelId, text, 1, new TipsListSubscribeCallback(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.shareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first; only for alert launches is the main URL then opened,
        // with f0 set to 2 and a launch flag.
        super.onBackPressed();
        if(this.fromPush) {
            Router.openUrlWithFlags(this, "garsavio://main/", 67108864, new Object[]{"f0", Integer.valueOf(2)});
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.channel_info_list_view);
        Bundle extras = this.getIntent().getExtras();
        // Both keys are optional; without h4, title stays null until showChannel sets it.
        if(extras.containsKey("h3")) {
            this.channelId = extras.getInt("h3");
        }

        if(extras.containsKey("h4")) {
            this.title = extras.getString("h4");
        }

        if("me.garsavio.GarsavioDoctor.Activities.HealthAlert.HealthAlertActivity.FROMALERT".equals(this.getIntent().getAction())) {
            FlurryAgent.logEvent("MediaCenterNewsFromPull");
            this.fromPush = true;
            String networkType = DeviceInfo.getInstance(this).getNetworkType();
            // The LaunchApp event is logged only when the reported network type is something other
            // than none.
            if(!"none".equals(networkType)) {
                HashMap map = new HashMap();
                map.put("network", networkType);
                map.put("type", "shortnews_push");
                FlurryAgent.logEvent("LaunchApp", map);
            }
        }

        this.getTitleBar().setRightButtonVisibility(0);
        this.getTitleBar().setRightButton("设置", new TipsListChannelClickListener(this));
        this.listView = new StateView(this, new TipsListRefreshListener(this));
        // The list's own refresh and load-more are both switched off here.
        this.listView.getListView().setRefreshEnabled(false);
        this.listView.getListView().setLoadMoreEnabled(false);
        this.listView.getListView().setDividerHeight(0);
        // Both flags are false, so the list shows LOADING while the first request runs.
        this.loadList(false, false);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Ids 1 and 2 build pickers with null seeds, and 3 is the add-subscription progress
        // dialog.
        switch(id) {
            case 1: {
                dialog = new BirthDatePickerDialog(this, this, null).getDialog();
                break;
            }
            case 2: {
                dialog = new PregnancyDatePickerDialog(this, this, null, null).getDialog();
                break;
            }
            case 3: {
                dialog = DialogFactory.createProgressDialog(this, this.getString(R.string.add_subscription), new TipsListCancelFinisher(this));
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
