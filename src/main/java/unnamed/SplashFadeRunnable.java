/*
 * Fades the fade view from opaque to transparent over one second and hides the top view at once.
 * It then releases the plugin latch that SplashRunnable waits on before loading the URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2370490.PhoneGap;

public final class SplashFadeRunnable implements Runnable
{
	private PhoneGap activity;

	public SplashFadeRunnable(PhoneGap activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(1000);
		PhoneGap.getFadeView(activity).startAnimation(animation);
		PhoneGap.getTopView(activity).setVisibility(View.GONE);
		PhoneGap.getPluginLatch().countDown();
	}
}
