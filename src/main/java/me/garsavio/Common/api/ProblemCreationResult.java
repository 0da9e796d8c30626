/*
 * Parsed problem-creation reply: id defaults to null, other strings to empty, and infoChannelId to
 * -1.
 */
package me.garsavio.Common.api;

public class ProblemCreationResult {
	public int infoChannelId = -1;
	public String id;
	public String text = "";
	public String infoChannelName = "";
	public String infoChannelType = "";
	public String title = "";
	public String docType = "";
}
