/*
 * Dialog button that opens LoginActivity from the startup monitor's activity, with isExtends true
 * and request code 1. The registration button and the camera capture use the same code.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2370490.LoginActivity;

final class StartLoginDialogListener implements  DialogInterface.OnClickListener
{
	private NoRegDialogListener listener;
	StartLoginDialogListener(NoRegDialogListener listener)
	{
		this.listener=listener;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// goto login dialog
		Intent it = new Intent();
		  it.setClass(listener.monitor.activity , LoginActivity.class);
		  it.putExtra("isExtends", true);
		   
		
		listener.monitor.activity .startActivityForResult(it, 1);
	}
}
