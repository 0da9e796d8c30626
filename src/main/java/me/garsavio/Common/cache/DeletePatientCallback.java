/*
 * Handles the reply to a delete-patient request: on success the entry with the stored id is
 * dropped from the cache and saved, then the callback gets no profile and no error; on failure it
 * gets the exception.
 */
package me.garsavio.Common.cache;

import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

class DeletePatientCallback implements RequestListener {
	final ProfileCallback callback;
	final PatientProfileCache2 cache;
	final int patientId;
	
	DeletePatientCallback(PatientProfileCache2 cache, int patientId, ProfileCallback callback) {
		this.cache = cache;
		this.patientId = patientId;
		this.callback = callback;
	}
	
	@Override
	public void onError(ApiRequest request, Exception ex) {
		callback.onProfileLoaded(null, ex);
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		cache.removePatient(patientId);
		callback.onProfileLoaded(null, null);
	}
}
