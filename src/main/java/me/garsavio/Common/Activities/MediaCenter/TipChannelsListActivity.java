/*
 * Lists tip channels. refreshList copies channels into the base class list, and
 * unsubscribedChannels become a footer grid of channel icons, four per row. The base class drives
 * loading through buildRequest, which pairs a CourseChannelRequest with
 * TipChannelsListLoadCallback. Subscribing targets selectedChannel, with a callback that
 * createChannelCallback binds to that channel. Pull refresh and load-more are disabled in
 * onCreate, and the list reloads on each resume that follows a pause.
 */
package me.garsavio.Common.Activities.MediaCenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.List;

import me.garsavio.Common.Activities.Base.RefreshableNLoadMoreListActivity;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.View.NavigatorBar;
import me.garsavio.Common.Widget.WebImageView;
import me.garsavio.Common.adapter.ShortNewsChannelAdapter;
import me.garsavio.Common.dialog.BirthDatePickerDialog;
import me.garsavio.Common.dialog.PregnancyDatePickerDialog;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.api.CourseChannelRequest;
import me.garsavio.Common.api.InfoChannel;
import me.garsavio.Common.api.InfoChannelSubscribeRequest;
import me.garsavio.Common.util.DialogFactory;
import me.garsavio.Common.util.ShareHelper;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.R;

import org.json.JSONException;
import org.json.JSONObject;

@Route(url = "garsavio://mediacenter/tip/channels/")
public class TipChannelsListActivity extends RefreshableNLoadMoreListActivity
        implements SubscriptionSubmitter {

    private LinearLayout subscribeFooter;
    private NavigatorBar navigatorBar;
    List channels;
    /**
     * Shown only as footer icons by bindChannelIcons and never as list rows.
     */
    List unsubscribedChannels;
    /**
     * Set on every pause. It starts false, so the resume that follows onCreate does not reload
     * here, and each later resume reloads once.
     */
    private boolean needsRefresh;
    /**
     * True only when the intent action is ActionFromPull; it switches onBackPressed to the
     * main-screen route.
     */
    boolean fromPull = false;
    private ShareHelper shareHelper = new ShareHelper(this);
    /**
     * submitSubscription dereferences this field, so it must be set before a subscription is
     * submitted.
     */
    InfoChannel selectedChannel = null;
    /**
     * Seeds for the date picker dialogs, cleared before dialogs 20502 and 20501 are shown.
     */
    private String dialogValue1;
    private String dialogValue2;
    private String inputValue;

    /**
     * The argument order (birth, menses, due) differs from the key order: birth b, menses m and
     * due c give confinement_date c, menses_date m and child_birth_date b. A JSONException yields
     * the empty string, which submitSubscription treats as failure.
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

    /**
     * The per-channel subscribe callback, the same for submitSubscription and the tag click
     * listener.
     */
    RequestListener createChannelCallback(InfoChannel channel) {
        return new TipChannelsListSubscribeCallback(this, channel);
    }

    /**
     * Rebuilds the whole list rather than appending. items is replaced by channels, the adapter
     * gets them as one unnamed group, the footer is rebuilt from unsubscribedChannels, and the
     * pull refresh is marked complete. When asked to scroll and rows exist, it selects the last
     * index, count minus one, so 5 rows select index 4; an empty adapter skips the jump.
     */
    void refreshList(boolean isScrollToBottom) {
        this.items.clear();
        this.items.addAll(this.channels);
        this.refreshView.setState(LoadState.IDLE);
        this.adapter.clearGroups();
        this.adapter.addGroup("", this.items);
        this.bindChannelIcons(this.unsubscribedChannels);
        this.refreshView.getListView().onRefreshComplete();
        this.refreshView.getListView().requestLayout();
        if(isScrollToBottom && this.adapter.getCount() > 0) {
            this.refreshView.getListView().setSelection(this.adapter.getCount() - 1);
        }
    }

    private void bindChannelIcons(List items) {
        // Any earlier footer is removed first, so repeated refreshes never stack footers; an empty
        // list leaves no footer at all.
        if(this.subscribeFooter != null) {
            this.refreshView.getListView().removeFooterView(this.subscribeFooter);
            this.subscribeFooter = null;
        }

        if(items.size() != 0) {
            LayoutInflater inflater = (LayoutInflater)this.getSystemService("layout_inflater");
            this.subscribeFooter = (LinearLayout)inflater.inflate(R.layout.cell_courselist_unsubed, null, false);
            this.subscribeFooter.setFocusable(false);
            this.subscribeFooter.setFocusableInTouchMode(false);
            // The false third argument adds the footer as non-selectable, so it does not act as a
            // list item and taps reach the icons instead.
            this.refreshView.getListView().addFooterView(this.subscribeFooter, null, false);
            TipChannelsListTagClickListener iconClickListener = new TipChannelsListTagClickListener(this);
            int[] iconIds = new int[]{R.id.course_icon0, R.id.course_icon1, R.id.course_icon2, R.id.course_icon3};
            int row;
            // Four icons per row
            for(row = 0; row < (items.size() + 3) / 4; ++row) {
                View rowView = inflater.inflate(R.layout.cell_course_icons_row, null, false);
                int column;
                for(column = 0; column < 4; ++column) {
                    WebImageView icon = (WebImageView)rowView.findViewById(iconIds[column]);
                    icon.setImageBitmap(null);
                    icon.setClickable(true);
                    // row*4+column indexes items. Slots past the end, such as indexes 5 to 7 when
                    // 5 channels exist, are INVISIBLE and get no image or listener; they keep
                    // their space, so the row stays four columns wide.
                    int index = row * 4 + column;
                    icon.setVisibility(index < items.size() ? 0 : 4);
                    if(index < items.size()) {
                        InfoChannel channel = (InfoChannel)items.get(index);
                        icon.setImageURL(channel.image, this);
                        icon.setOnClickListener(iconClickListener);
                        // The channel travels as the view tag, so one shared listener instance
                        // serves every icon.
                        icon.setTag(channel);
                    }
                }

                this.subscribeFooter.addView(rowView);
            }
        }
    }

    @Override
    protected ApiRequest buildRequest(int start, int limit) {
        return new CourseChannelRequest(this.createCallback(start));
    }

    /**
     * Unlike the detail screen's version there is no d branch, so d also gets the unsupported
     * toast; i and p clear their seeds and open dialogs 20501 and 20502.
     */
    public void handleSubscribeType(int position, String type) {
        if("i".equals(type)) {
            this.inputValue = "";
            this.showDialog(20501);
        }
        else if("p".equals(type)) {
            this.dialogValue1 = "";
            this.dialogValue2 = "";
            this.showDialog(20502);
        }else {
            Toast.makeText(this, "暂不支持该订阅,请更新最新版", 0).show();
        }
    }

    @Override
    public void submitSubscription(String dateType, String dateMonthAndDay, String mensesDate, String confinementDate) {
        String text;
        // Every type except d needs a non-empty JSON payload, or the method stops with a toast.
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
        // The listener is bound to the selectedChannel object held at this moment, so a later
        // change to the field does not redirect this reply.
        this.getRequestManager().sendRequest(new InfoChannelSubscribeRequest(this.selectedChannel.id, text, 1, this.createChannelCallback(this.selectedChannel)));
    }

    @Override
    protected RequestListener createCallback(int start) {
        return new TipChannelsListLoadCallback(this);
    }

    @Override
    protected void onItemsAppended(List items) {
        super.onItemsAppended(items);
    }

    @Override
    protected int getListLayoutId() {
        return R.layout.media_center_course_list;
    }

    @Override
    protected AdapterView.OnItemClickListener getItemClickListener() {
        return new TipChannelsListItemOpenListener(this);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new ShortNewsChannelAdapter(this, this.shareHelper);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.shareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When opened from a pull action, back finishes this screen and routes to the main URL
        // with f0 set to 2 and a launch flag, instead of the usual back behaviour.
        if(this.fromPull) {
            this.finish();
            Router.openUrlWithFlags(this, "garsavio://main/", 67108864, new Object[]{"f0", Integer.valueOf(2)});
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fromPull = "me.garsavio.GarsavioApp.ActionFromPull".equals(this.getIntent().getAction());
        this.navigatorBar = new NavigatorBar(this);
        this.navigatorBar.setTitle("贴士");
        this.navigatorBar.setRightButtonVisibility(0);
        this.navigatorBar.setRightButton("新闻", new TipChannelsListBackClickListener(this));
        this.refreshView.getListView().setRefreshEnabled(false);
        this.refreshView.getListView().setLoadMoreEnabled(false);
        this.refreshView.getListView().setDividerHeight(0);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Uses the same dialog ids as the detail screen, with this screen's cancel listeners.
        switch(id) {
            case 4117: {
                dialog = DialogFactory.createProgressDialog(this, this.getString(R.string.delete_subscription), new TipChannelsListCancelExitListener(this));
                break;
            }
            case 12309: {
                dialog = DialogFactory.createProgressDialog(this, this.getString(R.string.add_subscription), new TipChannelsListCancelFinisher(this));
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
                dialog = DialogFactory.createProgressDialog(this, this.getString(R.string.loading), new TipChannelsListCancelHandler(this));
                break;
            }
            default: {
                dialog = super.onCreateDialog(id);
                break;
            }
        }

        return dialog;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.needsRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(this.needsRefresh) {
            // The flag is cleared before loading, so a resume without a pause in between does not
            // reload.
            this.needsRefresh = false;
            this.loadData(false, true);
        }
    }
}
