/*
 * Singleton over the survey_pref preferences, read once in the constructor with the context of the
 * first getInstance call. Version strings default to 0.0.0 and the saved survey JSON defaults to
 * {}. The fresh checks compare a stored version with the running app's version, and clearSurvey
 * resets the survey both in memory and in storage.
 */
package me.garsavio.Common.cache;

import android.content.Context;
import android.content.SharedPreferences;

import me.garsavio.GarsavioApp.AppInfo;
import me.garsavio.Common.Data.Survey;

public class SurveyCache
{
    private static SurveyCache instance;

    private String diseaseVersion;

    private String newsVersion;

    private SharedPreferences prefs;

    private String probVersion;

    private Survey survey;

    private SurveyCache(Context context)
    {
        super();
        this.survey = new Survey();
        this.prefs = context.getSharedPreferences("survey_pref", 0);
        this.probVersion = this.prefs.getString("prob", "0.0.0");
        this.newsVersion = this.prefs.getString("news", "0.0.0");
        this.diseaseVersion = this.prefs.getString("disease", "0.0.0");
        String surveyInfo = this.prefs.getString("survey_content", "{}");
        this.survey.fromString(surveyInfo);
    }

    public static SurveyCache getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new SurveyCache(context);
        }
        return instance;
    }

    /**
     * Compares versions numerically, component by component, so for example 1.10.0 sorts after 1.9.0.
     */
    public boolean isProbFresh()
    {
        // True when the stored version is at least the app's; the default 0.0.0 against 2.1.0
        // compares below zero, so it is not fresh.
        return 0 <= AppInfo.compareVersions(this.probVersion, AppInfo.getVersion());
    }

    /**
     * Compares versions numerically, component by component, so for example 1.10.0 sorts after 1.9.0.
     */
    public boolean isDiseaseFresh()
    {
        return 0 <= AppInfo.compareVersions(this.diseaseVersion, AppInfo.getVersion());
    }

    public void markDiseaseUpdated()
    {
        this.diseaseVersion = AppInfo.getVersion();
        // commit writes synchronously, so the version is stored before this returns.
        this.prefs.edit().putString("disease", this.diseaseVersion).commit();
    }

    public Survey getSurvey()
    {
        // Returns null rather than an empty survey, as after clearSurvey or when nothing was
        // saved.
        if (this.survey == null || this.survey.isEmpty())
        {
            return null;
        }
        return this.survey;
    }

    public void clearSurvey()
    {
        this.survey = new Survey();
        this.prefs.edit().putString("survey_content", "{}").commit();
    }
}
