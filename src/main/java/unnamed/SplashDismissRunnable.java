/*
 * Runs on the UI handler: it closes the splash dialog, then schedules the activity's dismiss
 * runnable after the configured splash delay.
 */
package unnamed;

import cn.zhui.client2370490.PhoneGap;

final class SplashDismissRunnable implements Runnable
{
	private SplashRunnable outer;

	SplashDismissRunnable(SplashRunnable outer)
	{
		this.outer = outer;
	}

	@Override
	public final void run()
	{
		PhoneGap.getSplashDialog(outer.activity).dismiss();
		outer.activity.handler.postDelayed(PhoneGap.getDismissRunnable(outer.activity), outer.activity.splashConfig.delayMillis);
	}
}
