/*
 * The positive button of the exit dialog sets the activity's result to OK, asks the application to
 * close its activities, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2370490.HtmlModeActivity;
import cn.zhui.client2370490.MyApplication;

/**
 * 退出对话框事件侦听
 */
public final class BackKeyExitListener implements android.content.DialogInterface.OnClickListener {
	private HtmlModeActivity activity;
	
	public BackKeyExitListener (HtmlModeActivity a) {
		activity = a;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
			activity.setResult(Activity.RESULT_OK);
			
			MyApplication.instance.exitAll();
			System.exit(0);
	}
}
