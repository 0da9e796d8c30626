/*
 * Result whose result array becomes a list of items, each one a clone of the template given to
 * setTemplate and filled from one array entry.
 */
package me.garsavio.Common.consult.result;

import java.util.ArrayList;
import java.util.List;

import me.garsavio.G7Annotation.json.BaseBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultList extends ResultItem
{
    private ArrayList items = new ArrayList();
    private ResultTemplate template;

    public List getItems()
    {
        return this.items;
    }

    public ResultList parseJSONObject(JSONObject obj)
    {
        super.fromJSONObject(obj);
        items.clear();
        JSONArray arr = obj.optJSONArray("result");
        // setTemplate must be called before parsing; a clone that fails is printed and its entry
        // skipped, so items can end up shorter than the array.
        for (int i = 0; i < arr.length(); i++)
        {
            JSONObject jso = arr.optJSONObject(i);
            try
            {
                items.add(((BaseBean) template.clone()).fromJSONObject(jso));
            }
            catch(CloneNotSupportedException e)
            {
                e.printStackTrace();
            }
        }
        return this;
    }

    public void setTemplate(ResultTemplate template)
    {
        this.template = template;
    }

    public Object fromJSONObject(JSONObject obj)
    {
        return this.parseJSONObject(obj);
    }
}
