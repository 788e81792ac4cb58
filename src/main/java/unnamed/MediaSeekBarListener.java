/*
 * Seeks the media player when the user drags the seek bar; progress changes made by code, such as
 * MediaProgressUpdater's, are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2370490.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;
	
	public MediaSeekBarListener (MediaPlayerActivity a) {
		activity = a;
	}
	
    public final void onProgressChanged(SeekBar seekBar, int progress,
                                    boolean fromUser) {
        // fromUser filters out programmatic updates, so the periodic refresh does not trigger
        // seeks.
        if (fromUser) {
            // The progress fraction is scaled to the track length: progress 50 of 100 on a 200000
            // ms track seeks to 100000 ms.
            MediaPlayerActivity.getPlayer(activity)
            		.seekTo((int)(progress * 1.0 / seekBar.getMax() *
            			   MediaPlayerActivity.getPlayer(activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }
    
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
