/*
 * Conditions and other symptom ids from a symptom check; both lists start empty, so parsing can
 * add to them directly.
 */
package me.garsavio.Common.api;

import java.util.ArrayList;

public class SymptomsResult {
	public ArrayList conditions;
	public ArrayList otherSymptoms;

	public SymptomsResult() {
		conditions = new ArrayList();
		otherSymptoms = new ArrayList();
	}
}
