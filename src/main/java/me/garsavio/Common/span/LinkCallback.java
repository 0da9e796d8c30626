/*
 * Callback that receives the text of a clicked LinkSpan.
 */
package me.garsavio.Common.span;

public interface LinkCallback {

	public void onLinkClick(String link);

}
