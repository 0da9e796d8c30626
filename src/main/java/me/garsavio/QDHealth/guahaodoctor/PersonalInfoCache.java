/*
 * Persists a GuahaoPersonalInfo as JSON text through LocalDataStore with one shared instance
 * created on first use; reading starts from a default record and overlays whatever the stored JSON
 * supplies.
 */
package me.garsavio.QDHealth.guahaodoctor;

import android.content.Context;

import me.garsavio.Common.cache.DataCallback;
import me.garsavio.Common.cache.LocalDataStore;
import me.garsavio.QDHealth.Data.GuahaoPersonalInfo;

import org.json.JSONObject;

public class PersonalInfoCache extends LocalDataStore {

    private static PersonalInfoCache instance;

    public static PersonalInfoCache getInstance(){
        if(null == instance){
            instance = new PersonalInfoCache();
        }
        return instance;
    }

    private static GuahaoPersonalInfo createDefaultInfo(){
        GuahaoPersonalInfo ret = new GuahaoPersonalInfo();
        ret.setIdNumber("110105190001011234");
        ret.setPatientName("张三");
        ret.setPassword("PASSWORD_PLACEHOLDER");
        return ret;
    }

    protected String serializeInfo(GuahaoPersonalInfo info){
        return info.toJSONObject().toString();
    }

    protected GuahaoPersonalInfo parseInfo(String data){
        // Starting from the defaults means any field absent from the stored data keeps its default
        // value.
        GuahaoPersonalInfo ret = createDefaultInfo();
        // Malformed or null data is swallowed here, so the caller gets the default record instead
        // of an exception.
        try{
            ret.fromJSONObject(new JSONObject(data));
        }catch(Exception e){
            // 这里不需要作处理。
        }
        return ret;
    }

    @Override
    protected Object localDataFromString(String s) {
        return parseInfo(s);
    }

    @Override
    protected String localDataToString(Object o) {
        return serializeInfo((GuahaoPersonalInfo)o);
    }

    @Override
    public void getRemoteData(Context context, DataCallback dataCallback) {

    }
}
