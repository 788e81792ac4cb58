/*
 * Toggles playback in the media player activity on click and swaps the button icon to show the
 * action the next tap will take.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.MediaPlayerActivity;
import cn.zhui.client2370490.R;

public final class MediaPlayPauseClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;
	
	public MediaPlayPauseClickListener (MediaPlayerActivity a) {
		activity = a;
	}
	
	public void onClick(View view) {
    	// While playing, the button switches to the play icon and playback pauses; otherwise it
    	// switches to the pause icon and playback starts or resumes.
    	if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
    		MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.toolbar_play);
    		MediaPlayerActivity.getPlayer(activity).pause();
    	}
    	else {
    		MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.toolbar_pause);
    		MediaPlayerActivity.getPlayer(activity).start();
    	}
    }
}
