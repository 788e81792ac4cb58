/*
 * Launches the camera to save a photo as a fixed camera.jpg under the app's external files folder
 * when external storage is mounted. Otherwise it shows a cancelable dialog with the storage state
 * appended to the cannot_takepic text.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener
{	
	private ActionView view;
	
	public CameraClickListener(ActionView view)
	{
		this.view=view;
	}

	public final void onClick(View v) {
		String state = Environment.getExternalStorageState();
	    if (state.equals(Environment.MEDIA_MOUNTED )) {
	    	
	    	
	        // The path is built by hand as external root +
	        // Android/data/<package>/files/camera.jpg, so each capture writes to the same file.
	        String filename = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(view).getPackageName() + "/files/camera.jpg";
	        File mediaFile = new File(filename);
	
	        try {
	            if (!mediaFile.exists()) {
	                mediaFile.getParentFile().mkdirs();
	                mediaFile.createNewFile();
	            }
	        } catch (IOException e) {
	            // A failure to create the file is only logged; the capture intent is still sent
	            // with the same URI.
	            ApiClient.error("AppDebug", "Could not create file.", e);
	        }
	        
	        ApiClient.log("AppDebug", filename);
	        
	        Uri uri = Uri.fromFile(mediaFile);
	        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
	        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
	        // Request code 1 is the code the activity's result callback receives for this capture.
	        ActionView.getActivity(view).startActivityForResult(intent, 1);
	    } else {
	        new AlertDialog.Builder(
	        		ActionView.getActivity(view)).setMessage(ActionView.getActivity(view).getString(R.string.cannot_takepic) + state).
	                setCancelable(true).create().show();
	    }
	}
}
