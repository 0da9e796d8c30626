/*
 * Relays a time picked in the phone-ask dialog to the panel's current AskActionListener as
 * onDoctorSelected, doing nothing while none is set.
 */
package me.garsavio.Common.View;

import me.garsavio.Common.dialog.TimeSelectListener;

class AskCallbackAdapter implements TimeSelectListener {

	final AskButtonsPanel panel;

	AskCallbackAdapter(AskButtonsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onTimeSelected(String clinicId, String phoneTime) {
		if (panel.listener != null) {
			panel.listener.onDoctorSelected(clinicId, phoneTime);
		}
	}

}
