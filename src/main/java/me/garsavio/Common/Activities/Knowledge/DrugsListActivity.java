/*
 * Lists every drug from DrugDatabase as an indexable list grouped by the first initial of each
 * name. The search box opens search through DrugSearchClickListener, and row taps go to
 * DrugListItemClickListener. onCreate must set listView and drugManager before loadDrugs, which
 * reads the drugs and passes them to showDrugs. onDestroy asks the database to clear its drug
 * cache.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.os.Bundle;
import android.widget.TextView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.Common.View.ListStateController;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.adapter.IndexableStringAdapter;
import me.garsavio.Common.database.DrugDatabase;
import me.garsavio.Common.database.DrugItem;
import me.garsavio.Common.util.PinyinUtil;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://knowledge/drugs/")
public class DrugsListActivity extends CYDoctorActivity {
	private ListStateController listView;
	private TextView searchView;
	private List drugs;
	
	// Sorts the drugs and groups consecutive ones by the initial of their name
	private void showDrugs(List drugs) {
		// Grouping only merges consecutive items with equal initials. It relies on this sort
		// putting same-initial drugs next to each other; otherwise one initial would yield several
		// groups.
		Collections.sort(drugs, new DrugComparator(this));
		BaseListAdapter adapter = new IndexableStringAdapter(this);
		if (drugs.size() > 0) {
			LinkedList list = new LinkedList();
			// Example: initials A, A, B. The two A items collect in list, the B item closes group
			// "A" and starts a new list, and the last group "B" is added after the loop.
			String firstPinyin = PinyinUtil.firstInitial(((DrugItem) drugs.get(0)).drugName);
			list.add(drugs.get(0));
			for (int i = 1; i < drugs.size(); i++) {
				String pinyin = PinyinUtil.firstInitial(((DrugItem) drugs.get(i)).drugName);
		        if (firstPinyin.equals(pinyin)) {
		        	list.add(drugs.get(i));
		        } else {
		        	adapter.addGroup(firstPinyin, list);
		        	list = new LinkedList();
		        	list.add(drugs.get(i));
		        	firstPinyin = pinyin;
		        }
			}
			// The loop adds a group only when the initial changes, so the final run is added here.
			if (list.size() > 0) {
				adapter.addGroup(firstPinyin, list);
			}
		}
		listView.getListView().setAdapter(adapter);
		// An empty database leaves the adapter without rows, and the list shows the no_content
		// message instead.
		if (adapter.getCount() > 0) {
			listView.setState(LoadState.IDLE);
		} else {
			listView.setState(LoadState.EMPTY, StringResources.no_content);
		}
	}
	
	private DrugDatabase drugManager;
	
	private void loadDrugs() {
		drugs = drugManager.getDrugs();
		showDrugs(drugs);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.single_search_string_list_view);
		searchView = (TextView)findViewById(ViewIds.search_view);
		searchView.setHint("搜索药品");
		searchView.setOnClickListener(new DrugSearchClickListener(this));
		getTitleBar().setTitle("药品库");
		listView = new ListStateController(this, null);
		// The index is enabled because the adapter's groups are keyed by initial.
		listView.getListView().setIndexableEnabled(true);
		listView.getListView().setFocusable(true);
		drugManager = DrugDatabase.getInstance(this);
		loadDrugs();
		listView.getListView().setOnItemClickListener(new DrugListItemClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The database is a shared instance obtained through getInstance, so its drug cache is
		// cleared explicitly when this screen goes away.
		drugManager.clearDrugCache();
	}
}
