/*
 * Plain mutable holder of a title, a subtitle and a count, with no methods.
 */
package me.garsavio.Common.adapter;

class ItemInfo {
	public String title;
	public String subtitle;
	public int count;
}
