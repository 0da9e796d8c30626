/*
 * Handles invite codes for channel promotion, with views bound by annotation from the layout named
 * activity_channel_promotion. Once the layout is set up, it sets the title and requests the user's
 * own invite data through InviteCodeRequest, which reports to ChannelPromotionInfoCallback. The
 * send button opens the share URL only when both the invite code and the share URL are non-empty.
 * The OK button submits a typed code with PromotionChannelRequest, which reports to
 * ChannelPromotionSubmitCallback.
 */
package me.garsavio.Common.Activities.UserCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import me.garsavio.Common.Activities.Base.CYDoctorNetworkActivity;
import me.garsavio.Common.api.InviteCodeRequest;
import me.garsavio.Common.api.PromotionChannelRequest;
import me.garsavio.Common.util.UrlOpener;
import me.garsavio.G7Annotation.annotation.ClickBinding;
import me.garsavio.G7Annotation.annotation.InjectView;
import me.garsavio.G7Annotation.annotation.Layout;
import me.garsavio.resources.StringResources;

@Layout(idStr = "activity_channel_promotion")
public class ChannelPromotionActivity extends CYDoctorNetworkActivity {
	@InjectView(name = "invitecode_tv_my")
	TextView mMyCodeView;
	@InjectView(name = "inputinvitecode_et")
	private EditText mEditText;
	@InjectView(name = "inputinvitecode_btn_ok")
	private Button mOkBtn;
	@InjectView(name = "invitecode_btn_send")
	private Button mSendCodeBtn;
	/**
	 * inviteCode and shareUrl are package-visible and are read in this class only by
	 * onSendClicked; until both are filled in, the send button does nothing.
	 */
	String inviteCode;
	String shareUrl;

	private void loadInviteInfo() {
		ChannelPromotionInfoCallback infoCallback = new ChannelPromotionInfoCallback(this);
		InviteCodeRequest inviteRequest = new InviteCodeRequest(infoCallback);
		this.getRequestManager().sendRequest(inviteRequest);
	}

	@ClickBinding(names = "invitecode_btn_send")
	private void onSendClicked(View v) {
		if (!TextUtils.isEmpty(this.inviteCode) && !TextUtils.isEmpty(this.shareUrl)) {
			UrlOpener.openUrlWithTitle(this, "", this.shareUrl);
		}
	}

	@ClickBinding(names = "inputinvitecode_btn_ok")
	private void onSubmitClicked(View v) {
		String code = this.mEditText.getText().toString();
		// An empty code is rejected with a toast before any request is sent.
		if (TextUtils.isEmpty(code)) {
			this.showShortToastRes(StringResources.input_invite_code);
		} else {
			ChannelPromotionSubmitCallback submitCallback = new ChannelPromotionSubmitCallback(this);
			PromotionChannelRequest submitRequest = new PromotionChannelRequest(code, submitCallback);
			this.getRequestManager().sendRequest(submitRequest);
		}
	}

	/**
	 * Shows a short toast with the text of the given string resource.
	 */
	void showToast(int resId) {
		this.showShortToastRes(resId);
	}

	@Override
	protected void setupLayout(Bundle savedInstanceState) {
		super.setupLayout(savedInstanceState);
		this.getTitleBar().setTitle(this.getString(StringResources.input_invite_code));
		this.loadInviteInfo();
	}
}
