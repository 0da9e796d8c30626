/*
 * Result of a reply check: the server's time value and a list of reply entries that starts empty.
 */
package me.garsavio.Common.api;

import java.util.ArrayList;

public class ProblemReplies {
	public String timeStamp;
	public ArrayList problems;
	
	public ProblemReplies() {
		problems = new ArrayList();
	}
}
