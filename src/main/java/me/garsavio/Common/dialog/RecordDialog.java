/*
 * Records audio from the microphone for at most 60 seconds. onStart disables the buttons and
 * starts RecordInitRunnable, which later prepares a MediaRecorder and enables them. Start begins
 * recording and a timer thread, and finish, cancel, back or the 60-second limit end it. The
 * recording flag, guarded by the static recordLock, is how the timer thread learns to stop.
 */
package me.garsavio.Common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import me.garsavio.R;

public class RecordDialog extends Dialog
{

    private Button cancelButton;
    /**
     * Told the file path and length on finish; told of a cancel only when preparation fails.
     */
    RecordCallback callback;
    /**
     * Whole seconds since the start, set by TimerHandler and passed to the callback.
     */
    int elapsedSeconds;
    String filePath;
    /**
     * True from onStart until resetButtons runs.
     */
    private boolean initializing;
    MediaRecorder recorder;
    private ProgressBar progressBar;
    boolean recording;
    /**
     * Zero-length array used only as a monitor, shared by every instance and the timer threads.
     */
    static byte recordLock[] = new byte[0];
    Button startButton;
    TextView stateHint;

    public RecordDialog(Context context, int i, RecordCallback recordcallback)
    {
        super(context, i);
        recording = false;
        initializing = false;
        elapsedSeconds = 0;
        callback = recordcallback;
    }

    //初始化按钮、文本框信息
    final void resetButtons()
    {
        initializing = false;
        startButton.setEnabled(true);
        cancelButton.setEnabled(true);
        stateHint.setText(R.string.record_view_initialized);
        progressBar.setVisibility(8);
    }

    //开始录音
    final void startRecording()
    {
        elapsedSeconds = 0;
        synchronized (recordLock)
        {
            recording = true;
        }
        recorder.start();
        recording = true;

        //开启一个线程处理计时器，最大录音时间为60s
        long currentTimeMillis = System.currentTimeMillis();
        // Created here on the UI thread, so timer ticks are handled on that thread.
        TimerHandler timerHandler = new TimerHandler(this);
        new Thread(new TimerRunnable(this, currentTimeMillis, timerHandler)).start();
    }

    //完成录音
    final void finishRecording()
    {
        // Clearing the flag first makes the timer thread leave its loop.
        synchronized(recordLock) {
            this.recording = false;
        }

        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop fails when no audio data was captured yet.
        }
        recorder.release();
        callback.onRecordFinished(this.filePath, this.elapsedSeconds);
        dismiss();
    }

    /**
     * 取消录音，点击返回键、点击cancel按钮时都执行该方法，消除录音界面并释放资源
     *
     */
    final void cancelRecording()
    {
        boolean flag;
        flag = false;
        synchronized(recordLock) {
            // Testing and clearing the flag together means stop runs only on a recorder that was
            // started, and at most once per recording.
            if(recording) {
                recording = false;
                flag = true;
            }
        }

        dismiss();
        if(flag) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop fails when no audio data was captured yet.
            }
        }
        recorder.release();
    }

    public void onBackPressed()
    {
        // While the recorder is still being prepared, back is ignored and the dialog stays open.
        if(!initializing) {   //为false时
            cancelRecording();
            super.onBackPressed();
        }
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.record_view);
        cancelButton = (Button)findViewById(R.id.cancel_record);
        startButton = (Button)findViewById(R.id.start_record);
        stateHint = (TextView)findViewById(R.id.state_hint);
        progressBar = (ProgressBar)findViewById(R.id.loading_progress);
    }

    protected void onStart()
    {
        progressBar.setVisibility(0);
        cancelButton.setEnabled(false);
        cancelButton.setOnClickListener(new CancelRecordClickListener(this));
        stateHint.setText(R.string.record_init);
        startButton.setText(R.string.record_start);
        startButton.setEnabled(false);
        startButton.setOnClickListener(new StartRecordClickListener(this));
        initializing = true;
        (new Thread(new RecordInitRunnable(this))).start();
    }

    protected void onStop()
    {
    }

}
