/*
 * Listener for the push settings request. A non-null server value is copied into the three push
 * switches of PushSettings, and each setter also persists it. A null value or an error leaves the
 * stored switches unchanged.
 */
package me.garsavio.Common.cache;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

// 服务器请求回调
class PushSettingsCallback implements RequestListener {
	final PushSettings settings;

	PushSettingsCallback(final PushSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onError(final ApiRequest request, final Exception e) {
		// 如果请求失败则继续使用上次同步的结果
	}

	@Override
	public void onResult(final ApiRequest request, final Result result) {
		// Fully qualified because the API value type has the same simple name as the cache class
		// PushSettings.
		me.garsavio.Common.api.PushSettings data = (me.garsavio.Common.api.PushSettings) result.getValue();
		if (data == null) {
			onError(request, null);
		} else {
			settings.setDocPushEnabled(data.doctorPush);
			settings.setNewsPushEnabled(data.newsPush);
			settings.setShortNewsPushEnabled(data.shortNewsPush);
		}
	}
}
