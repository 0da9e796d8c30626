/*
 * Part of the replacement of the app's servers: answers one path.
 */
package me.garsavio.server;

/**
 * Returns the reply: a Map or List is written as JSON, a String as it is. A Reply gives the
 * status code too.
 */
public interface Handler {
	Object handle(Call call) throws Exception;
}
