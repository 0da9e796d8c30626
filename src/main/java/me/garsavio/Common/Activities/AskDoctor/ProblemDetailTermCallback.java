/*
 * Receives the explanation lookup for a tapped term and shows it in the activity's popup. Both
 * paths first close dialog 71. The result value may be a disease, an exam item or a drug, and its
 * name, alias and description are pulled out. A non-empty alias gets a 别名: prefix, and a drug with
 * effect text gets a 功效主治: label. Any exception, including one from dismissDialog, is swallowed.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.text.TextUtils;
import android.widget.Toast;

import me.garsavio.Common.Data.DiseaseDetail;
import me.garsavio.Common.Data.DrugDetailInfo;
import me.garsavio.Common.util.ExamItem;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.resources.StringResources;

class ProblemDetailTermCallback
        implements RequestListener {
    ProblemDetailTermCallback(ProblemDetailActivity activity, String term) {
        this.activity = activity;
        this.term = term;
    }

    @Override
    public void onError(ApiRequest request, Exception error) {
        // Both calls share one try, so if dismissDialog throws, the error toast is skipped.
        try {
            this.activity.dismissDialog(71);
            Toast.makeText(this.activity, StringResources.default_network_error, Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
            ;
        }

    }

    @Override
    public void onResult(ApiRequest request, Result result) {
        try {
            this.activity.dismissDialog(71);
            Object value = result.getValue();
            String label = "";
            String alias = "";
            // If the value is none of the three types, every field stays an empty string, so the
            // popup opens with only the term.
            String name = label;
            String description = "";
            if (value instanceof DiseaseDetail) {
                name = ((DiseaseDetail) value).getName();
                description = ((DiseaseDetail) value).getDescription();
                alias = ((DiseaseDetail) value).getAlias();
            } else if (value instanceof ExamItem) {
                name = ((ExamItem) value).getName();
                alias = ((ExamItem) value).getAlias();
                description = ((ExamItem) value).getDescription();
            } else if (value instanceof DrugDetailInfo) {
                name = ((DrugDetailInfo) value).getChineseName();
                alias = ((DrugDetailInfo) value).getAlias();
                // For drugs the description shown is the effects text, and only then is a label
                // set.
                description = ((DrugDetailInfo) value).getEffecets();
                if (!TextUtils.isEmpty(description)) {
                    label = "功效主治:";
                }
            }

            // Example: alias "X" becomes "别名:X". An empty or null alias is left unchanged.
            if (!TextUtils.isEmpty(alias)) {
                alias = "别名:" + alias;
            }

            this.activity.showPopup(this.term, name, alias, label, description, value);
        } catch (Exception ignored) {
            ;
        }

    }

    final ProblemDetailActivity activity;
    final String term;
}
