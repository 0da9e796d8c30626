package me.garsavio.Common.api;

import java.util.ArrayList;

/**
 * replies starts empty and is never null.
 */
public class ProblemReplies {
	public String time;
	public ArrayList replies;
	
	public ProblemReplies() {
		replies = new ArrayList();
	}
}
