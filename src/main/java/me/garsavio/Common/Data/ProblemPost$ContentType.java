/*
 * Integer codes for a post's content type, assigned by RemoteProblemPost.fromJSON.
 */
package me.garsavio.Common.Data;

public class ProblemPost$ContentType {
	public static final int TEXT = 49;
	public static final int IMAGE = 67;
	public static final int AUDIO = 119;
	public static final int REQ_ASSESS = 309;
}
