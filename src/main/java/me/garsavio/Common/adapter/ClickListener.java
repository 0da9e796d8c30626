/*
 * Interface that adds nothing to View.OnClickListener; implementers supply onClick.
 */
package me.garsavio.Common.adapter;

import android.view.View;

public abstract interface ClickListener extends View.OnClickListener {
}
