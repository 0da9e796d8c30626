/*
 * Delivers a single string result to its implementer.
 */
package me.garsavio.Common.dialog;

public interface ResultCallback
{
    public void onResult(String result);
}
