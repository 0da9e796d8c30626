/*
 * Two raw lists filled by ClinicProblemsRequest: the parsed problems and at most two doctors.
 */
package me.garsavio.QDHealth.guahao;

import java.util.ArrayList;

public class ClinicProblemsResult {

	public ArrayList problems;
	public ArrayList doctors;
	
	public ClinicProblemsResult(){
		problems = new ArrayList();
		doctors = new ArrayList();
	}
}
