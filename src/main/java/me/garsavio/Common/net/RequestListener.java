package me.garsavio.Common.net;

/**
 * Receives the outcome of an ApiRequest on the UI thread: the parsed result, or the error that
 * stopped it.
 */
public interface RequestListener {

	void onResult(ApiRequest request, Result result);

	/**
	 * error may be a ServerException carrying the HTTP status and body.
	 */
	void onError(ApiRequest request, Exception error);
}
