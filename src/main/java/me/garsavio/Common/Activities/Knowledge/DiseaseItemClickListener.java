package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.database.Condition;
import me.garsavio.G7Annotation.adapter.BaseListAdapter;
import me.garsavio.G7Annotation.router.Router;

/**
 * Opens the local detail page of the tapped disease; the library lists the bundled database's
 * conditions, so the detail is read from the same database by its id.
 */
class DiseaseItemClickListener implements AdapterView.OnItemClickListener {
    final DiseaseListActivity activity;

    DiseaseItemClickListener(DiseaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items must be Condition objects from the bundled database.
        BaseListAdapter adapter = (BaseListAdapter) parent.getAdapter();
        Condition condition = (Condition) adapter.getItem(position);
        // The id goes in z0 as a string, and the local detail route reads the same database by it.
        Router.openUrl(this.activity, "garsavio://knowledge/disease/local/detail/", new Object[]{"z0", "" + condition.getId(), "z1", condition.getName()});
    }
}
