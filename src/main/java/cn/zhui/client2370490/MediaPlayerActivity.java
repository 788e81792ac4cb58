/*
 * Builds a vertical player screen in code: the title, a loading spinner, a hidden time text, a
 * seek bar with range 0 to 1000, and play/pause and close buttons. It then starts preparing the
 * MediaPlayer asynchronously on the current action's urlPath, and MediaPreparedListener is called
 * when preparation ends. The listeners reach the player, scheduler, handler and views through the
 * static getters. onDestroy shuts the scheduler down before it releases the player.
 */
package cn.zhui.client2370490;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.AppConfig;
import unnamed.MediaCloseClickListener;
import unnamed.MediaPlayPauseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/** Plays the item's media URL (urlPath) with its title, time, seek bar, play/pause and close. */
public class MediaPlayerActivity extends BaseActivity {
	/**
	 * Created without a looper argument, so it binds to the looper of the thread that constructs
	 * the activity, which is the main thread.
	 */
	private final Handler handler = new Handler();
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private final MediaPlayer player = new MediaPlayer();
	private ProgressBar loadingView;
	private ImageButton playButton;
	private SeekBar seekBar;
	private TextView timeText;
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleText = new TextView(this);
		titleText.setText(currentAction.title);
		root.addView(titleText);
		loadingView = new ProgressBar(this);
		root.addView(loadingView);
		timeText = new TextView(this);
		timeText.setVisibility(View.GONE);
		root.addView(timeText);
		seekBar = new SeekBar(this);
		// The bar gets a fixed range of 0 to 1000, whatever the length of the media.
		seekBar.setMax(1000);
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		root.addView(seekBar);
		playButton = new ImageButton(this);
		playButton.setImageResource(R.drawable.toolbar_pause);
		playButton.setContentDescription(getString(R.string.play_pause));
		playButton.setOnClickListener(new MediaPlayPauseClickListener(this));
		root.addView(playButton);
		Button close = new Button(this);
		close.setText(R.string.close);
		close.setOnClickListener(new MediaCloseClickListener(this));
		root.addView(close);
		setContentView(root);
		String url = currentAction.urlPath;
		try {
			player.setOnPreparedListener(new MediaPreparedListener(this));
			// Any URL starting with "http" (https included) is used as it is. Anything else is
			// treated as a path and prefixed with the base URL for the action's domain.
			player.setDataSource(url.startsWith("http") ? url : AppConfig.getBaseUrl(this, currentAction.domain) + url);
			player.prepareAsync();
		} catch (Exception e) {
			// setDataSource or prepareAsync can throw, for example on a malformed URL. The error
			// shows as a long toast, and the spinner stays visible because nothing hides it here.
			Toast.makeText(this, getString(R.string.request_error) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// The order matters: shutdownNow cancels the pending tasks and interrupts a running one
		// before the player is released, so none of them reaches a released player.
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	/** Milliseconds as "mm:ss". */
	public static String formatTime(int millis) {
		// Integer division drops the leftover milliseconds; for example, 125400 ms becomes 125 s
		// and shows as 02:05. Minutes do not wrap at an hour, so 3725000 ms shows as 62:05.
		int s = millis / 1000;
		return String.format("%02d:%02d", s / 60, s % 60);
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	public static ImageButton getPlayButton(MediaPlayerActivity a) {
		return a.playButton;
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity a) {
		return a.seekBar;
	}

	public static TextView getTimeText(MediaPlayerActivity a) {
		return a.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity a) {
		return a.titleText;
	}
}
