/*
 * Dialog button handler that sets the main activity's result to OK and then exits the whole
 * application through MyApplication's instance.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2370490.MyApplication;
import cn.zhui.client2370490.main;

public final class OkResultListener implements DialogInterface.OnClickListener
{

 
private main activity;
 
public OkResultListener(main activity)
{
	this.activity=activity;
}



public final void onClick(DialogInterface dialog, int which) {
		 
	
		activity.setResult(Activity.RESULT_OK);
		
		  MyApplication.instance.exit();
	}
}
