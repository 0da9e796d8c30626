/*
 * Callbacks that AskButtonsPanel and its time dialog fire on ask actions.
 */
package me.garsavio.Common.View;

public interface AskActionListener {
	void onTextAsk();

	void onGuahaoClicked();

	void onDoctorSelected(String doctorId, String time);

	void onPhoneAskStart(boolean check);
}
