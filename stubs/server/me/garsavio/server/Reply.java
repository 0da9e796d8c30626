/*
 * Part of the replacement of the app's servers: a reply with its own status code.
 */
package me.garsavio.server;

public final class Reply {
	public final int status;
	public final Object body;

	public Reply(int status, Object body) {
		this.status = status;
		this.body = body;
	}
}
