/*
 * Turns lightly marked-up text into styled Android text. buildSpannedText swaps <p/> and <br/> for
 * newlines, then walks the string from span to span. Text outside spans gets the default dark
 * color, and each span's contents are styled by the class words in its opening tag.
 * createStyledSpan applies size and color over a whole piece, with sizes given in dp and turned
 * into pixels through DeviceInfo's stored density.
 */
package me.garsavio.Common.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class SpanHelper {
	private static int defaultTextSize = 16;

	/**
	 * The cast truncates toward zero: 16 dp at density 2 gives 32 px. Density stays 1 until
	 * DeviceInfo.setDensity is called.
	 */
	public static int dpToPx(Context context, float dp) {
		float density = DeviceInfo.getInstance(context).getDensity();
		return (int) (dp * density);
	}

	private static SpannableString createStyledSpan(String text, String color,
			int textSize, Context context) {
		SpannableString s = new SpannableString(text);
		s.setSpan(new AbsoluteSizeSpan(dpToPx(context, textSize)), 0,
				text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		s.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0,
				text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return s;
	}

	public static SpannableStringBuilder buildSpannedText(Context context,
			String text) {
		String pureText = text.replaceAll("<p/>", "\n\n");
		pureText = pureText.replaceAll("<br/>", "\n");

		SpannableStringBuilder result = new SpannableStringBuilder();
		int indx = 0;
		while (true) {
			int spanIdx = pureText.indexOf("<span", indx);
			if (spanIdx < 0) {
				break;
			}
			if (spanIdx - indx > 0) {
				result.append(createStyledSpan(pureText.substring(indx, spanIdx), "#061218",
						defaultTextSize, context));
			}
			// Every <span needs a closing > and a </span>; otherwise indexOf returns -1 and
			// substring throws StringIndexOutOfBoundsException.
			int spanEnd = pureText.indexOf(">", spanIdx);
			String spanTag = pureText.substring(spanIdx, spanEnd);
			String contents = pureText.substring(spanEnd + 1,
						pureText.indexOf("</span>", spanEnd + 1));
			// Moves past "</span>", which is 7 characters long. Example: a<span
			// class="redText">b</span>c yields a in the default color, b in red and c in the
			// default color.
			indx = pureText.indexOf("</span>", spanEnd + 1) + 7;
			// The checks run in order and the first matching word wins. dsGreenText needs its own
			// test because contains is case-sensitive.
			if (spanTag.contains("greenText") || spanTag.contains("dsGreenText")) {
				result.append(createStyledSpan(contents, "#63b60f", defaultTextSize, context));
			} else if (spanTag.contains("blueText")) {
				result.append(createStyledSpan(contents, "#76aceb", defaultTextSize, context));
			} else if (spanTag.contains("grey")) {
				result.append(createStyledSpan(contents, "#9f9f9f", defaultTextSize, context));
			} else if (spanTag.contains("redText")) {
				result.append(createStyledSpan(contents, "#ff0000", defaultTextSize, context));
			} else if (spanTag.contains("largeText25")) {
				result.append(createStyledSpan(contents, "#061218", 25, context));
			} else {
				result.append(createStyledSpan(contents, "#061218", defaultTextSize, context));
			}
		}
		if (pureText.length() - indx > 0) {
			result.append(createStyledSpan(
					pureText.substring(indx, pureText.length()), "#061218",
					defaultTextSize, context));
		}

		return result;
	}
}
