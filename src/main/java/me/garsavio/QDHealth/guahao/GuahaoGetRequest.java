/*
 * Base for guahao GET calls: it fixes the method to Get and returns no parameter pairs, so all
 * query data travels in each subclass's getPath.
 */
package me.garsavio.QDHealth.guahao;

import me.garsavio.Common.net.HttpMethod;
import me.garsavio.Common.net.RequestListener;

public abstract class GuahaoGetRequest extends QDHealthBaseRequest {
	
	public GuahaoGetRequest(RequestListener listener) {
		super(listener);
	}
	
	@Override
	public HttpMethod getMethod() {
		return HttpMethod.Get;
	}
	
	@Override
	protected String[] getParamPairs() {
		return null;
	}
}
