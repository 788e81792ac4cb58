/*
 * Dialog button handler that sets the main activity's result to canceled; it does nothing else, so
 * it neither finishes the activity nor closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2370490.main;

public final class CancelResultListener implements DialogInterface.OnClickListener {

	private main activity;
	
	
	public CancelResultListener(main activity)
	{
		this.activity=activity;
	}
	
	
	
	public final void onClick(DialogInterface dialog, int which) {
			
        activity.setResult(Activity.RESULT_CANCELED);	 
        		 
	}
	
 
};
