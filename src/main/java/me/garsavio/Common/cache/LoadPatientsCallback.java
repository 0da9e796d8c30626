/*
 * Passes a patient-list reply to the listener: the result value is cast to a list of profiles and
 * handed over as is with a null error, while on failure the list is null and the exception set;
 * nothing is written to the cache here.
 */
package me.garsavio.Common.cache;

import java.util.ArrayList;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

class LoadPatientsCallback implements RequestListener {
	final DataCallback listener;
	final PatientProfileCache2 cache;
	
	LoadPatientsCallback(PatientProfileCache2 cache, DataCallback listener) {
		this.cache = cache;
		this.listener = listener;
	}
	
	@Override
	public void onError(ApiRequest request, Exception ex) {
		if (listener != null) {
			listener.onComplete(null, ex);
		}
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		ArrayList<PatientProfileInfo> patients = (ArrayList<PatientProfileInfo>)result.getValue();
		
		if (listener != null) {
			listener.onComplete(patients, null);
		}
	}

}
