/*
 * Base for HTTP GET requests; it sends no body parameters, so subclasses encode any inputs in the
 * path they return.
 */
package me.garsavio.Common.api;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.HttpMethod;
import me.garsavio.Common.net.RequestListener;

public abstract class GetRequest extends ApiRequest {

	public GetRequest(RequestListener l) {
		super(l);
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
