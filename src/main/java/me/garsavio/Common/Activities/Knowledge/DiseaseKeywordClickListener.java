/*
 * Opens a titled web page when a keyword row is tapped. The keyword is read from the stored
 * adapter by position and put after the disease name, with a space between, to form the title.
 * Both strings go to the activity's buildSearchUrl to make the address.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.adapter.StringListAdapter;
import me.garsavio.Common.util.UrlOpener;

/**
 * Opens the web search for the disease name together with the tapped keyword.
 */
class DiseaseKeywordClickListener implements AdapterView.OnItemClickListener {
    final DiseaseSearchActivity activity;
    final StringListAdapter adapter;
    final String diseaseName;

    DiseaseKeywordClickListener(DiseaseSearchActivity activity, StringListAdapter adapter, String diseaseName) {
        this.activity = activity;
        this.adapter = adapter;
        this.diseaseName = diseaseName;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String keyword = (String) this.adapter.getItem(position);
        // For example, disease "flu" and keyword "symptoms" give the title "flu symptoms".
        UrlOpener.openUrlWithTitle(this.activity, this.diseaseName + " " + keyword, this.activity.buildSearchUrl(this.diseaseName, keyword));
    }
}
