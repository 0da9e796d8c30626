/*
 * Opens the disease detail page for a tapped list row, passing the condition's code and name as
 * router parameters z0 and z1.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.view.View;
import android.widget.AdapterView;

import me.garsavio.Common.api.ConditionInfo;
import me.garsavio.G7Annotation.router.Router;

class DiseaseItemClickListener2 implements AdapterView.OnItemClickListener {
    final PossibleDiseaseListActivity activity;

    DiseaseItemClickListener2(PossibleDiseaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter index is one less than the list position, so list row 1 maps to adapter item
        // 0.
        ConditionInfo cond = (ConditionInfo) this.activity.diseaseAdapter.getItem(position - 1);
        Router.open(this.activity, "garsavio://knowledge/disease/detail/", new Object[]{"z0", cond.code, "z1", cond.name});
    }
}
