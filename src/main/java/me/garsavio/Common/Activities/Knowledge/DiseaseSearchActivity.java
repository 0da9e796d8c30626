/*
 * Shows one list of seven fixed keywords for a disease whose name arrives in the "z1" extra. Row
 * taps go to a DiseaseKeywordClickListener, which is given this activity, the adapter and the
 * disease name. buildSearchUrl turns the disease name plus one keyword into a single web-search
 * query string.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.os.Bundle;

import java.net.URLEncoder;
import java.util.ArrayList;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.Common.View.ListStateController;
import me.garsavio.Common.adapter.StringListAdapter;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;


@Route(url = "garsavio://knowledge/disease/search/")
public class DiseaseSearchActivity extends CYDoctorActivity {

	// Web search URL for the disease name combined with one keyword
	final String buildSearchUrl(String diseaseName, String keyword) {
		// Each part is URL-encoded on its own before formatting, so spaces or reserved characters
		// in the disease name cannot break the query. The literal "+" between the parts acts as
		// the space that separates the two search words.
		return String.format("http://m.baidu.com/s?word=%s+%s", URLEncoder.encode(diseaseName),
				URLEncoder.encode(keyword));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutRes.simple_list_view);
		getTitleBar().setTitle(getString(StringResources.disease_web_search_title));

		Bundle bundle = getIntent().getExtras();
		// The name is read once here and captured by the click listener below, so every row
		// searches for the same disease.
		final String diseaseName = bundle.getString("z1");;

		ListStateController listView = new ListStateController(this, null);
		StringListAdapter strAdapter = new StringListAdapter(this);
		ArrayList<String> strs = new ArrayList<String>();
		strs.add("病因");
		strs.add("症状");
		strs.add("诊断");
		strs.add("治疗");
		strs.add("中医");
		strs.add("偏方");
		strs.add("调理");
		// All keywords go into a single group with an empty title, so they appear as one untitled
		// block.
		strAdapter.addGroup("", strs);
		listView.getListView().setAdapter(strAdapter);
		
		listView.getListView().setOnItemClickListener(new DiseaseKeywordClickListener(this, strAdapter, diseaseName));
	}
	
}
