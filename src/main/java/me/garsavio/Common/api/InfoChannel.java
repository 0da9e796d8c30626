/*
 * Holds one information channel's identity, display and subscription state, plus its latest short
 * news.
 */
package me.garsavio.Common.api;

public class InfoChannel {
	public int id;
	public String name;
	public String image;
	public String subType;
	public boolean subscribed;
	public boolean newOnline;
	public ShortNews shortNews;

	/**
	 * True only for subtype "p" or "i"; a null subtype gives false.
	 */
	public boolean isSpecialSubType() {
		return "p".equals(subType) || "i".equals(subType);
	}
}
