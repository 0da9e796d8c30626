/*
 * Shows the checkup items from the checkup database as an indexable list, grouped under the pinyin
 * first initial of each label, with a search field whose clicks go to a separate listener.
 * onCreate builds the views and loads the data once through showCheckups. displayCheckups then
 * sorts the items, groups them and hands the groups to a string-indexable adapter. The list shows
 * the idle state when any group exists and the empty state otherwise, and onDestroy clears the
 * database cache.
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
import me.garsavio.Common.adapter.StringIndexableAdapter;
import me.garsavio.Common.database.CheckupDatabase;
import me.garsavio.Common.database.CodedLabel;
import me.garsavio.Common.util.PinyinUtil;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

/**
 * 化验检查列表
 */
@Route(url = "garsavio://knowledge/checkups/")
public class CheckupListActivity extends CYDoctorActivity {
    private CheckupDatabase checkupData;
    /**
     * Holds the list last fetched by showCheckups; displayCheckups sorts this same list object in
     * place.
     */
    private List checkups;
    private ListStateController listView;
    private TextView searchView;

    private void displayCheckups(List list) {
        // Grouping only merges neighbouring items with equal initials, so it relies on this sort
        // placing items with the same initial next to each other; otherwise one initial would
        // appear as several groups.
        Collections.sort(list, new CheckupItemComparator(this));
        BaseListAdapter adapter = new StringIndexableAdapter(this);
        if (list.size() > 0) {
            LinkedList linkedList = new LinkedList();
            String firstInitial = PinyinUtil.firstInitial(((CodedLabel) list.get(0)).label);
            linkedList.add(list.get(0));
            // str is the initial of the group being built. A group is closed when an item's
            // initial differs, so labels with initials A, A, B give group A with two items, then
            // group B with one.
            String str = firstInitial;
            for (int i = 1; i < list.size(); i++) {
                String firstInitial2 = PinyinUtil.firstInitial(((CodedLabel) list.get(i)).label);
                if (str.equals(firstInitial2)) {
                    linkedList.add(list.get(i));
                } else {
                    adapter.addGroup(str, linkedList);
                    linkedList = new LinkedList();
                    linkedList.add(list.get(i));
                    str = firstInitial2;
                }
            }
            // The loop only adds a group when the initial changes, so the last run of items has to
            // be added here.
            if (linkedList.size() > 0) {
                adapter.addGroup(str, linkedList);
            }
        }
        this.listView.getListView().setAdapter(adapter);
        // An empty source list adds no groups, so the count stays zero and the empty state with
        // the no-content text is shown.
        if (adapter.getCount() > 0) {
            this.listView.setState(LoadState.IDLE);
        } else {
            this.listView.setState(LoadState.EMPTY, StringResources.no_content);
        }
    }

    private void showCheckups() {
        List checkups = this.checkupData.getCheckups();
        this.checkups = checkups;
        displayCheckups(checkups);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.single_search_string_list_view);
        this.searchView = (TextView) findViewById(ViewIds.search_view);
        this.searchView.setText("搜索化验检查");
        this.searchView.setOnClickListener(new CheckupListSearchClickListener(this));
        getTitleBar().setTitle("化验检查");
        this.listView = new ListStateController(this, null);
        this.listView.getListView().setIndexableEnabled(true);
        this.listView.getListView().setFocusable(true);
        this.checkupData = CheckupDatabase.getInstance(this);
        // The database must be assigned before this call, because showCheckups reads from it
        // synchronously.
        showCheckups();
        this.listView.getListView().setOnItemClickListener(new CheckupListItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The database comes from getInstance, and its cache is cleared when this page is
        // destroyed.
        this.checkupData.clearCache();
    }
}
