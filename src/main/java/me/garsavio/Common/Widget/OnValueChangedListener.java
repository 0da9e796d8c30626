/*
 * A single callback that reports a new position for a given index.
 */
package me.garsavio.Common.Widget;

public interface OnValueChangedListener {
    public void onPositionChanged(int index, int position);
}
