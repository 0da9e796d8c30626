/*
 * Dismisses its AudioPlayerDialog when the finish button is clicked; the dialog's onStop then
 * releases the player.
 */
package me.garsavio.Common.dialog;

import android.view.View;

class PlayerCloseListener implements View.OnClickListener {

	final AudioPlayerDialog dialog;

	PlayerCloseListener(AudioPlayerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
