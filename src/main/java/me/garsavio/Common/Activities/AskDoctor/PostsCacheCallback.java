/*
 * Receives patient profiles for the problem detail screen; on success with a non-null list it
 * passes the list to PatientProfileCache2.replaceAll and redraws the patient view.
 */
package me.garsavio.Common.Activities.AskDoctor;

import java.util.ArrayList;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.cache.DataCallback;
import me.garsavio.Common.cache.PatientProfileCache2;

final class PostsCacheCallback implements DataCallback {
    final MineProblemDetailActivity361 activity;

    PostsCacheCallback(final MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(final Object o, final Exception ex) {
        // On an error or a null result the cache and view are left unchanged.
        if (ex == null && o != null) {
            final ArrayList<PatientProfileInfo> list = (ArrayList<PatientProfileInfo>) o;
            PatientProfileCache2.getInstance().replaceAll(list, true);
            this.activity.refreshPatientView();
        }
    }
}
