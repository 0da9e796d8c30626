/*
 * Looks up an invitation code with a GET whose path carries the code and this device's unique id.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.util.DeviceInfo;

public class InvitationRequest2 extends GetRequest {

	private String invitationCode;

	public InvitationRequest2(String code, RequestListener l) {
		super(l);
		this.invitationCode = code;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		return null;
	}

	@Override
	public String getPath() {
		// Needs the inherited context for the device id; neither value is URL-encoded here.
		return String.format("/api/accounts/invitation/%s/?deviceId=%s",
				invitationCode, DeviceInfo.getInstance(context).getUniqueId());
	}

}
