/*
 * Turns a tap in the drug list into a route to the drug detail page, passing the tapped drug's id
 * under the key "z0"; the activity serves only as the context for the route.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.database.DrugItem;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.router.Router;

/**
 * Opens the detail page of the tapped drug; only its id is passed.
 */
class DrugListItemClickListener implements AdapterView.OnItemClickListener {
    final DrugsListActivity activity;

    DrugListItemClickListener(DrugsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseListAdapter adapter = (BaseListAdapter) parent.getAdapter();
        // The cast requires the adapter to hold a DrugItem at this position; position goes to
        // getItem unchanged.
        DrugItem drug = (DrugItem) adapter.getItem(position);
        Router.openUrl(this.activity, "garsavio://knowledge/drug/detail/", new Object[]{"z0", drug.drugId});
    }
}
