/*
 * Keeps up to 20 recent search keywords, newest first, in one shared instance. The list is loaded
 * through the inherited getLocalData when the object is built and written back with saveToFile
 * after each change. On disk the entries are joined by three newlines, and localDataFromString
 * splits them apart again. There is no remote source, so getRemoteData does nothing.
 */
package me.garsavio.Common.Data;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import me.garsavio.Common.cache.DataCallback;
import me.garsavio.Common.cache.LocalDataStore;
import me.garsavio.Common.util.StringUtil;

public class SearchHistoryManager extends LocalDataStore {

	private static final int MAXINUMBER_SEARCH_HISTORY_ITEMS = 20;
	private static SearchHistoryManager sSearchHistoryManager = null;
	private ArrayList mSearchHistoryList;
	
	/**
	 * The instance is created lazily on first call, without locking.
	 */
	public static SearchHistoryManager sharedInstance() {
		if (sSearchHistoryManager == null) {
			sSearchHistoryManager = new SearchHistoryManager();
		}
		return sSearchHistoryManager;
	}
	
	public SearchHistoryManager() {
		super();
		// Depends on the inherited loader returning an ArrayList, as localDataFromString does.
		mSearchHistoryList = (ArrayList) getLocalData();
	}
	
	@Override
	public void getRemoteData(Context context, DataCallback callback) {
		// do nothing
	}

	@Override
	protected ArrayList localDataFromString(String dataStr) {
		ArrayList list = new ArrayList();
		if (!TextUtils.isEmpty(dataStr)) {
			// Empty segments are skipped, so "a\n\n\n\n\n\nb" yields only "a" and "b", and an
			// empty string yields an empty list.
			String[] items = dataStr.split("\n\n\n");
			for (String item : items) {
				if (!TextUtils.isEmpty(item)) {
					list.add(item);
				}
			}
		}
		return list;
	}

	@Override
	protected String localDataToString(Object data) {
		ArrayList<String> list = (ArrayList<String>) data;
		return this.localDataToString(list);
	}

	protected String localDataToString(ArrayList<String> list) {
		// A keyword that itself contains three newlines would be split into separate entries when
		// read back.
		return StringUtil.join("\n\n\n", list);
	}

	public void addSearchHistory(String keyword) {
		// A keyword that is already present is ignored: it is not moved to the front, and nothing
		// is saved.
		if (!mSearchHistoryList.contains(keyword)) {
			mSearchHistoryList.add(0, keyword);
			// At most one item is added per call, so removing the last, oldest entry keeps the
			// list at 20; adding a 21st keyword drops the entry at index 20.
			if (mSearchHistoryList.size() > MAXINUMBER_SEARCH_HISTORY_ITEMS) {
				mSearchHistoryList.remove(mSearchHistoryList.size() - 1);
			}
			saveToFile();
		}
	}
	
	public void clearSearchHistoryList() {
		mSearchHistoryList.clear();
		saveToFile();
	}
	
	public ArrayList getSearchHistoryList() {
		return mSearchHistoryList;
	}
}
