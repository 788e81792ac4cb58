/*
 * Retry button of the startup error dialog: sets the main activity's loading state and runs its
 * load-content runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.main;

final class LoadContentRetryListener implements DialogInterface.OnClickListener
{
  //重试加载内容
	private StartupErrorDialog dialog;
	
	LoadContentRetryListener(StartupErrorDialog dialog)
	{
		this.dialog=dialog;
	}
	
	public final void onClick(DialogInterface dialogInterface, int which) {
		ApiClient.log("loadContent Start 5");
		main.setLoading(dialog.monitor.activity,true);
		new Thread(main.getLoadContentRunnable(dialog.monitor.activity)).start();
	}
}
