package me.garsavio.resources2;

/**
 * IconTextView_g7_icon indexes the IconTextView array, so both change together.
 */
public final class IconTextViewStyleable {
    public static final int[] IconTextView = { 0x7f010000 };
    /** Index of the g7_icon attribute in {@link #IconTextView}. */
    public static int IconTextView_g7_icon = 0;
}
