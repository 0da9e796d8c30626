/*
 * Keeps the shared problem creation request unchanged and only points it at the third-party
 * creation endpoint. The constructor forwards all its arguments as they are.
 */
package me.garsavio.QDHealth.guahao;

import java.util.ArrayList;

import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.net.RequestListener;

public class ProblemCreationRequest extends me.garsavio.Common.api.ProblemCreationRequest{
	
	public ProblemCreationRequest(String k, int v, PatientProfileInfo p, String g,
			ArrayList t, RequestListener listener) {
		super(k, v, p, g, t, listener);
	}

	@Override
	public String getPath() {
		return String.format("/api/third_party/problem/creation/");
	}
}
