/*
 * Closes the media player screen on click by finishing its activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.MediaPlayerActivity;

public final class MediaCloseClickListener implements View.OnClickListener {
	private MediaPlayerActivity activity;
	
	public MediaCloseClickListener(MediaPlayerActivity a) {
		activity = a;
	}
	
	public final void onClick(View view) {
		activity.finish();
	}
}
