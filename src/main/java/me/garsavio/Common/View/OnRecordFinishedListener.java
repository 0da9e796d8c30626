/*
 * Receives the audio file path and the whole seconds of a recording that lasted at least 2000 ms.
 */
package me.garsavio.Common.View;

public interface OnRecordFinishedListener {

	public abstract void onRecordFinished(String inPath, int inSeconds);
}
