/*
 * Lets a caller see keys before the input method does, so a screen can act on back while the
 * keyboard is still up.
 */
package me.garsavio.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框在软键盘打开时也能收到返回键：按键先交给setOnPreKeyListener设置的监听器，
 * 监听器返回true时按键不再交给输入法。
 */
public class CaptureBackKeyEditText extends EditText {
	private View.OnKeyListener preKeyListener = null;

	public CaptureBackKeyEditText(Context context) {
		super(context);
	}

	public CaptureBackKeyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CaptureBackKeyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Passing null removes the listener, and keys then reach the input method as usual.
	 */
	public void setOnPreKeyListener(View.OnKeyListener listener) {
		preKeyListener = listener;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// A listener that returns false still lets the key go on to the default pre-IME handling.
		if (preKeyListener != null && preKeyListener.onKey(this, keyCode, event)) {
			return true;
		}
		return super.onKeyPreIme(keyCode, event);
	}
}
