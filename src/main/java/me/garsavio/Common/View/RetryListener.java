/*
 * Called when the user taps the StateView error view to retry.
 */
package me.garsavio.Common.View;

public interface RetryListener {
	void onRetry();
}
