/*
 * Reports the result of a channel promotion submission. A failure shows channel_promotion_failed
 * and leaves ChannelPromotionActivity open. A success shows channel_promotion_succeed and finishes
 * the activity.
 */
package me.garsavio.Common.Activities.UserCenter;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class ChannelPromotionSubmitCallback
implements RequestListener {
    final ChannelPromotionActivity activity;

    ChannelPromotionSubmitCallback(ChannelPromotionActivity channelPromotionActivity) {
        this.activity = channelPromotionActivity;
    }

    @Override
    public void onError(ApiRequest apiRequest, Exception exception) {
        // The exception is not inspected, so every failure shows the same text.
        this.activity.showToast(StringResources.channel_promotion_failed);
    }

    @Override
    public void onResult(ApiRequest apiRequest, Result result) {
        this.activity.showToast(StringResources.channel_promotion_succeed);
        this.activity.finish();
    }
}
