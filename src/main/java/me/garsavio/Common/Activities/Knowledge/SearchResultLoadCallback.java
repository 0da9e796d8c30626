/*
 * Hands the loaded search registry straight to the activity's showResults; onError is empty, so a
 * failed request changes nothing on screen and shows no message.
 */
package me.garsavio.Common.Activities.Knowledge;

import me.garsavio.Common.consult.result.ResultRegistry;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;

// 搜索结果回调
class SearchResultLoadCallback implements RequestListener {
    final SearchResultActivity40 activity;

    SearchResultLoadCallback(SearchResultActivity40 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiRequest req, Exception ex) {
    }

    @Override
    public void onResult(ApiRequest req, Result result) {
        this.activity.showResults((ResultRegistry) result.getValue());
    }
}
