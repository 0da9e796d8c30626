/*
 * POST request to a problem's collect path that always sends cancel=1 and produces no parsed
 * Result.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

public class ProblemCollectRequest extends PostRequest {

    private String problemId;

    public ProblemCollectRequest(String problemId, RequestListener listener) {
        super(listener);
        this.problemId = problemId;
    }

    @Override
    public String getPath() {
        return String.format("/api/problem/%s/collect/", problemId);
    }

    @Override
    protected String[] getParamPairs() {
        return new String[] { "cancel", "1" };
    }

    @Override
    protected Result parseResult(Context context, String data) {
        return null;
    }
}
