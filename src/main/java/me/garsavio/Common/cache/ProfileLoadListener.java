/*
 * Handles the BadgeRequest result queued by PatientProfileCache by copying three badge counts into
 * AccountManager and then asking the application to refresh its badges. Errors are ignored.
 */
package me.garsavio.Common.cache;

import me.garsavio.GarsavioApp.GarsavioApp;
import me.garsavio.Common.account.AccountManager;
import me.garsavio.Common.net.ApiRequest;
import me.garsavio.Common.net.RequestListener;
import me.garsavio.Common.net.Result;
import me.garsavio.Common.api.BadgeCounts;

class ProfileLoadListener implements RequestListener
{
    final PatientProfileCache cache;

    ProfileLoadListener(PatientProfileCache cache)
    {
        super();
        this.cache = cache;
    }

    public void onError(ApiRequest request, Exception exception)
    {
    }

    public void onResult(ApiRequest request, Result res)
    {
        BadgeCounts badgeCount = (BadgeCounts) res.getValue();
        // A missing value is passed to the empty onError, so the stored counts stay untouched.
        if(badgeCount == null)
        {
            onError(request, null);
            return;
        }
        // infoChannelNum goes to setMaxCount, inquiryNum to setRetryCount and replyNum to
        // setLastIndex; the application context must be a GarsavioApp for the final cast.
        AccountManager acctMgr = AccountManager.getInstance(this.cache.context);
        acctMgr.setMaxCount(badgeCount.infoChannelNum);
        acctMgr.setRetryCount(badgeCount.inquiryNum);
        acctMgr.setLastIndex(badgeCount.replyNum);
        ((GarsavioApp) cache.context.getApplicationContext()).refreshBadges(null, null);
    }
}
