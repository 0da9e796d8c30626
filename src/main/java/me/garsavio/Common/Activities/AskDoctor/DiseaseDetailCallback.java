/*
 * Receives the reply to an explanation request and maps one of three result types onto the popup's
 * four text fields. Disease and exam items give a name, an alias and a description. Drug info
 * gives its Chinese name, its alias and its effects, plus a label when the effects text is not
 * empty. Any other type leaves every field empty but still opens the popup.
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

// shows the explanation popup for a term clicked in the problem text
class DiseaseDetailCallback implements RequestListener {
	final ProblemDetailActivity361 activity;
	final String keyword;

	DiseaseDetailCallback(final ProblemDetailActivity361 activity, final String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public void onError(ApiRequest request, Exception e) {
		try {
			this.activity.dismissDialog(71);

			Toast.makeText(this.activity, StringResources.default_network_error, Toast.LENGTH_SHORT).show();
		} catch (Exception e2) {

		}
	}

	@Override
	public void onResult(ApiRequest request, Result result) {
		try {
			this.activity.dismissDialog(71);

			String cname = "";
			String alias = "";
			String effectsLabel = "";
			String effects = "";

			Object obj = result.getValue();
			// The raw result goes to showPopup unchanged, whatever its type, alongside the
			// extracted strings.
			Object dialogExtra = obj;
			if (obj instanceof DiseaseDetail) {
				DiseaseDetail detail = (DiseaseDetail) obj;
				cname = detail.getName();
				effects = detail.getDescription();

				alias = detail.getAlias();
			} else if (obj instanceof ExamItem) {
				ExamItem item = (ExamItem) obj;
				cname = item.getName();
				alias = item.getAlias();
				effects = item.getDescription();
			} else if (obj instanceof DrugDetailInfo) {
				DrugDetailInfo item = (DrugDetailInfo) obj;
				cname = item.getChineseName();
				alias = item.getAlias();
				effects = item.getEffecets();

				if (!TextUtils.isEmpty(effects)) {
					effectsLabel = "功效主治:";
				}
			}

			if (!TextUtils.isEmpty(alias)) {
				// The alias prefix is added only to a non-empty alias, so an empty or null alias
				// is passed on as it is.
				alias = "别名:" + alias;
			}

			this.activity.showPopup(keyword, cname, alias, effectsLabel, effects, dialogExtra);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
