/*
 * Handles a click whose action depends on surveyType. Type 2 opens the suggestion screen for a
 * result with request code 56269 and "k1" set to "ask_answer". Type 1 with a non-empty survey
 * opens its URL with device and platform parameters, then clears the cached survey; any other type
 * does nothing.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.text.TextUtils;
import android.view.View;

import me.garsavio.Common.Data.Survey;
import me.garsavio.Common.cache.SurveyCache;
import me.garsavio.Common.util.DeviceInfo;
import me.garsavio.Common.util.UrlOpener;
import me.garsavio.G7Annotation.router.Router;

final class SurveyClickListener implements View.OnClickListener {
    final OthersProblemDetailActivity activity;
    final int surveyType;
    final Survey survey;

    SurveyClickListener(final OthersProblemDetailActivity activity, final int surveyType, final Survey survey) {
        this.activity = activity;
        this.surveyType = surveyType;
        this.survey = survey;
    }

    @Override
    public void onClick(final View view) {

        if (this.surveyType == 2) {
            Router.openForResult(this.activity, "garsavio://usercenter/suggest/", 56269, new Object[] { "k1", "ask_answer" });
            return;
        }
        if (this.surveyType == 1 && this.survey != null && !this.survey.isEmpty()) {
            final String deviceId = DeviceInfo.getInstance(this.activity).getUniqueId();
            // A device id "abc" gives "?device_id=abc&platform=android"; an empty or null id is
            // sent as "empty". The suffix is appended to the survey URL as is.
            final String format = String.format("?device_id=%s&platform=android", TextUtils.isEmpty((CharSequence)deviceId) ? "empty" : deviceId);
            UrlOpener.open(this.activity, this.survey.getSurveyUrl() + format);
            SurveyCache.getInstance(this.activity).clearSurvey();
        }
    }
}
