/*
 * Fetches an invite code and lets the InviteCode bean fill itself from the raw reply.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class InviteCodeRequest extends GetRequest {

    public InviteCodeRequest(RequestListener onMessageListener) {
        super(onMessageListener);
    }

    @Override
    protected Result parseResult(Context context, String content) {
        InviteCode inviteCode = new InviteCode();
        // The bean is wrapped whatever fromJSONString managed to fill, so the payload is not null
        // when this returns.
        inviteCode.fromJSONString(content);
        return new Result(inviteCode);
    }

    @Override
    public String getPath() {
        return "/api/qingdao/invite/code";
    }
}
