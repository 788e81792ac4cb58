/*
 * Dialog button that opens RegActivity from the startup monitor's activity, passing isExtends true
 * and expecting a result under request code 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2370490.RegActivity;

final class StartRegDialogListener implements  DialogInterface.OnClickListener
{
	 
	private NoRegDialogListener listener;
	StartRegDialogListener(NoRegDialogListener listener)
	{
		this.listener=listener;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// 打开注册界面
		Intent it = new Intent();
		  it.setClass(listener.monitor.activity ,RegActivity.class);
		  it.putExtra("isExtends", true);
		
		listener.monitor.activity .startActivityForResult(it, 1);
	}
}
