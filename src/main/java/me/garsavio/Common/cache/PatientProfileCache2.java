/*
 * Keeps the patient profiles as a list in a LocalDataStore and stores them as JSON array text.
 * Remote add, update and delete requests go out through the scheduler with callback objects whose
 * replies call savePatient or removePatient, which change the list in memory and then save it.
 * replaceAll swaps in a whole list while carrying the selection over by patient id, and
 * getSelectedPatient reads it back.
 */
package me.garsavio.Common.cache;

import android.content.Context;

import java.util.ArrayList;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.api.PatientProfileListRequest;
import me.garsavio.Common.api.PatientProfileRequest;
import me.garsavio.Common.api.PatientProfileRequest2;

import org.json.JSONArray;
import org.json.JSONObject;

public class PatientProfileCache2 extends LocalDataStore // stores ArrayList<PatientProfileInfo>
{
	private static PatientProfileCache2 _instance = null; 
	public static PatientProfileCache2 getInstance() { 
		if (_instance == null) _instance = new PatientProfileCache2(); 
		return _instance; 	
	}
	
	/**
	 * Only the first entry with a matching id is removed, and the file is written only then, so an
	 * unknown id or an empty store leaves it untouched.
	 */
	void removePatient(int patientId) {
		boolean found = false;
		ArrayList<PatientProfileInfo> list = (ArrayList<PatientProfileInfo>)getLocalData();
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); ++i) {
				if (patientId == list.get(i).getPatientId()) {
					found = true;
					list.remove(i);
					break;
				}
			}
		}
		
		if (found) {
			saveToFile();
		}
	}

	/**
	 * A known id is updated in place and keeps its selection flag; an unknown one is appended and
	 * becomes the only selected patient. The list is saved in both cases.
	 */
	void savePatient(PatientProfileInfo patient) {
		boolean patientExists = false;
		ArrayList<PatientProfileInfo> list = (ArrayList<PatientProfileInfo>)getLocalData();
		if (list != null && list.size() > 0) {
			for (PatientProfileInfo patientInfo : list) {
				if (patient.getPatientId() == patientInfo.getPatientId()) {	// patient exists, update its info
					patientInfo.setPatientAge(patient.getPatientAge());
					patientInfo.setBirthday(patient.getBirthday());
					patientInfo.setPatientId(patient.getPatientId());
					patientInfo.setPatientName(patient.getPatientName());
					patientInfo.setGender(patient.getGender());
					patientInfo.setInfoType(patient.getInfoType());
					
					patientExists = true;
					break;
				}
			}
		}
	
		if (!patientExists) {	// new patient
			// The store may still be null before the first insert, so an empty list is set up for
			// the add below.
			if (getLocalData() == null) {
				setLocalData(new ArrayList<PatientProfileInfo>());
			}
			ArrayList<PatientProfileInfo> patientInfoList = (ArrayList<PatientProfileInfo>)getLocalData();
			for (PatientProfileInfo patientInfo : patientInfoList) {
				patientInfo.setIsSelected(false);
			}
			patientInfoList.add(patient);
			patient.setIsSelected(true);
		}
		
		saveToFile();
	}

	@Override
	protected String localDataToString(Object o)
	{
		return serialize((ArrayList<PatientProfileInfo>)o);
	}

	@Override
	protected Object localDataFromString(String text)
	{
		return deserialize(text);
	}
	
	protected String serialize(ArrayList<PatientProfileInfo> list)
	{
		JSONArray array = new JSONArray();
		for (PatientProfileInfo f : list) {
			array.put(f.toJSONObject());
		}
		return array.toString();
	}
	
	/**
	 * A parse error stops reading and returns the items read so far, so bad text gives a partial
	 * or empty list, never null.
	 */
	protected ArrayList<PatientProfileInfo> deserialize(String text) {
		ArrayList<PatientProfileInfo> list = new ArrayList<PatientProfileInfo>();
		try { 
			JSONArray array = new JSONArray(text);			
			for (int i = 0; i < array.length(); i += 1) {
				JSONObject obj = array.getJSONObject(i);
				PatientProfileInfo item = new PatientProfileInfo();
				item.fromJSONObject(obj);
				list.add(item);
			}
		} catch(Exception e) {
		}
		return list;
	}
	
	/**
	 * The cache changes only when the server answers, through AddPatientCallback saving the
	 * returned profile.
	 */
	public void savePatientRemote(Context context, int patientId, String patientName,
			String patientGender, String patientBirthday, int patientInfoType, ProfileCallback listener)
	{
		PatientProfileRequest request = new PatientProfileRequest(patientId,
				patientName, patientGender, patientBirthday,
				patientInfoType, new AddPatientCallback(this, listener));
		getScheduler(context).send(request);
	}
	
	public void deletePatientRemote(Context context, int patientId,
			ProfileCallback listener)
	{
		PatientProfileRequest2 request = new PatientProfileRequest2(patientId,
				new DeletePatientCallback(this, patientId, listener));
		getScheduler(context).send(request);
	}
	
	public void createPatient(Context context, String patientName,
			String patientGender, String patientBirthday, int currentPatientProfileType, ProfileCallback listener)
	{
		// An id of -1 goes with a patient the server does not know yet; the profile in the reply
		// is the one that gets cached.
		savePatientRemote(context, -1, patientName, patientGender, patientBirthday, currentPatientProfileType, listener);
	}

	// caution: replaceAll() do NOT check duplication!
	public void replaceAll(ArrayList<PatientProfileInfo> list, boolean saveToFile) {
		
		// Keeps the id of the first selected entry; each entry of the new list is then selected
		// only if its id matches, e.g. old selection 7 leaves only id 7 selected. With no prior
		// selection the new flags are kept as given.
		ArrayList<PatientProfileInfo> current = (ArrayList<PatientProfileInfo>)getLocalData();
		int selectedId = -1;
		if (current != null) {
			for (PatientProfileInfo info : current) {
				if (info.isIsSelected()) {
					selectedId = info.getPatientId();
					break;
				}
			}
		}
		if (selectedId != -1) {
			for (PatientProfileInfo info : list) {
				if (info.getPatientId() == selectedId) {
					info.setIsSelected(true);
				} else {
					info.setIsSelected(false);
				}
			}
		}

		// The given list object itself becomes the store, so later changes the caller makes to it
		// show up here.
		setLocalData(list);
		
		if (saveToFile) {
			saveToFile();
		}
	}
	
	/**
	 * Returns the first selected entry, or null when the store is empty or nothing is selected.
	 */
	public PatientProfileInfo getSelectedPatient() {
		
		ArrayList<PatientProfileInfo> list = (ArrayList<PatientProfileInfo>)getLocalData();
		if (list != null)
			for (PatientProfileInfo info : list) {
				if (info.isIsSelected()) {
					return info;
				}
			}
		return null;

	}
	
	//------------------------------------------
	// Inherited from LocalDataStore
	
	@Override
	public void getRemoteData(Context context, final DataCallback listener) {

		// LoadPatientsCallback hands the fetched list to the listener without writing it to this
		// store.
		PatientProfileListRequest request = new PatientProfileListRequest(new LoadPatientsCallback(this, listener));
		getScheduler(context).send(request);
	}
}
