/*
 * Single callback receiving the loaded PatientProfileInfo together with an Exception.
 */
package me.garsavio.Common.cache;

import me.garsavio.Common.Data.PatientProfileInfo;

public interface ProfileCallback
{
    /***
     * 取得用户资料后调用这个函数
     * @param info
     */
    void onProfileLoaded(PatientProfileInfo info, Exception e);
}
