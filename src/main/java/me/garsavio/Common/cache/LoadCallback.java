package me.garsavio.Common.cache;

/**
 * Reports whether an operation succeeded.
 */
public interface LoadCallback
{
    /***
     * 讲结果给出
     * 
     * @param result 成功加载或出错
     */
    void onResult(boolean result);
}
