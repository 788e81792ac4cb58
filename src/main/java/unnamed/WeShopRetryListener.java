/*
 * Retry button of WeShopPayTask's dialog; it passes that task's WeShopPayActivity to
 * PayUtils.retry.
 */
package unnamed;

import android.content.DialogInterface;

final class WeShopRetryListener implements DialogInterface.OnClickListener
{
	private WeShopPayTask task;

	WeShopRetryListener(WeShopPayTask task)
	{
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		PayUtils.retry(task.activity);
	}
}
