/*
 * Opens the drug detail page from ProblemDetailActivity361 for the drug fixed at construction,
 * passing its drug id to the router under key "z0".
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

import me.garsavio.Common.Data.DrugDetailInfo;
import me.garsavio.G7Annotation.router.Router;

class LocalDrugDetailClickListener
        implements View.OnClickListener {
    LocalDrugDetailClickListener(ProblemDetailActivity361 activity, DrugDetailInfo drug) {
        this.activity = activity;
        this.drug = drug;
    }

    @Override
    public void onClick(View view) {
        Router.openUrl(this.activity, "garsavio://knowledge/drug/detail/", new Object[]{"z0", this.drug.getDrugId()});
    }

    final DrugDetailInfo drug;
    final ProblemDetailActivity361 activity;
}
