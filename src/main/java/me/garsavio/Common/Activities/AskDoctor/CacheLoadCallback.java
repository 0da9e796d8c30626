/*
 * Receives loaded patient profile data and, unless loading failed or returned nothing, replaces
 * the shared patient cache with it and then asks the activity to load patients.
 */
package me.garsavio.Common.Activities.AskDoctor;

import java.util.ArrayList;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.cache.DataCallback;
import me.garsavio.Common.cache.PatientProfileCache2;

class CacheLoadCallback implements DataCallback {

final MineProblemDetailActivity activity;

CacheLoadCallback(MineProblemDetailActivity activity) {
    this.activity = activity;
}

@Override
public void onComplete(Object value, Exception error) {
    // Do nothing if data unavailable
    if (error != null || value == null) return;
    // Refresh patient cache
    ArrayList<PatientProfileInfo> patients = (ArrayList<PatientProfileInfo>)value;
    // The cache is replaced before loadPatients is called; a value that is not an ArrayList fails
    // the cast above with ClassCastException.
    PatientProfileCache2.getInstance().replaceAll(patients, true);
    // Notify activity
    this.activity.loadPatients();
}

}
