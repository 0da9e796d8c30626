package me.garsavio.Common.util;

/**
 * Told by ShareHelper how a share ended.
 */
public interface ShareCallback {

	/** The share target reported that the content was sent. */
	void onSuccess();

	/** The share was cancelled or failed; error says why. */
	void onError(String error);
}
