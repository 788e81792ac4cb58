/*
 * Shows an error dialog with the exception's message and two buttons. Retry restarts content
 * loading through RetryLoadListener, and Cancel is handled by CancelListener. As a Runnable, it
 * can be posted to the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.main;

public final class ErrorDialogRunnable implements Runnable
{
	final main activity;
	private Exception error;
	
	public ErrorDialogRunnable(main activity, Exception e)
	{
		this.activity=activity;
		error=e;
		
	}
	public final void run() {
		new AlertDialog.Builder(activity)
		.setIcon(R.drawable.icon)
		.setTitle(R.string.error)
		.setMessage(error.getMessage())
		.setPositiveButton(R.string.retry, new RetryLoadListener(this))
		.setNegativeButton(R.string.cancel, new CancelListener(this))
		.show();
	}
}
