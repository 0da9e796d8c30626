/*
 * Callback that receives the text typed into the search dialog.
 */
package me.garsavio.QDHealth.search;

public interface OnSearchListener {
    /**
     * 按下搜索按钮之后的回调。
     */
    void onSearch(String key);
}
