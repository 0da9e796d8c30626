/*
 * Integer codes for a post's author kind, assigned in ProblemPostBatch.fromJSON.
 */
package me.garsavio.Common.Data;

public class ProblemPost$UserType {
	public static final int USER = 49;
	public static final int DOCTOR = 67;
	public static final int ASSESS = 119;
}
