/*
 * Stores the loaded channel info on the activity and sets the list status from it. The status is
 * IDLE when items is non-empty, and otherwise EMPTY with a fixed empty-state message. An error
 * only sets the ERROR status with the history-failed text and does not show the channel. The
 * result must be a non-null ProblemListResult with a non-null items list.
 */
package me.garsavio.Common.Activities.MediaCenter;

import me.garsavio.Common.api.ProblemListResult;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.View.LoadState;
import me.garsavio.resources.StringResources;

class TipsListLoadCallback implements RequestListener {
    final TipsListActivity activity;

    TipsListLoadCallback(TipsListActivity activity) {
        this.activity = activity;
    }

  @Override
  public void onError(ApiRequest request, Exception ex) {
    this.activity.listView.setStatus(LoadState.ERROR, StringResources.list_history_failed);
  }
  
  @Override
  public void onResult(ApiRequest request, Result result) {
	  this.activity.channelInfo = (ProblemListResult) result.getValue();
    if (this.activity.channelInfo.items.size() > 0) {
    	this.activity.listView.setStatus(LoadState.IDLE);
    } else {
    	this.activity.listView.setStatus(LoadState.EMPTY, "暂无订阅内容");
    }
    // The channel is shown for empty results too.
    this.activity.showChannel();
  }
}
