/*
 * Lists every hit of one result type from a search. The "z4" extra names the type and "z13"
 * carries its JSON, which parseResult turns into a typed result whose list is shown through a
 * KnowledgeSearchAdapter. The list controller gets no listener, and the screen shows only the rows
 * it was given.
 */
package me.garsavio.Common.Activities.Knowledge;

import android.os.Bundle;

import me.garsavio.Common.Data.KnowledgeSearchResult;
import me.garsavio.Common.Data.SearchResult.SearchCheckup;
import me.garsavio.Common.Data.SearchResult.SearchDisease;
import me.garsavio.Common.Data.SearchResult.SearchDoctor;
import me.garsavio.Common.Data.SearchResult.SearchDrug;
import me.garsavio.Common.Data.SearchResult.SearchHospital;
import me.garsavio.Common.Data.SearchResult.SearchNews;
import me.garsavio.Common.Data.SearchResult.SearchProblem;
import me.garsavio.Common.Data.SearchResult.SearchRecommend;
import me.garsavio.Common.Data.SearchResult.SearchSymptom;
import me.garsavio.Common.View.ListStateController;
import me.garsavio.Common.adapter.KnowledgeSearchAdapter;
import me.garsavio.G7Annotation.router.Route;
import me.garsavio.resources.LayoutRes;

import org.json.JSONObject;

@Route(url = "garsavio://knowledge/search/more/")
public class MoreSearchResultActivity extends GeneralSearchActivity
{
    /**
     * Picks a seed item by the type key (for example, "drug" seeds a SearchDrug), then fills the
     * result from the JSON text. The keys match SEARCH_TYPE_KEYS apart from "all", with
     * "doctor_recommends" added.
     */
    private KnowledgeSearchResult.TypeSearchResult parseResult(String paramString1, String paramString2)
    {
        KnowledgeSearchResult.TypeSearchResult result = null;
        if (paramString1.equals("doctor"))
            result = new KnowledgeSearchResult.TypeSearchResult().setSeed(new SearchDoctor());
        else if (paramString1.equals("disease"))
            result = new KnowledgeSearchResult.TypeSearchResult().setSeed(new SearchDisease());
        else if (paramString1.equals("symptom"))
            result = new KnowledgeSearchResult.TypeSearchResult().setSeed(new SearchSymptom());
        else if (paramString1.equals("problem"))
            result = new KnowledgeSearchResult.TypeSearchResult().setSeed(new SearchProblem());
        else if (paramString1.equals("news"))
            result = new KnowledgeSearchResult.TypeSearchResult().setSeed(new SearchNews());
        else if (paramString1.equals("hospital"))
            result = new KnowledgeSearchResult.TypeSearchResult().setSeed(new SearchHospital());
        else if (paramString1.equals("checkup"))
            result = new KnowledgeSearchResult.TypeSearchResult().setSeed(new SearchCheckup());
        else if (paramString1.equals("drug"))
            result = new KnowledgeSearchResult.TypeSearchResult().setSeed(new SearchDrug());
        else if (paramString1.equals("doctor_recommends"))
            result = new KnowledgeSearchResult.TypeSearchResult().setSeed(new SearchRecommend());
        try
        {
            result.fromJSONObject(new JSONObject(paramString2));
        }
        catch (Exception localException)
        {
            // Unparsable data leaves the result as it was created.
        }
        return result;
    }

    @Override
    protected void applyInjections()
    {
        // Replaces the parent's view lookup and builds a list controller with no listener.
        this.listView = new ListStateController(this, null);
    }

    @Override
    protected void applyIntentExtras(Bundle paramBundle)
    {
        // Reads the type and JSON that GeneralSearchActivity361.openMoreResults passes under "z4"
        // and "z13".
        KnowledgeSearchResult.TypeSearchResult localTypeSearchResult = parseResult(paramBundle.getString("z4"), paramBundle.getString("z13"));
        this.suggestAdapter = new KnowledgeSearchAdapter(this);
        this.suggestAdapter.setData("", localTypeSearchResult.getResultList());
        this.listView.getListView().setAdapter(this.suggestAdapter);
    }

    @Override
    protected int getLayoutId()
    {
        return LayoutRes.activity_common_list;
    }

    @Override
    protected void setupAdapters()
    {
    }

    @Override
    public void setupLayout(Bundle paramBundle)
    {
        super.setupLayout(paramBundle);
        // isFirstLoad is cleared after the parent's setup has run.
        this.isFirstLoad = false;
        getTitleBar().setTitle("更多搜索结果");
    }
}
