package me.garsavio.Common.Activities.Knowledge;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import me.garsavio.Common.Activities.Base.CYDoctorActivity;
import me.garsavio.Common.View.ListStateController;
import me.garsavio.Common.View.LoadState;
import me.garsavio.Common.adapter.StringCellAdapter;
import me.garsavio.Common.database.SymptomDatabase;
import me.garsavio.Common.database.SymptomTerm;
import me.garsavio.Common.util.PinyinUtil;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.G7Annotation.router.Router;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

/**
 * Symptoms of one body part (or of all parts) from the bundled database, grouped by pinyin
 * initial, with the body parts listed beside them. Opened by the avatar ("j2" = a body part id,
 * -1 for all; "z3" = the gender, 1 male, 2 female), by the body-part chooser, and by the search
 * ("query" = a symptom name). A tapped symptom opens the possible-disease screen for it.
 */
@Route(url = "garsavio://knowledge/symptoms/")
public class SymptomListActivity extends CYDoctorActivity {
    private SymptomDatabase symptomDatabase;
    private ListStateController listView;
    private ListView partsListView;
    BaseListAdapter symptomAdapter;
    /**
     * Read from "z3" on create, default 1; every query uses it and it is passed on to the disease
     * screen.
     */
    private int gender;

    /**
     * Sorts in place, then groups adjacent symptoms by pinyin first initial, the same way the
     * disease and drug libraries group their entries.
     */
    private void showSymptoms(List list) {
        // The grouping below merges only adjacent entries, so each initial forms one group only if
        // the sort puts equal initials together.
        Collections.sort(list, new SymptomComparator(this));
        this.symptomAdapter = new StringCellAdapter(this, false);
        // An empty list adds no group and ends in the empty state.
        if (list.size() > 0) {
            LinkedList group = new LinkedList();
            String initial = PinyinUtil.firstInitial(((SymptomTerm) list.get(0)).getName());
            group.add(list.get(0));
            // A group is closed when the initial changes. Example: initials A, A, B give groups A
            // with 2 entries and B with 1.
            for (int i = 1; i < list.size(); i++) {
                String next = PinyinUtil.firstInitial(((SymptomTerm) list.get(i)).getName());
                if (initial.equals(next)) {
                    group.add(list.get(i));
                } else {
                    this.symptomAdapter.addGroup(initial, group);
                    group = new LinkedList();
                    group.add(list.get(i));
                    initial = next;
                }
            }
            // The last group has no later change to close it.
            this.symptomAdapter.addGroup(initial, group);
        }
        // Set even when empty, so an earlier list does not stay on screen.
        this.listView.getListView().setAdapter(this.symptomAdapter);
        if (this.symptomAdapter.getCount() > 0) {
            this.listView.setState(LoadState.IDLE);
        } else {
            this.listView.setState(LoadState.EMPTY, StringResources.no_content);
        }
    }

    /**
     * A negative id lists the symptoms of every body part.
     */
    final void loadSymptomsFor(int bodyPartId) {
        // The query result is shown at once; the database runs on the calling thread.
        showSymptoms(this.symptomDatabase.querySymptoms(bodyPartId, this.gender));
    }

    final void onSymptomSelected(SymptomTerm symptom) {
        // Group titles are not symptoms and open nothing.
        if (symptom == null) {
            return;
        }
        // The section id goes as "z0", the name as "z1" and the gender as "z3".
        Router.openUrl(this, "garsavio://knowledge/possible_diseases/", new Object[]{"z0", Integer.valueOf(symptom.getSectionId()), "z1", symptom.getName(), "z3", Integer.valueOf(this.gender)});
    }

    /**
     * The search key opens the shared search page scoped to symptoms.
     */
    @Override
    public boolean onSearchRequested() {
        Router.openUrl(this, "garsavio://knowledge/search/", new Object[]{"z4", "symptom"});
        // True tells the system the search request was handled.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_symptoms_list);
        Bundle extras = getIntent().getExtras();
        // Without extras the defaults apply: all body parts, gender 1, no query.
        if (extras == null) {
            extras = new Bundle();
        }
        int bodyPartId = extras.getInt("j2", -1);
        this.gender = extras.getInt("z3", 1);
        String query = extras.getString("query");
        this.symptomDatabase = SymptomDatabase.getInstance(this);

        TextView searchView = (TextView) findViewById(ViewIds.search_view);
        searchView.setHint(getString(StringResources.symptom_search_hint));
        searchView.setOnClickListener(new SymptomSearchClickListener(this));

        this.listView = new ListStateController(this, null);
        this.listView.getListView().setIndexableEnabled(true);
        this.listView.getListView().setOnItemClickListener(new SymptomItemClickListener(this));

        SelectableStringAdapter partsAdapter = new SelectableStringAdapter(this, this);
        partsAdapter.addGroup("", this.symptomDatabase.getAllBodyParts());
        // The body part id doubles as the selected row index of the parts list.
        partsAdapter.setSelectedIndex(bodyPartId);
        this.partsListView = (ListView) findViewById(ViewIds.parts_list_view);
        this.partsListView.setAdapter(partsAdapter);
        this.partsListView.setOnItemClickListener(new SymptomSelectClickListener(this));

        // A query takes precedence over "j2", though the parts list still marks that id's row.
        if (query != null) {
            getTitleBar().setTitle(query);
            showSymptoms(this.symptomDatabase.searchSymptoms(query, this.gender));
        } else {
            if (bodyPartId < 0) {
                getTitleBar().setTitle(getString(StringResources.all_symptom_title));
            } else {
                // The name is looked up by the id as a string.
                getTitleBar().setTitle(this.symptomDatabase.getBodyPartName(String.valueOf(bodyPartId)));
            }
            loadSymptomsFor(bodyPartId);
        }
    }
}
