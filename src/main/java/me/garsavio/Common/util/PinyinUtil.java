package me.garsavio.Common.util;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin helpers for grouping and sorting Chinese names by their first letter.
 */
public class PinyinUtil {

	/**
	 * The upper-case initial of the string's first character: the pinyin initial of a Chinese
	 * character (the first reading of a polyphone), e.g. "感冒" gives "G", or the letter itself
	 * for a Latin letter, e.g. "b超" gives "B". Anything else, and an empty or null string, gives
	 * "#".
	 */
	public static String firstInitial(String text) {
		if (text == null) {
			return "#";
		}
		// Trimmed so a leading space does not turn a name into "#".
		text = text.trim();
		if (text.length() == 0) {
			return "#";
		}
		char c = text.charAt(0);
		if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
			return String.valueOf(Character.toUpperCase(c));
		}
		// Full-width Latin letters count as letters too.
		if ((c >= '\uff21' && c <= '\uff3a') || (c >= '\uff41' && c <= '\uff5a')) {
			// Full-width letters sit 0xFEE0 above ASCII, e.g. U+FF21 becomes 'A'.
			return String.valueOf(Character.toUpperCase((char) (c - 0xfee0)));
		}
		// Null for a character without a Chinese reading; a reading looks like "gan3".
		String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
		if (readings != null && readings.length > 0 && readings[0].length() > 0) {
			char initial = Character.toUpperCase(readings[0].charAt(0));
			// Only A to Z count; a reading starting otherwise gives "#".
			if (initial >= 'A' && initial <= 'Z') {
				return String.valueOf(initial);
			}
		}
		return "#";
	}
}
