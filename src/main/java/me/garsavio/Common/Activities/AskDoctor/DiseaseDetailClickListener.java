/*
 * Opens a disease detail page when clicked, choosing between two router targets by the type string
 * fixed at construction. Both targets receive the disease id under "z0" and its name under "z1".
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

import me.garsavio.Common.Data.DiseaseDetail;
import me.garsavio.G7Annotation.router.Router;

class DiseaseDetailClickListener
        implements View.OnClickListener {
    DiseaseDetailClickListener(ProblemDetailActivity activity, String type, DiseaseDetail detail) {
        this.activity = activity;
        this.type = type;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        // Only a type of exactly "0" opens the disease39 page. Any other value, including an empty
        // string, opens the local detail page, and a null type throws here.
        if (this.type.equals("0")) {
            Router.openUrl(this.activity, "garsavio://knowledge/disease39/detail/", new Object[]{"z0", this.detail.getDiseaseId(), "z1", this.detail.getName()});
        } else {
            Router.openUrl(this.activity, "garsavio://knowledge/disease/local/detail/", new Object[]{"z0", this.detail.getDiseaseId(), "z1", this.detail.getName()});
        }
    }

    final ProblemDetailActivity activity;
    final DiseaseDetail detail;
    final String type;
}
