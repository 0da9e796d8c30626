/*
 * Callback fired when the summary row's unfold button is tapped.
 */
package me.garsavio.Common.adapter;

public abstract interface UnfoldListener {
  public abstract void onUnfold();
}
