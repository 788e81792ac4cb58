package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2370490.HtmlModeActivity;
import cn.zhui.client2370490.MyApplication;

/**
 * 退出对话框事件侦听2
 */
public final class ExitDialogListener2 implements android.content.DialogInterface.OnClickListener {
	private HtmlModeActivity activity;
	
	public ExitDialogListener2 (HtmlModeActivity a) {
		activity = a;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
			activity.setResult(Activity.RESULT_OK);
			
			MyApplication.instance.exitAll();
			System.exit(0);
	}
}
