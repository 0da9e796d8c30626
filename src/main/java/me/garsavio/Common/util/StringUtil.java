package me.garsavio.Common.util;

import java.util.Collection;
import java.util.Iterator;

/**
 * Small string helpers.
 */
public class StringUtil {

	/**
	 * True for null and for "". Blank strings such as " " are not empty.
	 */
	public static boolean isEmpty(String s) {
		// Null check comes first, so length is never read on null.
		return s == null || s.length() == 0;
	}

	/**
	 * Joins the items' text with the separator between them, e.g. join("|", [a, b]) gives "a|b".
	 * An empty collection gives "". A null item is written as "null".
	 */
	public static String join(String separator, Collection items) {
		StringBuilder sb = new StringBuilder();
		Iterator it = items.iterator();
		while (it.hasNext()) {
			sb.append(it.next());
			// Checking hasNext after appending keeps the separator off the end, e.g. [a] gives
			// "a". items must not be null.
			if (it.hasNext()) {
				sb.append(separator);
			}
		}
		return sb.toString();
	}
}
