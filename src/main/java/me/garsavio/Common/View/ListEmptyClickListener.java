/*
 * Set on the empty view by ListStateController's View-based constructor. A click calls the retry
 * listener only while the state is ERROR, so clicks during EMPTY or LOADING do nothing.
 */
package me.garsavio.Common.View;

import android.view.View;

class ListEmptyClickListener implements View.OnClickListener {

    ListStateController owner;

    ListEmptyClickListener(ListStateController inOwner) {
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
