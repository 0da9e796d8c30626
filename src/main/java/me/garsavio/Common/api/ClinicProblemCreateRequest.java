/*
 * Extends the problem creation post with clinic_no and doc_id parameters, appending them after the
 * pairs the parent builds from title, content and doc type.
 */
package me.garsavio.Common.api;

import java.util.ArrayList;
import java.util.Locale;

import me.garsavio.Common.net.RequestListener;

public class ClinicProblemCreateRequest extends ProblemCreationRequest {

	private int clinicNo2;
	private String docId;

	public ClinicProblemCreateRequest(String problemTitle, String docId,
			int clinicNo, int type, String contentType, ArrayList posts,
			boolean exclusive, RequestListener l) {
		super(problemTitle, contentType, posts, l);
		this.docId = docId;
		clinicNo2 = type;
	}
	
	@Override
	protected String[] getParamPairs() {
		String[] params = super.getParamPairs();
		
		String[] more = new String[] { 
				"clinic_no", String.format(Locale.US, "%d", clinicNo2), 
				"doc_id", String.format("%s", docId) 
		};
		
		// Concatenates the two key-value arrays with the parent pairs first, so the appended keys
		// keep the key-then-value layout intact.
		String[] arrange = new String[params.length + more.length];
		System.arraycopy(params, 0, arrange, 0, params.length);
		System.arraycopy(more, 0, arrange, params.length, more.length);
		return arrange;
	}
}
