/*
 * Receives the channel list and splits it by subscription. A null list is handled as an error. The
 * error path shows the ERROR status with the history-failed text and calls both onRefreshComplete
 * and onLoadMoreComplete. Otherwise each channel goes to the subscribed or unsubscribed list in
 * its original order. The activity's two lists are replaced, then refreshList(false) is called.
 */
package me.garsavio.Common.Activities.MediaCenter;

import java.util.ArrayList;
import java.util.List;

import me.garsavio.Common.api.InfoChannel;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.View.LoadState;
import me.garsavio.resources.StringResources;

class TipChannelsListLoadCallback implements RequestListener {
    final TipChannelsListActivity activity;

    public TipChannelsListLoadCallback(TipChannelsListActivity activity) {
        this.activity = activity;
	}
    
  @Override
  public void onError(ApiRequest request, Exception ex) {
    this.activity.refreshView.setStatus(LoadState.ERROR, StringResources.list_history_failed);
    this.activity.refreshView.getListView().onRefreshComplete();
    this.activity.refreshView.getListView().onLoadMoreComplete();
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public void onResult(ApiRequest request, Result result) {
	  List<InfoChannel> channelList = (List<InfoChannel>) result.getValue();
      if (channelList == null) {
          onError(request, null);
      } else {
          List<InfoChannel> subscribedList = new ArrayList<InfoChannel>();
          List<InfoChannel> unsubscribedList = new ArrayList<InfoChannel>();
          for (InfoChannel channel : channelList) {
              if (channel.subscribed) {
                  subscribedList.add(channel);
              } else {
                  unsubscribedList.add(channel);
              }
          }
          // Fresh ArrayLists are assigned, so later subscribe callbacks can add and remove
          // channels in them.
          this.activity.channels = subscribedList;
          this.activity.unsubscribedChannels = unsubscribedList;
          this.activity.refreshList(false);
      }
  }
}
