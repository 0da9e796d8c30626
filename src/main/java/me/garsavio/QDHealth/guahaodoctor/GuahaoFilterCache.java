/*
 * Stores a GuahaoFilter as its JSON text through LocalDataStore, with one shared instance created
 * on the first getInstance call; stored strings are turned back into a filter by parseFilter, and
 * getRemoteData does nothing.
 */
package me.garsavio.QDHealth.guahaodoctor;

import android.content.Context;

import me.garsavio.Common.cache.DataCallback;
import me.garsavio.Common.cache.LocalDataStore;
import me.garsavio.QDHealth.Data.GuahaoFilter;

public class GuahaoFilterCache extends LocalDataStore {

    private static GuahaoFilterCache instance;

    public static GuahaoFilterCache getInstance(){
        if(null == instance){
            instance = new GuahaoFilterCache();
        }
        return instance;
    }

    /**
     * Writing relies on GuahaoFilter.toJSONObject; passing a non-filter object to
     * localDataToString throws ClassCastException.
     */
    protected String serializeFilter(GuahaoFilter filter){
        return filter.toJSONObject().toString();
    }

    protected GuahaoFilter parseFilter(String data){
        return GuahaoFilter.defaultGuahaoFilter();
    }

    @Override
    protected Object localDataFromString(String s) {
        return parseFilter(s);
    }

    @Override
    protected String localDataToString(Object o) {
        return serializeFilter((GuahaoFilter)o);
    }

    @Override
    public void getRemoteData(Context context, DataCallback dataCallback) {
        // 不做处理。
    }
}
