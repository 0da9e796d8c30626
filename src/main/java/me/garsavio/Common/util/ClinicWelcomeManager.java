/*
 * Looks up a clinic's welcome text by id. It searches a clinic list that DailyRequestCache
 * supplies once, when the single shared instance is first built.
 */
package me.garsavio.Common.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import me.garsavio.Common.Data.ClinicInfo;
import me.garsavio.Common.cache.DailyRequestCache;

public class ClinicWelcomeManager {

  /**
   * The first getInstance call creates this instance. Later calls return it and ignore their
   * context, so the clinic list is never reloaded.
   */
  private static ClinicWelcomeManager instance = null;
  private ArrayList clinics = null;

  private ClinicWelcomeManager(Context paramContext) {
    this.clinics = loadClinics(paramContext);
  }

  public static ClinicWelcomeManager getInstance(Context paramContext) {
    if (instance == null) {
      instance = new ClinicWelcomeManager(paramContext);
    }
    return instance;
  }

  @SuppressWarnings("rawtypes")
private ArrayList loadClinics(Context paramContext)
  {
    return DailyRequestCache.getInstance().getClinicList2();
  }

  public String getWelcomeInfo(int clinicId)
  {
    if ((this.clinics != null) && (this.clinics.size() != 0))
    {
      // Only the first entry with a matching id counts: if its welcome text is empty the result is
      // null, even when a later duplicate has text. Example: ids [3, 7] with clinicId 7 returns
      // the second entry's text.
      for (int i = 0; i < this.clinics.size(); i++)
      {
        if (((ClinicInfo)this.clinics.get(i)).getClinicId() != clinicId)
          continue;
        if (TextUtils.isEmpty((((ClinicInfo)this.clinics.get(i)).getAskWelcomeInfo())))
          return null;
        return ((ClinicInfo)this.clinics.get(i)).getAskWelcomeInfo();
      }
      return null;
    }
    return null;
  }
}
