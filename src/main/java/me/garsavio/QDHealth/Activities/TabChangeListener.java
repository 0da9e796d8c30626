/*
 * Reloads the patient profile cache each time the main tab host switches tabs; the activity only
 * serves as the context for the cache.
 */
package me.garsavio.QDHealth.Activities;

import android.widget.TabHost;

import me.garsavio.Common.cache.PatientProfileCache;

class TabChangeListener implements TabHost.OnTabChangeListener
{
    final MainActivity activity;

    TabChangeListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTabChanged(final String s) {
        PatientProfileCache.getInstance(this.activity).loadProfile();
    }
}
