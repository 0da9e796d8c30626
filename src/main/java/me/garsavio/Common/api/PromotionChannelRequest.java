/*
 * Posts a promotion channel name and returns the reply parsed into a SimpleResult with a success
 * flag and error message.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class PromotionChannelRequest extends PostRequest {

	private String channel;
	
	public PromotionChannelRequest(String channel, RequestListener l) {
		super(l);
		this.channel = channel;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		// Parsing goes through the bean's fromJSONString, and its return is cast back to
		// SimpleResult before wrapping.
		SimpleResult r = (SimpleResult) new SimpleResult().fromJSONString(response);
		return new Result(r);
	}

	@Override
	public String getPath() {
		return "/api/v4/promotion/channel";
	}

	@Override
	protected String[] getParamPairs() {
		return new String[] {
				"channel", channel
		};
	}
}
