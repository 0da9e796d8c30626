/*
 * Holds a single text view reference and has no methods.
 */
package me.garsavio.Common.adapter;

import android.widget.TextView;

class TextHolder {
	TextView textView;
}
