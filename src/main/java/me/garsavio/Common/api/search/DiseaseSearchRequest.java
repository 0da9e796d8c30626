/*
 * Sends the same search to the disease-only endpoint and reuses the parent's parsing, so only the
 * path differs.
 */
package me.garsavio.Common.api.search;

import java.net.URLEncoder;

import me.garsavio.Common.net.RequestListener;

public class DiseaseSearchRequest extends ProblemSearchRequest {

    public DiseaseSearchRequest(String searchText, RequestListener listener) {
        super(searchText, listener);
    }

    @Override
    public String getPath() {
        return "/api/v4/problem_search/disease/?query=" + URLEncoder.encode(query);
    }

}
