package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class WeiboRegisterRequest extends PostRequest {
	private int newsId;
	private String sinaToken;
	private String sinaUserId;
	private String weiboUid;

	public WeiboRegisterRequest(int newsId, String sinaToken, String sinaUserId,
			RequestListener listener) {
		super(listener);
		this.newsId = newsId;
		this.sinaToken = sinaToken;
		this.sinaUserId = sinaUserId;
	}

	/**
	 * The form a tip channel's share uses: it registers the Sina account with no news item
	 * (news_id 0) and sends the channel's Weibo uid, the account to follow.
	 */
	public WeiboRegisterRequest(String weiboUid, String sinaToken, String sinaUserId,
			RequestListener listener) {
		this(0, sinaToken, sinaUserId, listener);
		this.weiboUid = weiboUid;
	}

	@Override
	protected Result parseResult(Context context, String result) {
		// No response parsing; callers always get null.
		return null;
	}

	@Override
	public String getPath() {
		return "/api/news/reg_weibo_info/";
	}

	@Override
	protected String[] getParamPairs() {
		// The user id is prefixed with "@sina@"; weibo_uid goes only with the channel form (a
		// null name is skipped).
		return new String[] { "news_id", newsId + "", "sina_token", sinaToken,
				"user_id", "@sina@" + sinaUserId, weiboUid == null ? null : "weibo_uid", weiboUid };
	}
}
