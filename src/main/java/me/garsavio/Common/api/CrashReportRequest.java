/*
 * Posts a crash description string to the crash report endpoint as a single crash_info parameter.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class CrashReportRequest extends PostRequest {

	private String crashInfo;

	public CrashReportRequest(String info, RequestListener l) {
		super(l);
		crashInfo = info;
	}

	@Override
	protected Result parseResult(Context context, String response) {
		// The reply is ignored and parsing always yields null.
		return null;
	}
	
	@Override
	public String getPath() {
		return "/api/crash_report/";
	}

	@Override
	protected String[] getParamPairs() {
		return new String[] { 
				"crash_info", crashInfo };
	}
}
