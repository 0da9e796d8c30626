/*
 * POST request that marks a clinic problem as a favor. The problem id goes in the path, no form
 * parameters are sent, and parseResult returns null, so no parsed Result is produced.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class ClinicProblemFavorRequest extends PostRequest {

    private String problemId;

    public ClinicProblemFavorRequest(String problemId, RequestListener listener) {
        super(listener);
        this.problemId = problemId;
    }

    @Override
    public String getPath() {
        return String.format("/api/clinic/problem/%s/favor/", problemId);
    }

    @Override
    protected String[] getParamPairs() {
        return null;
    }

    @Override
    protected Result parseResult(Context context, String data) {
        return null;
    }

}
