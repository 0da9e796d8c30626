/*
 * Builds and posts a new problem. Constructors capture a title, an optional clinic number and a
 * content-type string, and turn a list of posts, plus optional patient details, into one JSON
 * array string sent as content. The reply is read into a ProblemCreationResult carrying the server
 * id and text along with the local title. ClinicProblemCreateRequest extends the parameters this
 * class builds.
 */
package me.garsavio.Common.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import me.garsavio.Common.Data.LocalProblemPost;
import me.garsavio.Common.Data.PatientProfileInfo;
import me.garsavio.Common.Data.ProblemPost;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.HttpMethod;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProblemCreationRequest extends ApiRequest {

	private String title;
	private String content;
	/**
	 * Defaults to n, but both constructors overwrite it with the contentType argument.
	 */
	private String docType = "n";
	/**
	 * -1 means no clinic, which drops the clinic_no key from the parameters.
	 */
	private int clinicNo = -1;

	public ProblemCreationRequest(String problemTitle, String contentType, ArrayList posts, RequestListener l) {
		super(l);
		title = problemTitle;
		docType = contentType;
		// A null post list leaves content null.
		if (posts != null) {
			content = buildContent(posts, null);
		}
	}

	public ProblemCreationRequest(String problemTitle, int clinicNo, PatientProfileInfo patient, String contentType, ArrayList posts, RequestListener l) {
		super(l);
		title = problemTitle;
		this.clinicNo = clinicNo;
		docType = contentType;
		if (posts != null) {
			content = buildContent(posts, patient);
		}
	}

	/**
	 * Entries keep post order: type 49 posts become text entries, 119 audio and 67 image, the
	 * latter two only when the post's remote URI is not the string null; other posts are skipped.
	 * Any exception, such as a post of type 119 that is not a LocalProblemPost failing its cast,
	 * discards everything and returns an empty string.
	 */
	public static String buildContent(ArrayList posts, PatientProfileInfo patient) {
		String result;
		try {
			JSONArray ja = new JSONArray();
			Iterator it = posts.iterator();
			while (it.hasNext()) {
				ProblemPost post = (ProblemPost) it.next();
				JSONObject jo = new JSONObject();
				if (post.getContentType() == 49) {
					jo.put("type", "text");
					jo.put("text", post.getContent());
				} else {
					if ((post.getContentType() == 119) && (!((LocalProblemPost) post).getRemoteURI().equals("null"))) {
						jo.put("type", "audio");
						jo.put("file", ((LocalProblemPost) post).getRemoteURI());
					} else {
						if ((post.getContentType() != 67) || (((LocalProblemPost) post).getRemoteURI().equals("null"))) {
							continue;
						}
						jo.put("type", "image");
						jo.put("file", ((LocalProblemPost) post).getRemoteURI());
						jo.put("tag", post.getContent());
					}
				}
				ja.put(jo);
			}

			// Patient metadata, when given, is appended after all posts as a single patient_meta
			// entry.
			if (patient != null) {
				JSONObject jo = new JSONObject();
				jo.put("type", "patient_meta");
				jo.put("id", patient.getPatientId());
				jo.put("name", patient.getPatientName());
				jo.put("sex", patient.getGender());
				jo.put("age", patient.getPatientAge());
				ja.put(jo);
			}
			result = ja.toString();
		} catch (Exception ex) {
			ex.printStackTrace();
			result = "";
		}
		return result;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		Result result;
		Log.e("creationResult", response);
		
		try {
			ProblemCreationResult crResult = new ProblemCreationResult();
			JSONObject jo = new JSONObject(response);
			crResult.id = jo.getString("id");
			crResult.text = jo.getString("text");
			crResult.title = title;
			crResult.docType = content;
			if (jo.has("info_channel")) {
				JSONObject channel = jo.getJSONObject("info_channel");
				crResult.infoChannelId = channel.getInt("info_channel_id");
				crResult.infoChannelName = channel.getString("info_channel_name");
				crResult.infoChannelType = channel.getString("info_channel_type");
			}
			result = new Result(crResult);
		} catch (JSONException ex) {
			ex.printStackTrace();
			result = null;
		}
		return result;
	}

	@Override
	public HttpMethod getMethod() {
		return HttpMethod.Post;
	}
	
	@Override
	public String getPath() {
		return String.format("/api/problem/creation/");
	}

	@Override
	protected String[] getParamPairs() {
		// A clinicNo of -1 or an empty docType replaces that key with null while its value stays
		// in place.
		return new String[] { 
				"title", title, "content", content, 
				clinicNo != -1 ? "clinic_no" : null, String.valueOf(clinicNo), 
				!TextUtils.isEmpty(docType) ? "doc_type" : null, docType 
			};
	}
}
