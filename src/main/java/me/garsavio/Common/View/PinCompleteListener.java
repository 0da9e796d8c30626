/*
 * Receives the four-field PIN once the last field is filled.
 */
package me.garsavio.Common.View;

public interface PinCompleteListener {

	void onPinComplete(String pin);
}
