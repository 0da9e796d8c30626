/*
 * Callback for PhoneTimeDialog that receives the date and time of the slot the user picked.
 */
package me.garsavio.Common.dialog;

public abstract interface TimeSelectListener {
	public abstract void onTimeSelected(String date, String time);
}
