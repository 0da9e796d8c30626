/*
 * Called by the pager's click listener with the ImageTag of the tapped image.
 */
package me.garsavio.Common.View;

public interface OnImageClickListener {

	public void onImageClick(ImageTag inImageTag);
}
