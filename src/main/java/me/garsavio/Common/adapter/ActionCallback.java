/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package me.garsavio.Common.adapter;

public abstract interface ActionCallback {

	public abstract void onAction();
}
