/*
 * Lists all conditions from the symptom database as an indexable list, grouped by the pinyin first
 * initial of their names, with a search field and item clicks handled by separate listeners.
 * setupLayout builds the views and then calls showAllDiseases. That method fetches the conditions,
 * lets displayDiseases sort and group them, and clears the search text. onDestroy clears the
 * database's condition cache.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.os.Bundle;
import android.widget.TextView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.Common.View.ListStateController;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.adapter.IndexableItemAdapter;
import me.garsavio.Common.database.Condition;
import me.garsavio.Common.database.SymptomDatabase;
import me.garsavio.Common.util.PinyinUtil;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

@Route(url = "garsavio://knowledge/diseases/")
public class DiseaseListActivity extends CYDoctorActivity {
    private SymptomDatabase diseaseStore;
    private ListStateController listView;
    private TextView searchView;

    private void displayDiseases(List list) {
        // The list is sorted in place, and grouping only merges neighbouring items with equal
        // initials, so it relies on this sort placing equal initials together.
        Collections.sort(list, new DiseaseComparator(this));
        BaseListAdapter adapter = new IndexableItemAdapter(this);
        if (list.size() > 0) {
            LinkedList linkedList = new LinkedList();
            String firstInitial = PinyinUtil.firstInitial(((Condition) list.get(0)).getName());
            linkedList.add(list.get(0));
            // str is the initial of the current group; names with initials G, G, X give group G
            // with two items, then group X with one.
            String str = firstInitial;
            for (int i = 1; i < list.size(); i++) {
                String firstInitial2 = PinyinUtil.firstInitial(((Condition) list.get(i)).getName());
                if (str.equals(firstInitial2)) {
                    linkedList.add(list.get(i));
                } else {
                    adapter.addGroup(str, linkedList);
                    linkedList = new LinkedList();
                    linkedList.add(list.get(i));
                    str = firstInitial2;
                }
            }
            // The loop only adds a group when the initial changes, so the final run is added here.
            if (linkedList.size() > 0) {
                adapter.addGroup(str, linkedList);
            }
        }
        this.listView.getListView().setAdapter(adapter);
        // With no conditions no group is added, so the empty state with the no-content text
        // appears.
        if (adapter.getCount() > 0) {
            this.listView.setState(LoadState.IDLE);
        } else {
            this.listView.setState(LoadState.EMPTY, StringResources.no_content);
        }
    }

    private void showAllDiseases() {
        List conditions = this.diseaseStore.getConditions();
        displayDiseases(conditions);
        // Clearing the text leaves the search hint set in setupLayout visible.
        this.searchView.setText(null);
    }

    @Override
    protected void setupLayout(Bundle bundle) {
        super.setupLayout(bundle);
        setContentView(LayoutRes.all_disease_list_view);

        getTitleBar().setTitle(getString(StringResources.disease_lib));

        this.listView = new ListStateController(this, null);
        this.listView.getListView().setIndexableEnabled(true);
        this.listView.getListView().setFocusable(true);

        this.searchView = (TextView) findViewById(ViewIds.search_view);
        this.searchView.setHint("搜索疾病");
        this.searchView.setOnClickListener(new DiseaseSearchClickListener(this));

        this.listView.getListView().setOnItemClickListener(new DiseaseItemClickListener(this));

        this.diseaseStore = SymptomDatabase.getInstance(this);

        // diseaseStore must be assigned before this call, because showAllDiseases reads from it
        // right away.
        showAllDiseases();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared database instance keeps a condition cache, which is cleared when this page is
        // destroyed.
        this.diseaseStore.clearConditionCache();
    }
}
