/*
 * Carries the HTTP status that made a request fail and shows it in toString.
 */
package me.garsavio.Common.net;

public class DownloadException extends Exception {
	private int code = 0;

	public DownloadException(int code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "Download failed, error code: " + code;
	}
}
