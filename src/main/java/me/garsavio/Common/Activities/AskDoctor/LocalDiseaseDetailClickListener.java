/*
 * Disease detail click handler for ProblemDetailActivity361. It picks the router target from the
 * type string given at construction and sends the disease id as "z0" and its name as "z1" either
 * way.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

import me.garsavio.Common.Data.DiseaseDetail;
import me.garsavio.G7Annotation.router.Router;

class LocalDiseaseDetailClickListener
        implements View.OnClickListener {
    LocalDiseaseDetailClickListener(ProblemDetailActivity361 activity, String type, DiseaseDetail disease) {
        this.activity = activity;
        this.type = type;
        this.disease = disease;
    }

    @Override
    public void onClick(View view) {
        // An exact "0" goes to the disease39 page. Every other string falls through to the local
        // detail page, and a null type throws.
        if (this.type.equals("0")) {
            Router.openUrl(this.activity, "garsavio://knowledge/disease39/detail/", new Object[]{"z0", this.disease.getDiseaseId(), "z1", this.disease.getName()});
        } else {
            Router.openUrl(this.activity, "garsavio://knowledge/disease/local/detail/", new Object[]{"z0", this.disease.getDiseaseId(), "z1", this.disease.getName()});
        }
    }

    final ProblemDetailActivity361 activity;
    final DiseaseDetail disease;
    final String type;
}
