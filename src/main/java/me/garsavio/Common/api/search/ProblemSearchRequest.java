/*
 * GET search request that turns a JSON array of typed sections into a ResultRegistry. Each
 * element's "type" picks a parser: four types parse through a ResultList with a template object,
 * and two are built directly. Items are added in array order. Elements of unknown type are
 * skipped.
 */
package me.garsavio.Common.api.search;

import android.content.Context;

import java.net.URLEncoder;

import me.garsavio.Common.consult.result.ProblemAnswer;
import me.garsavio.Common.consult.result.ResultRegistry;
import me.garsavio.Common.consult.result.DiseaseResult;
import me.garsavio.Common.consult.result.ResultItem;
import me.garsavio.Common.consult.result.ResultList;
import me.garsavio.Common.consult.result.UrlResult;
import me.garsavio.Common.consult.result.TreatmentInfo;
import me.garsavio.Common.consult.result.DiseaseInfo;
import me.garsavio.Common.consult.result.PediaDetail;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.GetRequest;
import me.garsavio.Common.net.RequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProblemSearchRequest extends GetRequest {

    /**
     * Protected so that subclasses can build their own query paths.
     */
    protected String query;

    public ProblemSearchRequest(String searchText, RequestListener listener) {
        super(listener);
        query = searchText;
    }

    @Override
    public String getPath() {
        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into '+'.
        return "/api/v4/problem_search/?query=" + URLEncoder.encode(query);
    }

    @Override
    protected Result parseResult(Context context, String data) {
        ResultRegistry registry = new ResultRegistry();
        try {
            // A body that is not a JSON array throws at once, leaving the registry empty.
            JSONArray ja = new JSONArray(data);
            for (int index = 0; index < ja.length(); ++index) {
                // An element that is not an object gives null here. The exception that follows on
                // the next line ends the loop and keeps the items added so far.
                JSONObject json = ja.optJSONObject(index);
                // A missing type becomes "", which matches no branch, so the element is skipped.
                // For example, a PEDIA_TOOL element followed by one of type "X" gives a registry
                // with one item.
                String type = json.optString("type", "");
                if (type.equals("DISEASE_PREDICT")) {
                    ResultList list = new ResultList();
                    // The template passed to setTemplate differs per type: DiseaseInfo,
                    // TreatmentInfo, PediaDetail or ProblemAnswer.
                    list.setTemplate(new DiseaseInfo());
                    ResultItem item = list.parseJSONObject(json);
                    registry.addResult(item);
                }
                else if (type.equals("PEDIA_TOOL")) {
                    // fromJSONObject's return value is cast to ResultItem before it is added.
                    ResultItem item = (ResultItem) new UrlResult().fromJSONObject(json);
                    registry.addResult(item);
                }
                else if (type.equals("TREAT_INFO")) {
                    ResultList list = new ResultList();
                    list.setTemplate(new TreatmentInfo());
                    ResultItem item = list.parseJSONObject(json);
                    registry.addResult(item);
                }
                else if (type.equals("PEDIA_INFO")) {
                    ResultList list = new ResultList();
                    list.setTemplate(new PediaDetail());
                    ResultItem item = list.parseJSONObject(json);
                    registry.addResult(item);
                }
                else if (type.equals("SIMILAR_PRO")) {
                    ResultList list = new ResultList();
                    list.setTemplate(new ProblemAnswer());
                    ResultItem item = list.parseJSONObject(json);
                    registry.addResult(item);
                }
                else if (type.equals("DISEASE_DESC")) {
                    DiseaseResult item = new DiseaseResult();
                    registry.addResult((ResultItem) item.fromJSONObject(json));
                }
            }
        }
        catch (Exception e) {
            // Any failure is swallowed, so callers always get a registry, possibly partial or
            // empty.
            e.printStackTrace();
        }
        return new Result(registry);
    }
}
