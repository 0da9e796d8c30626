/*
 * Receives the tag string of the image button the user tapped.
 */
package me.garsavio.Common.dialog;

public interface ImageSelectListener {
    public void onImageSelected(String tag);
}
