/*
 * Turns a finished voice recording into an audio post. For a first question, with no problem id
 * yet, a clip under 5 seconds is refused: the alert explains the limit and the file is deleted. A
 * 3-second clip is refused then, but accepted once the problem has an id.
 */
package me.garsavio.Common.Activities.AskDoctor;

import android.view.View;

import java.io.File;

import me.garsavio.Common.View.OnRecordFinishedListener;

final class VoiceRecordCallback implements OnRecordFinishedListener {
    final MineProblemDetailActivity361 activity;

    VoiceRecordCallback(final MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override public void onRecordFinished(String path, int duration) {
        if (activity.hasNoProblemId() && duration < 5) {
            activity.mAlertTextView.setText("首次提问语音长度需要至少5秒");
            activity.mAlertTextView.setVisibility(View.VISIBLE);
            new File(path).delete();
            return;
        }
        this.activity.addAudioPost(path, duration);
    }
}
