/*
 * Root for this module's requests: every subclass gets the QDHealthApp base URL and GBK as its
 * charset.
 */
package me.garsavio.QDHealth.guahao;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.QDHealth.QDHealthApp;

public abstract class QDHealthBaseRequest extends ApiRequest {

	public QDHealthBaseRequest(RequestListener listener) {
		super(listener);
	}
	
	@Override
	protected String getBaseUrl() {
		return QDHealthApp.getBaseUrl();
	}

	@Override
	protected String getCharset() {
		// The base request uses GBK rather than UTF-8 for this server.
		return "GBK";
	}
}
