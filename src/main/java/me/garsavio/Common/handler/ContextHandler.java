/*
 * Handler base class that holds a Context only through a weak reference, so a queued handler does
 * not keep it reachable; subclasses must expect get() to return null.
 */
package me.garsavio.Common.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public class ContextHandler extends Handler {

	protected WeakReference contextRef;

	public ContextHandler(Context context) {
		// The no-argument Handler constructor binds to the calling thread's looper.
		super();

		contextRef = new WeakReference(context);
	}

	public ContextHandler(Context context, Looper looper) {
		super(looper);

		contextRef = new WeakReference(context);
	}

}
