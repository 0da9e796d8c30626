/*
 * Maps a link URL to an in-app Intent built with Router, or to null when the URL is not
 * recognised. Plain substring tests for the home, news and symptom-checker links come first, then
 * regex checks for clinic ask pages, doctor pages and clinic problem lists. Clinic links resolve
 * only when the id is in the clinic list cached by DailyRequestCache, which also supplies the
 * clinic name.
 */
package me.garsavio.Common.util;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.garsavio.G7Annotation.router.Router;
import me.garsavio.Common.Data.ClinicInfo;
import me.garsavio.Common.cache.DailyRequestCache;

public class UrlIntentResolver {

    public static Intent resolveIntent(Context context, String url) {
        Intent intent;

        // Order matters: a URL that contains both "/home" and a clinic path opens the home tab.
        if (url.indexOf("/home") != -1) {
            intent = Router.buildIntent(context, "garsavio://main/", new Object[] {"fa", "home"});
            // setFlags replaces any flags the built intent already had with CLEAR_TOP alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        } else if (url.indexOf("/health_news") != -1) {
            intent = Router.buildIntent(context, "garsavio://main/", new Object[] {"fa", "news"});
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        } else if (url.indexOf("objc://symptom_checker") != -1) {
            intent = Router.buildIntent(context, "garsavio://main/", new Object[] {"fa", "knowledge"});
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        } else {
            Matcher m = Pattern.compile("/clinics/(\\d+)/ask").matcher(url);
            if (m.find()) {

                ArrayList<ClinicInfo> _clinicInfoList = DailyRequestCache.getInstance().getClinicList2();
                // Example: .../clinics/12/ask gives 12. Digits beyond the int range make parseInt
                // throw NumberFormatException.
                int clinicId = Integer.parseInt(m.group(1));
                for (ClinicInfo ci : _clinicInfoList) {
                    if (clinicId == ci.getClinicId()) {
                        intent = Router.buildIntent(context, "garsavio://clinic/problems/",
                        		new Object[] {"f2", ci.getClinicId(), "f3", ci.getClinicName()});
                        return intent;
                    }
                }
                // A well-formed clinic link whose id is missing from the cache gives null, not a
                // fallback screen.
                return null;

            } else {
                m = Pattern.compile("/doctor/([^/]+)/will_ask").matcher(url);
                if (m.find()) {
                    // [^/]+ stops at the next slash, so /doctor/abc/will_ask passes "abc" as f4.
                    intent = Router.buildIntent(context, "garsavio://clinic/doctor/", new Object[] {"f4", m.group(1)});

                } else {
                    m = Pattern.compile("/clinics/(\\d+)/problems").matcher(url);
                    if (m.find()) {
                        int clinicId = Integer.parseInt(m.group(1));
                        ArrayList<ClinicInfo> _clinicInfoList = DailyRequestCache.getInstance().getClinicList2();
                        for (ClinicInfo ci : _clinicInfoList) {
                            if (ci.getClinicId() == clinicId) {

                                intent = Router.buildIntent(context, "garsavio://clinic/problems/",
                                		new Object[] {"f2", ci.getClinicId(), "f3", ci.getClinicName()});
                                return intent;
                            }
                        }
                        return null;

                    } else {
                        intent = null;
                    }
                }
            }
        }
        return intent;
    }
}
