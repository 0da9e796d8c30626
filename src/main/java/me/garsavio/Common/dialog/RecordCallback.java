/*
 * Reports a finished recording's file path and length in seconds, or a cancellation.
 */
package me.garsavio.Common.dialog;

public interface RecordCallback {
    void onRecordFinished(String fileName, int duration);

    void onRecordCancelled();
}
