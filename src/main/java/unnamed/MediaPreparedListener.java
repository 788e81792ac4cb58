/*
 * Starts playback once the player is prepared and begins a once-a-second progress refresh. The
 * loading view is hidden, the time text shown and the title set. After a one-second delay,
 * MediaProgressTimerTask runs every second on the activity's scheduler.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2370490.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;
	
	public MediaPreparedListener (MediaPlayerActivity a) {
		activity = a;
	}
	
	public final void onPrepared(MediaPlayer mp) {
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleText(activity).setText("film");
        mp.start();
        // start progress timer
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new MediaProgressTimerTask(this), 
        		1000, 1000, TimeUnit.MILLISECONDS);
	}
}
