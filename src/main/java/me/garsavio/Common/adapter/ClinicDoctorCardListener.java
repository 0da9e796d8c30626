/*
 * Callbacks for taps on a doctor card's favor area, reply area and body.
 */
package me.garsavio.Common.adapter;

public interface ClinicDoctorCardListener {
	public void onFavorClick();
	public void onReplyClick();
	public void onCardClick();
}
