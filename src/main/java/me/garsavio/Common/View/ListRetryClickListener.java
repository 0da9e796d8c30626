/*
 * Set on the empty view by ListStateController's Activity-based constructor. It behaves as its
 * View-based counterpart, calling onRetry only in the ERROR state when a listener is set.
 */
package me.garsavio.Common.View;

import android.view.View;

class ListRetryClickListener implements View.OnClickListener {

    ListStateController owner;

    ListRetryClickListener(ListStateController inOwner) {
        super();
        this.owner = inOwner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.state == LoadState.ERROR && this.owner.retryListener != null) {
            this.owner.retryListener.onRetry();
        }
    }
}
