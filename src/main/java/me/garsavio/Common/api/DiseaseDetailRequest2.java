/*
 * GET request for one disease's details, filled into a DiseaseDetail by its fromJSONObject.
 */
package me.garsavio.Common.api;

import android.content.Context;

import me.garsavio.Common.Data.DiseaseDetail;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class DiseaseDetailRequest2 extends GetRequest {

    private String diseaseId;

    public DiseaseDetailRequest2(String diseaseId, RequestListener listener) {
        super(listener);
        this.diseaseId = diseaseId;
    }

    @Override
    public String getPath() {
        return String.format("/api/disease_detail/%s/", diseaseId);
    }

    @Override
    protected Result parseResult(Context context, String data) {
        DiseaseDetail detail = new DiseaseDetail();
        // The id is set before parsing, so the returned detail carries it even when the body
        // cannot be parsed.
        detail.setDiseaseId(diseaseId);
        try {
            JSONObject json = new JSONObject(data);
            detail.fromJSONObject(json);
        }
        catch (JSONException e) {
            // A parse failure still returns the detail object, holding only the id and whatever
            // was filled before the exception.
            e.printStackTrace();
        }
        return new Result(detail);
    }
}
