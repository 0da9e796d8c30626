/*
 * Two callbacks a list host implements: one to load more and one to refresh.
 */
package me.garsavio.Common.Widget;

public interface LoadMoreListener {
    public void onLoadMore();
    public void onRefresh();
}
