/*
 * On release of the back key in the editor, swaps the edit panel back to its fake placeholder and
 * reports onEditCancel.
 */
package me.garsavio.Common.View;

import android.view.KeyEvent;
import android.view.View;

class PanelKeyListener implements View.OnKeyListener {

	final ProblemInputPanel panel;

	PanelKeyListener(ProblemInputPanel panel) {
		this.panel = panel;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_UP) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				panel.mAskView.setVisibility(View.GONE);
				panel.mFakeAskView.setVisibility(View.VISIBLE);

				if (panel.listener != null) {
					panel.listener.onEditCancel();
				}
			}
		}
		// False leaves the event unconsumed under the OnKeyListener contract.
		return false;
	}

}
