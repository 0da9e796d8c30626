/*
 * Groups search results by category in one map of type key to TypeSearchResult bucket, each built
 * in the constructor with a prototype SearchResult as its seed. fromJSONArray sends each array
 * element to the bucket named by its "type" string, and that bucket reads "count" and turns each
 * "result_set" element into an entry through its seed. Buckets keep their state between calls: a
 * second parse overwrites counts but appends to the lists already held. hasResult reports whether
 * any bucket has a positive count.
 */
package me.garsavio.Common.Data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.garsavio.Common.Data.SearchResult.SearchCheckup;
import me.garsavio.Common.Data.SearchResult.SearchDisease;
import me.garsavio.Common.Data.SearchResult.SearchDoctor;
import me.garsavio.Common.Data.SearchResult.SearchDrug;
import me.garsavio.Common.Data.SearchResult.SearchHospital;
import me.garsavio.Common.Data.SearchResult.SearchNews;
import me.garsavio.Common.Data.SearchResult.SearchProblem;
import me.garsavio.Common.Data.SearchResult.SearchRecommend;
import me.garsavio.Common.Data.SearchResult.SearchResult;
import me.garsavio.Common.Data.SearchResult.SearchSymptom;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeSearchResult
{
    /**
     * These strings match the map keys set up in the constructor, except SEARCH_TYPE_ALL, which
     * has no bucket, so getSearchResult("all") returns null.
     */
    public static final String SEARCH_TYPE_ALL = "all";
    public static final String SEARCH_TYPE_CHECKUP = "checkup";
    public static final String SEARCH_TYPE_DISEASE = "disease";
    public static final String SEARCH_TYPE_DOCTOR = "doctor";
    public static final String SEARCH_TYPE_DRUG = "drug";
    public static final String SEARCH_TYPE_HOSPITAL = "hospital";
    public static final String SEARCH_TYPE_NEWS = "news";
    public static final String SEARCH_TYPE_PROBLEM = "problem";
    public static final String SEARCH_TYPE_RECOMMEND = "doctor_recommends";
    public static final String SEARCH_TYPE_SYMPTOM = "symptom";
    /**
     * Filled once in the constructor with nine buckets and never reassigned, so the set of known
     * types is fixed for the object's life.
     */
    private HashMap mSearchResultMap = null;

    public KnowledgeSearchResult()
    {
        mSearchResultMap = new HashMap();
        TypeSearchResult doctorResult = new TypeSearchResult().setSeed(new SearchDoctor());
        mSearchResultMap.put("doctor", doctorResult);
        TypeSearchResult diseaseResult = new TypeSearchResult().setSeed(new SearchDisease());
        mSearchResultMap.put("disease", diseaseResult);
        TypeSearchResult symptomResult = new TypeSearchResult().setSeed(new SearchSymptom());
        mSearchResultMap.put("symptom", symptomResult);
        TypeSearchResult problemResult = new TypeSearchResult().setSeed(new SearchProblem());
        mSearchResultMap.put("problem", problemResult);
        TypeSearchResult newsResult = new TypeSearchResult().setSeed(new SearchNews());
        mSearchResultMap.put("news", newsResult);
        TypeSearchResult hospitalResult = new TypeSearchResult().setSeed(new SearchHospital());
        mSearchResultMap.put("hospital", hospitalResult);
        TypeSearchResult checkupResult = new TypeSearchResult().setSeed(new SearchCheckup());
        mSearchResultMap.put("checkup", checkupResult);
        TypeSearchResult drugResult = new TypeSearchResult().setSeed(new SearchDrug());
        mSearchResultMap.put("drug", drugResult);
        TypeSearchResult recommendResult = new TypeSearchResult().setSeed(new SearchRecommend());
        // The recommend bucket is keyed "doctor_recommends", matching SEARCH_TYPE_RECOMMEND rather
        // than the seed class name.
        mSearchResultMap.put("doctor_recommends", recommendResult);
    }

    /**
     * Elements whose "type" is missing (optString gives "") or not a registered key are skipped.
     * If one type appears twice, for example counts 3 then 5, the bucket ends with count 5 and the
     * entries of both elements. Returns this so it can be chained after the constructor.
     */
    public KnowledgeSearchResult fromJSONArray(JSONArray jsonarray)
    {
        for(int i = 0; i < jsonarray.length(); i++)
        {
            JSONObject jsonobject = jsonarray.optJSONObject(i);
            String s = jsonobject.optString("type");
            TypeSearchResult typeresult = (TypeSearchResult)mSearchResultMap.get(s);
            if(typeresult != null)
                typeresult.fromJSONObject(jsonobject);
        }

        return this;
    }

    /**
     * Returns null for any key not registered in the constructor.
     */
    public TypeSearchResult getSearchResult(String type)
    {
        return (TypeSearchResult)mSearchResultMap.get(type);
    }

    /**
     * Only the reported count is checked, not list size, so a bucket with entries but count 0 does
     * not make this true; the loop stops at the first bucket with a count above zero.
     */
    public boolean hasResult()
    {
        boolean found = false;
        Set set = mSearchResultMap.entrySet();
        Iterator iterator = set.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            if(((TypeSearchResult)((Map.Entry)iterator.next()).getValue()).getResultCount() <= 0)
                continue;
            found = true;
            break;
        } while(true);
        return found;
    }

    /**
     * Holds one category's reported count and its parsed entries; setSeed must be called before
     * fromJSONObject, because every entry is produced from mSeed.
     */
    public static class TypeSearchResult
    {
        /**
         * Taken as given from "count" and not derived from the list, so it can differ from
         * mResultList.size().
         */
        private int mResultCount = 0;
        private ArrayList mResultList = new ArrayList();
        private SearchResult mSeed;

        public TypeSearchResult fromJSONObject(JSONObject jsonobject)
        {
            // optInt gives 0 when "count" is missing; the list is not cleared first, so new
            // entries follow any from earlier calls.
            mResultCount = jsonobject.optInt("count");
            JSONArray jsonarray = jsonobject.optJSONArray("result_set");
            for(int i = 0; i < jsonarray.length(); i++)
                mResultList.add(mSeed.cloneFromJSONObject(jsonarray.optJSONObject(i)));

            return this;
        }

        public int getResultCount()
        {
            return mResultCount;
        }

        /**
         * Returns the field itself, so a caller's changes to the list change this object.
         */
        public List getResultList()
        {
            return mResultList;
        }

        /**
         * True when the count is positive or the list is non-empty: count 5 gives true, count 0
         * with 3 entries gives true, count 0 with no entries gives false.
         */
        public boolean hasResult()
        {
            boolean flag = true;
            if(mResultCount <= 0)
                if(mResultList.size() <= 0)
                    flag = false;
                else
                    return flag;
            return flag;
        }

        public TypeSearchResult setSeed(SearchResult searchresult)
        {
            mSeed = searchresult;
            return this;
        }

        /**
         * Writes "result_set" from each entry's own toJSONObject and "count", but no "type" key,
         * so this output alone cannot be routed by fromJSONArray.
         */
        public JSONObject toJSONObject()
        {
            JSONObject jsonobject1;
            jsonobject1 = new JSONObject();
            JSONArray jsonarray = new JSONArray();
            Iterator iterator = mResultList.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                SearchResult searchresult = (SearchResult)iterator.next();
                jsonarray.put(searchresult.toJSONObject());
            } while(true);
            try
            {
                jsonobject1.put("result_set", jsonarray);
                jsonobject1.put("count", mResultCount);
            }
            catch(JSONException jsonexception) { }
            return jsonobject1;
        }

        /**
         * Gives the JSON text of toJSONObject.
         */
        public String toString()
        {
            return toJSONObject().toString();
        }
    }
}
