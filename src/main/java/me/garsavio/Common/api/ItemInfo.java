/*
 * Plain data for one item: numeric id, name, description, and icon and link URLs.
 */
package me.garsavio.Common.api;

public class ItemInfo {
	public int id;
	public String description;
	public String iconUrl;
	public String name;
	public String linkUrl;
}
