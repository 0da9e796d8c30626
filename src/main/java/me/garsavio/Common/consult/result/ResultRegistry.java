/*
 * Map from result type to one ResultItem; adding a second item of the same type replaces the
 * first, and an unknown type gives null.
 */
package me.garsavio.Common.consult.result;

import java.util.TreeMap;

public class ResultRegistry
{
    private TreeMap results = new TreeMap();

    public ResultItem getResult(String resultType)
    {
        return (ResultItem) this.results.get(resultType);
    }

    public void addResult(ResultItem result)
    {
        results.put(result.getResultType(), result);
    }
}
