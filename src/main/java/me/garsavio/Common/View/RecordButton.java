/*
 * Press-and-hold button that records microphone audio to a temp file. ACTION_DOWN opens an
 * indicator dialog, makes the file and starts a MediaRecorder along with a RecordAmplitudeThread.
 * ACTION_UP inside the button finishes the recording, ACTION_UP outside cancels it, and
 * ACTION_MOVE switches the hint between the signal and cancel icons. The thread reads recorder and
 * startTime and posts to handler, while RecordHandler updates the dialog views and can itself call
 * finishRecording at 60 seconds, so these members are package-private.
 */
package me.garsavio.Common.View;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import me.garsavio.Common.util.StoragePaths;
import me.garsavio.resources.DrawableIds;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.ViewIds;

public class RecordButton extends Button {

	/**
	 * Indexed by the level from 0 to 3 that RecordAmplitudeThread sends.
	 */
	static int[] signalImages = new int[]{DrawableIds.audio_signal_2, DrawableIds.audio_signal_3, DrawableIds.audio_signal_4,
			DrawableIds.audio_signal_5};
	MediaRecorder recorder;
	TextView timeText;
	TextView secondsText;
	ImageView signalImage;
	ImageView cancelImage;
	ImageView warningImage;
	long startTime;
	Handler handler;
	private AlertDialog dialog;
	private OnRecordFinishedListener listener;
	private String savePath = null;
	/**
	 * Attached to each indicator dialog in startRecording.
	 */
	private DialogInterface.OnDismissListener dismissListener = new RecordDismissListener(this);
	private RecordAmplitudeThread amplitudeThread;

	public RecordButton(Context context) {
		super(context);
		this.initView();

	}

	public RecordButton(Context context, AttributeSet inAttrs) {
		super(context, inAttrs);
		this.initView();
	}

	public RecordButton(Context context, AttributeSet inAttrs, int defStyle) {
		super(context, inAttrs, defStyle);
		this.initView();
	}

	/**
	 * The local names are swapped: yPoint holds the X coordinate and xPoint the Y. The event
	 * coordinates are relative to this view and are compared with the view's own size.
	 */
	private boolean isTouchInside(MotionEvent inEvent) {
		float yPoint = inEvent.getX();
		float xPoint = inEvent.getY();
		boolean isTouchInside = false;
		int x0 = 0;
		int x1 = this.getWidth();
		int y0 = 0;
		int y1 = this.getHeight();
		// The bounds are strict, so a touch exactly on an edge counts as outside. Example: with
		// width 200, a release at x 200 cancels.
		if (yPoint > x0 && yPoint < x1 && xPoint > y0 && xPoint < y1) {
			isTouchInside = true;
		}
		return isTouchInside;
	}

	private void initView() {
		// Created in every constructor, so it binds to the constructing thread's looper before any
		// touch arrives.
		this.handler = new RecordHandler(this);
	}

	private void startRecording() {
		// Timing starts on press, before the dialog and recorder are set up. Both the 2000 ms
		// minimum and the seconds shown count from here.
		this.startTime = System.currentTimeMillis();
		// 录音指示器布局打开
		this.dialog = new AlertDialog.Builder(this.getContext()).create();

		LayoutInflater inflater = LayoutInflater.from(this.getContext());
		this.dialog.setView(inflater.inflate(LayoutRes.audio_record_indicator, null));
		this.dialog.show();

		this.dialog.setContentView(LayoutRes.audio_record_indicator);
		this.dialog.setOnDismissListener(this.dismissListener);
		this.dialog.getWindow().getAttributes().gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;

		// Looked up after setContentView; RecordHandler and onTouchEvent update these views.
		this.timeText = (TextView) this.dialog.findViewById(ViewIds.text);
		this.secondsText = (TextView) this.dialog.findViewById(ViewIds.second);

		this.signalImage = (ImageView) this.dialog.findViewById(ViewIds.signal);
		this.cancelImage = (ImageView) this.dialog.findViewById(ViewIds.cancel);
		this.warningImage = (ImageView) this.dialog.findViewById(ViewIds.warning);

		// If the temp file can't be made, the indicator is closed and no recording starts.
		try {
			File tempFile = StoragePaths.createAudioTempFile();
			this.setSavePath(tempFile.getAbsolutePath());
		} catch (IOException e1) {
			e1.printStackTrace();
			this.dialog.dismiss();
			return;
		}
		this.startRecorder();
	}

	final void finishRecording() {

		this.stopRecorder();
		this.dialog.dismiss();

		long timeDiff = System.currentTimeMillis() - this.startTime;
		// Example: 1500 ms is too short, so the toast shows and the file is deleted. 2500 ms
		// reaches the listener as 2 because of the integer division.
		if (timeDiff < 2000) {
			Toast.makeText(this.getContext(), "时间太短！", 0).show();
			new File(this.savePath).delete();
		} else {
			if (this.listener != null) {
				this.listener.onRecordFinished(this.savePath, (int) timeDiff / 1000);
			}
		}
	}

	private void cancelRecording() {

		this.stopRecorder();
		this.dialog.dismiss();

		Toast.makeText(this.getContext(), "取消录音！", 0).show();
		// Cancelling always deletes the file and never calls the listener.
		new File(this.savePath).delete();
	}

	// 配置麦克风的基本参数，并开启录音
	private void startRecorder() {
		this.recorder = new MediaRecorder();
		// MediaRecorder needs this order: source, output format, encoder and output file, then
		// prepare and start.
		this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC); // 指定录音机的音频源为麦克风
		this.recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
		this.recorder.setOutputFile(this.savePath);

		try {
			this.recorder.prepare();
		} catch (IOException e1) {
			e1.printStackTrace();
			this.recorder.release();
			this.recorder = null;
			this.dialog.dismiss();
			return;
		}

		this.recorder.start();

		// The thread starts only after start(), so its first check sees a live recorder. A failed
		// prepare leaves no thread and a null recorder.
		this.amplitudeThread = new RecordAmplitudeThread(this);
		this.amplitudeThread.start();
	}

	final void stopRecorder() {

		if (this.amplitudeThread != null) {
			// The flag makes the thread leave at its next check, and dropping the reference lets a
			// later recording start a fresh thread.
			this.amplitudeThread.stopRunning();
			this.amplitudeThread = null;
		}
		if (this.recorder != null) {
			try {
				this.recorder.stop();
			} catch (RuntimeException e) {
				// stop throws if no audio was recorded. Then finally still releases and
				// clears the field.
				return;
			} finally {
				this.recorder.release();
				this.recorder = null;
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				this.startRecording();
				break;
			case MotionEvent.ACTION_UP:
				// Prevents a second finish when RecordHandler has already ended the recording at
				// 60 seconds, or when setup failed and closed the dialog.
				if (this.dialog.isShowing()) {
					if (this.isTouchInside(event)) {
						this.finishRecording();
					} else {
						this.cancelRecording();
					}
				}
				break;

			case MotionEvent.ACTION_MOVE:
				// Once the 50-second warning shows, the hints stop following the finger.
				if (this.warningImage.getVisibility() != View.VISIBLE) {
					if (this.isTouchInside(event)) {
						this.timeText.setText("手指上滑    取消发送");
						this.signalImage.setVisibility(View.VISIBLE);
						this.cancelImage.setVisibility(View.INVISIBLE);
					} else {
						this.timeText.setText("松开手指    取消发送");
						this.signalImage.setVisibility(View.INVISIBLE);
						this.cancelImage.setVisibility(View.VISIBLE);
					}
				}
				break;
			default:
				break;
		}
		// Returning true keeps the MOVE and UP events that follow DOWN coming to this button.
		return true;
	}

	public void setOnFinishedRecordListener(OnRecordFinishedListener inListener) {
		this.listener = inListener;
	}

	public void setSavePath(String inPath) {
		this.savePath = inPath;
	}
}
