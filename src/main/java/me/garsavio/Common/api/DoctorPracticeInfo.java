/*
 * Adds practice details to the Doctor data type, namely specialty, distance, department and
 * hospital, each filled from its JSON key through the JsonField annotation and exposed read-only.
 */
package me.garsavio.Common.api;

import me.garsavio.Common.Data.Doctor;
import me.garsavio.G7Annotation.annotation.JsonField;

public class DoctorPracticeInfo extends Doctor{

	@JsonField(key = "good_at")
	private String mSpeciality;
	@JsonField(key = "dist")
	private double mDistance;
	@JsonField(key = "department_name")
	private String mDepartment;
	@JsonField(key = "hospital_name")
	private String mHospital;

	public double getDistance() {
		return mDistance;
	}
	
	public String getSpeciality() {
		return mSpeciality;
	}
	
	public String getDepartment() {
		return mDepartment;
	}
	
	public String getHospital(){
		return mHospital;
	}
}
