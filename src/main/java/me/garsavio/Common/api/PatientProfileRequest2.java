/*
 * DELETE request for a patient profile, with the id in the query string, formatted with Locale.US.
 * parseResult returns null, so no parsed Result is produced.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import java.util.Locale;

public class PatientProfileRequest2 extends DeleteRequest {

    private int patientId;

    public PatientProfileRequest2(int patientId, RequestListener listener) {
        super(listener);
        this.patientId = patientId;
    }

    @Override
    public String getPath() {
        return String.format(Locale.US, "/api/patient_profile/?id=%d", patientId);
    }

    @Override
    protected Result parseResult(Context context, String data) {
        return null;
    }

}
