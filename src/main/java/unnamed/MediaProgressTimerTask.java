/*
 * Scheduler tick that forwards each progress refresh to the media activity's handler, so
 * MediaProgressUpdater touches the views on the handler's thread instead of the scheduler's.
 */
package unnamed;

import cn.zhui.client2370490.MediaPlayerActivity;

final class MediaProgressTimerTask implements Runnable {
	final MediaPreparedListener owner;
	
	MediaProgressTimerTask (MediaPreparedListener owner) {
		this.owner = owner;
	}
	
	public final void run() {
		MediaPlayerActivity.getHandler(owner.activity).post(new MediaProgressUpdater(this));
	}
}
