/*
 * Opens the real text editor when the fake input is tapped, passing empty content so existing text
 * stays.
 */
package me.garsavio.Common.View;

import android.view.View;

class PanelClickListener implements View.OnClickListener {
	final ProblemInputPanel panel;

	PanelClickListener(ProblemInputPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.showTextInput("");
	}
}
