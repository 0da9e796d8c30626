/*
 * Short news item with id and raw content, attached to an InfoChannel by CourseChannelRequest.
 */
package me.garsavio.Common.api;

public class ShortNews {
	public int id;
	public String content;
}
