/*
 * Base for HTTP DELETE requests that carry no parameters, leaving subclasses to supply the path
 * and parse the reply.
 */
package me.garsavio.Common.api;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.HttpMethod;
import me.garsavio.Common.net.RequestListener;

public abstract class DeleteRequest extends ApiRequest {
	
	public DeleteRequest(RequestListener l) {
		super(l);
	}

	@Override
	public HttpMethod getMethod() {
		return HttpMethod.Delete;
	}

	@Override
	protected String[] getParamPairs() {
		return null;
	}

}
