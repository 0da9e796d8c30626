/*
 * Integer codes for a post's status, stored through ProblemPost.setStatus.
 */
package me.garsavio.Common.Data;

public class ProblemPost$PostStatus {
	public static final int RUNNING = 49;
	public static final int SUCCESS = 65;
	public static final int FAILED = 119;
}
