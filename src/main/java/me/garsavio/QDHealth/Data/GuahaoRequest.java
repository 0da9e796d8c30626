/*
 * Gathers the user's choices for one registration: department, date, time, doctor and slot. The
 * constructor starts the department non-null, timeId as "" and guahaoIndex at -1.
 */
package me.garsavio.QDHealth.Data;

import java.io.Serializable;

public class GuahaoRequest implements Serializable {
	private static final long serialVersionUID = 1099935253535484206L;

	public GuahaoDepartment department;

	public String dateStr;
	public String timeStr;
	public String timeId;
	public String doctorName;
	public String doctorId;
	public int dateId;
	public int guahaoIndex;
	public int halfDay;

	public GuahaoRequest() {
		department = new GuahaoDepartment();
		timeId = "";
		guahaoIndex = -1;
	}
}
