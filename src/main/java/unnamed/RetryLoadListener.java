/*
 * Retry button of ErrorDialogRunnable's dialog: sets the activity's loading state and restarts
 * content loading on a fresh thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.main;

final class RetryLoadListener implements DialogInterface.OnClickListener
{//重试
	private ErrorDialogRunnable owner;
	
	RetryLoadListener(ErrorDialogRunnable owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		ApiClient.log("loadContent Start 4");
		main.setLoading(owner.activity,true);
		new Thread(main.getLoadContentRunnable(owner.activity)).start();
	}
}
