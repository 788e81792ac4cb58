/*
 * Activity result handler that hands a file chooser's result back to the page callback stored in
 * view.mUploadMessage by InnerChromeClient.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import cn.zhui.client2370490.view.InnerWebView;

public final class UploadResultListener implements ActivityResultListener {
	private InnerWebView view;
	public UploadResultListener(InnerWebView view) {
		this.view = view;
	}
	
	@TargetApi(Build.VERSION_CODES.ECLAIR) 
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is handled, which is the code the chooser intents use.
		if(requestCode==1){  
            if (null == view.mUploadMessage) return;  
            // A cancelled pick or missing data delivers null, which still answers the callback.
            Uri result = (data==null||resultCode != Activity.RESULT_OK)?null:data.getData();  
            view.mUploadMessage.onReceiveValue(result);  
            // Clearing the field matters because the one-argument openFileChooser refuses new
            // requests while it is non-null.
            view.mUploadMessage = null;  
        }
	}
	
};
