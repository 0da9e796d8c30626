/*
 * Shows a dialog that plays the audio at a given path and shows the seconds played. The
 * constructor wires the finish button. onCreate makes the MediaPlayer and registers the dialog for
 * its prepared, completion and error callbacks. onStart sets the source and calls prepare; when
 * onPrepared fires, playback starts and a PlaybackTimeTask thread posts elapsed time through the
 * shared static handler until the playing flag turns false. Completion or an error dismisses the
 * dialog, and onStop stops, resets and releases the player.
 */
package me.garsavio.Common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import me.garsavio.Common.cache.ErrorReporter;
import me.garsavio.resources.LayoutRes;
import me.garsavio.resources.StringResources;
import me.garsavio.resources.ViewIds;

public class AudioPlayerDialog extends Dialog implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

	private String audioUrl;

	private MediaPlayer player;
	private Button finishButton;
	/**
	 * Read by the PlaybackTimeTask thread under lock; when it turns false, that thread's loop
	 * ends.
	 */
	boolean playing;

	TextView stateHint;
	/**
	 * Static lock object shared with PlaybackTimeTask so that reads and writes of playing are
	 * synchronized across threads.
	 */
	static byte[] lock = new byte[0];
	/**
	 * One static handler serves every dialog instance; each message carries its own TextView in
	 * obj.
	 */
	static final Handler playbackHandler = new PlaybackTimeHandler();

	public AudioPlayerDialog(Context context, int theme, String path) {
		super(context, theme);
		setContentView(LayoutRes.player_view);
		this.audioUrl = path;
		this.stateHint = (TextView) this.findViewById(ViewIds.state_hint);
		this.finishButton = (Button) this.findViewById(ViewIds.finish_play);
		this.finishButton.setOnClickListener(new PlayerCloseListener(this));
	}

	/**
	 * The finish button is enabled only here or on a prepare failure, so it stays disabled while
	 * loading.
	 */
	private void startPlayback() {
		finishButton.setEnabled(true);
		playing = true;
		player.start();

		long startTime = System.currentTimeMillis();

		// The start time is passed in so elapsed seconds are measured from the moment start was
		// called.
		new Thread(new PlaybackTimeTask(this, startTime)).start();
	}

	private void stopPlayback() {
		if (player != null) {
			synchronized (lock) {
				if (playing)
					player.stop();
			}
			player.reset();
			player.release();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		synchronized (lock) {
			playing = false;
		}
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 播放逻辑
		player = new MediaPlayer();
		playing = false;
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		player.setOnPreparedListener(this);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		dismiss();
		Toast.makeText(getOwnerActivity(), StringResources.player_audio_fail, Toast.LENGTH_SHORT).show();
		ErrorReporter.getInstance(this.getContext()).report(this.getContext(), "player audio fail");
		// Returning true marks the error as handled.
		return true;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		startPlayback();
	}

	/**
	 * Resets the elapsed-time label and disables the finish button until playback begins or
	 * preparing fails.
	 */
	@Override
	protected void onStart() {
		stateHint.setText("00:00");
		finishButton.setEnabled(false);

		try {
			player.setDataSource(audioUrl);
			player.prepare();
		} catch (Exception e) {
			e.printStackTrace();
			// On a failed setDataSource or prepare, the label shows the failure text and the
			// button is enabled so the user can close the dialog.
			stateHint.setText(StringResources.record_play_fail);
			finishButton.setEnabled(true);
		}
	}

	@Override
	protected void onStop() {
		stopPlayback();
	}
}
