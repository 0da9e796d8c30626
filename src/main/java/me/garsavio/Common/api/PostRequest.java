/*
 * Base for HTTP POST requests; unlike the GET and DELETE bases it does not override getParamPairs.
 */
package me.garsavio.Common.api;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.HttpMethod;
import me.garsavio.Common.net.RequestListener;

public abstract class PostRequest extends ApiRequest {

	public PostRequest(RequestListener l) {
		super(l);
	}

	@Override
	public HttpMethod getMethod() {
		return HttpMethod.Post;
	}
}
