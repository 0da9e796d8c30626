/*
 * POSTs a registration order built from a GuahaoRequest plus patient details and parses the reply
 * into a GuahaoDetail. getParamPairs flattens the hospital, department, doctor, date, half-day and
 * slot from the request, then the patient fields, into alternating name and value entries.
 */
package me.garsavio.QDHealth.guahao;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.QDHealth.Data.GuahaoDetail;
import me.garsavio.QDHealth.Data.GuahaoRequest;

import org.json.JSONObject;

public class SubmitOrderRequest extends GuahaoPostRequest {

	private GuahaoRequest request;
	private String patientName;
	private boolean isMale;
	private String identity;
	//病人身份证type  =0  新注册，type=1老病人
	private boolean patientTypeFlag;
	private String mobile;
	private String password;
	
	public SubmitOrderRequest(GuahaoRequest requestInfo, String name, boolean sex, 
			String id, String phone, String pwd, boolean typeFlag,RequestListener listener) {
		super(listener);
		this.request = requestInfo;
		this.patientName = name;
		this.isMale = sex;
		this.identity = id;
		this.patientTypeFlag = typeFlag;
		this.mobile = phone;
		this.password = pwd;
	}

	@Override
	protected String[] getParamPairs() {
		// When doctorId is empty the doc_id name becomes an empty string, but the doctor value is
		// still sent. time_id is guahaoIndex as text when it is 0 or more, otherwise timeId; for
		// example, index 3 sends "3" and index -1 sends timeId. Sex is sent as "m" or "f".
		return new String[]{
				"yyid", this.request.department.getHospitalId(),
				"ksid", this.request.department.getDepartmentId(),
				TextUtils.isEmpty(this.request.doctorId)? "" : "doc_id", this.request.doctorId, 
				"date", this.request.dateId+"",
				"time", this.request.halfDay+"",
				"time_id", this.request.guahaoIndex >= 0? (this.request.guahaoIndex+"") : this.request.timeId,
				"patient_name", this.patientName,
				"type", patientTypeFlag?"0":"1",
				"patient_sex", this.isMale? "m" : "f",
				"identity", this.identity,
				"mobile", this.mobile,
				"password", this.password
				};
	}

	@Override
	protected Result parseResult(Context context, String content) {
		// Stays null when parsing throws, so the listener gets a Result holding null.
		GuahaoDetail guahaoDetail = null;
		
		 // Logs the raw reply at error level before parsing.
		 Log.e("RESULT",content);
		try {
			JSONObject jsonObject = new JSONObject(content);
			guahaoDetail = new GuahaoDetail().fromJSONObject(jsonObject);
		} catch (Exception e) {
		}
		return new Result(guahaoDetail);
	}

	@Override
	public String getPath() {
		return "/submit_order";
	}

}
