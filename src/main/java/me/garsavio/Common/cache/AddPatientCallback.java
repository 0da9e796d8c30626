/*
 * Relays the outcome of an add-or-update patient request: on success the returned profile is
 * merged into the cache and saved before the caller hears of it, and on failure only the exception
 * is passed on.
 */
package me.garsavio.Common.cache;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

class AddPatientCallback implements RequestListener {
	final ProfileCallback callback;
	final PatientProfileCache2 cache;
	
	AddPatientCallback(PatientProfileCache2 cache, ProfileCallback callback) {
		this.cache = cache;
		this.callback = callback;
	}
	
	@Override
	public void onError(ApiRequest request, Exception ex) {
		if (callback != null) {
			callback.onProfileLoaded(null, ex);
		}
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		// The result value must be a single PatientProfileInfo; any other type fails this cast.
		PatientProfileInfo patient = (PatientProfileInfo)result.getValue();
		cache.savePatient(patient);

		if (callback != null) {
			callback.onProfileLoaded(patient, null);
		}
	}
}
