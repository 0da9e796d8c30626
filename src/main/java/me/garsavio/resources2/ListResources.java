package me.garsavio.resources2;

/** Layout ids of the list group footer and title. */
public final class ListResources {

	/**
	 * Layout ids, distinct from the view ids of the same names in GroupIds.
	 */
	public static int list_group_footer = 0x7f03008a;
	public static int list_group_title = 0x7f03008b;

}
