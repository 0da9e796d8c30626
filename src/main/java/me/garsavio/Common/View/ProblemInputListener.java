/*
 * Callbacks from ProblemInputPanel for sending text, attachments, edit state, assessment and
 * payment.
 */
package me.garsavio.Common.View;

public interface ProblemInputListener {

	void onSendText(String content);

	void onAddAudio();

	void onAddImage();

	void onEditStart();
	
	void onEditCancel();

	void onAssess();

	void onPay();
}
