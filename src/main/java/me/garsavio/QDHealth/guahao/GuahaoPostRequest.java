/*
 * Base for guahao POST calls; subclasses supply getPath and the form pairs from getParamPairs.
 */
package me.garsavio.QDHealth.guahao;

import me.garsavio.Common.net.HttpMethod;
import me.garsavio.Common.net.RequestListener;

public abstract class GuahaoPostRequest extends QDHealthBaseRequest{

	public GuahaoPostRequest(RequestListener listener) {
		super(listener);
	}
	
	@Override
	public HttpMethod getMethod() {
		return HttpMethod.Post;
	}
}
