package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2370490.ImageViewDialogActivity;
import cn.zhui.client2370490.ImageViewerActivity;

/**
 * Opens the full image viewer for the dialog's source and closes the dialog activity.
 */
public final class ImageViewDialogClickListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;
	
	public ImageViewDialogClickListener (ImageViewDialogActivity a) {
		activity = a;
	}
	
	public final void onClick(View v)
    {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		// The viewer gets the dialog's source id under the SourceID extra.
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		
		// Finishing the dialog takes it off the back stack, so Back from the viewer does not
		// return to it.
		activity.finish();
    }
}
