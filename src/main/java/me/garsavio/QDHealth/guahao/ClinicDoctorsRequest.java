/*
 * Reuses the shared clinic doctor list request and only changes the endpoint to the third-party
 * path. It fills the inherited clinicId, startNum, limit and docType fields into the query.
 */
package me.garsavio.QDHealth.guahao;

import java.util.Locale;

import me.garsavio.Common.api.ClinicDoctorListRequest;
import me.garsavio.Common.net.RequestListener;

public class ClinicDoctorsRequest extends ClinicDoctorListRequest {
	
	public ClinicDoctorsRequest(int clinic, int start, int p, String s, RequestListener listener) {
		super(clinic, start, p, s, listener);
	}


	@Override
	public String getPath() {
		
		// Locale.US keeps the %d numbers in ASCII digits.
		return String.format(Locale.US, "/api/third_party/clinic/%d/doctors/?start_num=%d&count=%d&doc_type=%s",
				clinicId, startNum, limit, docType);
	}
}
