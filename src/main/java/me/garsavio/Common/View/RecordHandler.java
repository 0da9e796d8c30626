/*
 * Runs on the thread that built RecordButton and applies RecordAmplitudeThread's messages to the
 * indicator dialog. Message 5 carries the elapsed seconds: at 60 it finishes the recording. From
 * 50 to 59 the count turns red, the warning image replaces the signal and cancel images, and a
 * hint about the one-minute limit is shown. Any other what value picks a signal image.
 */
package me.garsavio.Common.View;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

class RecordHandler extends Handler {

    final RecordButton recordButton;

    RecordHandler(RecordButton inRecordButton) {
        super();
        this.recordButton = inRecordButton;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 5) {

            Integer seconds = (Integer) msg.obj;
            String secondText = seconds.toString() + "秒";
            this.recordButton.secondsText.setText(secondText);

            if (seconds.intValue() >= 60) {

                this.recordButton.finishRecording();

            } else if (seconds.intValue() >= 50) {

                SpannableString tempString = new SpannableString(secondText);
                tempString.setSpan(new ForegroundColorSpan(Color.RED), 0, secondText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                this.recordButton.secondsText.setText(tempString);
                this.recordButton.timeText.setText("超过1分钟自动停止录音");
                this.recordButton.warningImage.setVisibility(View.VISIBLE);
                this.recordButton.cancelImage.setVisibility(View.INVISIBLE);
                this.recordButton.signalImage.setVisibility(View.INVISIBLE);
            }

        } else {
            // what must be 0 to 3, the range the thread sends, since it indexes the four
            // drawables.
            this.recordButton.signalImage.setImageResource(RecordButton.signalImages[msg.what]);

        }
    }

}
