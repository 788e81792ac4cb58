/*
 * Refreshes the elapsed/total time text and the seek bar from the player's position.
 */
package unnamed;

import cn.zhui.client2370490.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable {
	private MediaProgressTimerTask task;
	
	MediaProgressUpdater (MediaProgressTimerTask task)
	{
		this.task = task;
	}
	
	public final void run() {
		// When the player is not playing, nothing is updated, so the last values stay on screen.
		if (MediaPlayerActivity.getPlayer(task.owner.activity).isPlaying()) {
           float pos = MediaPlayerActivity.getPlayer(task.owner.activity).getCurrentPosition();
           int duration = MediaPlayerActivity.getPlayer(task.owner.activity).getDuration();
           MediaPlayerActivity.getTimeText(task.owner.activity).setText(MediaPlayerActivity.formatTime((int)pos) + 
                   " / " + MediaPlayerActivity.formatTime(duration));

           // pos is a float, so the ratio is computed in floating point: 30000 ms into a 120000 ms
           // track, with a bar maximum of 100, sets progress 25.
           MediaPlayerActivity.getSeekBar(task.owner.activity).setProgress((int)(pos / duration * MediaPlayerActivity.getSeekBar(task.owner.activity).getMax()));
       }
	}
}
