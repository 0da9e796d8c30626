/*
 * Fills ChannelPromotionActivity with the user's invite code once it arrives. The code and the
 * invite message are stored in the activity's inviteCode and shareUrl fields. The code view shows
 * the invite_code_my text followed by the code. Errors are ignored, which leaves those fields
 * unchanged.
 */
package me.garsavio.Common.Activities.UserCenter;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.InviteCode;
import me.garsavio.resources.StringResources;

class ChannelPromotionInfoCallback
implements RequestListener {
    final ChannelPromotionActivity activity;

    ChannelPromotionInfoCallback(ChannelPromotionActivity channelPromotionActivity) {
        this.activity = channelPromotionActivity;
    }

    @Override
    public void onError(ApiRequest apiRequest, Exception exception) {
    }

    @Override
    public void onResult(ApiRequest apiRequest, Result result) {
        InviteCode inviteCode = (InviteCode)result.getValue();
        this.activity.inviteCode = inviteCode.code;
        this.activity.shareUrl = inviteCode.inviteMsg;
        this.activity.mMyCodeView.setText(this.activity.getString(StringResources.invite_code_my) + inviteCode.code);
    }
}
