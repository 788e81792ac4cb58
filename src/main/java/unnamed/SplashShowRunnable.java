/*
 * Builds the splash ad screen on the UI thread; SplashRunnable posts it once the popup interval
 * has passed. It sets the root view, configures the layouts and background colour, attaches the ad
 * and skip views, shows the splash dialog and starts AdImageTask for the configured image URL.
 * When AdImageTask completes, it releases the splash latch that SplashRunnable waits on.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2370490.PhoneGap;

final class SplashShowRunnable implements Runnable
{
	private SplashRunnable outer;

	SplashShowRunnable(SplashRunnable outer)
	{
		this.outer = outer;
	}

	@Override
	public final void run()
	{
		outer.activity.setContentView(PhoneGap.getRootView(outer.activity));
		PhoneGap.setOuterLayout(outer.activity, new LinearLayout(
		        outer.activity));
		PhoneGap.getOuterLayout(outer.activity).setLayoutParams(
		        new ViewGroup.LayoutParams(
		                ViewGroup.LayoutParams.FILL_PARENT,
		                ViewGroup.LayoutParams.FILL_PARENT));
		PhoneGap.getCenterLayout(outer.activity).setGravity(Gravity.CENTER);
		PhoneGap.getVerticalLayout(outer.activity).setOrientation(
		        LinearLayout.VERTICAL);
		PhoneGap.getBackgroundLayout(outer.activity).setBackgroundColor(
		        outer.activity.splashConfig.bgColor);
		PhoneGap.setSplashImage(outer.activity, new ImageView(outer.activity));
		PhoneGap.getSplashImage(outer.activity).setLayoutParams(
		        new ViewGroup.LayoutParams(
		                ViewGroup.LayoutParams.WRAP_CONTENT,
		                ViewGroup.LayoutParams.WRAP_CONTENT));
		// addView throws IllegalStateException if the ad or skip view already has a parent, so
		// this can run only once per set of views.
		PhoneGap.getImageContainer(outer.activity).addView(PhoneGap.getAdView(outer.activity));
		PhoneGap.getSkipContainer(outer.activity).addView(PhoneGap.getSkipView(outer.activity));
		PhoneGap.getSplashDialog(outer.activity).show();
		new AdImageTask(
		        outer.activity,
		        outer.activity,
		        PhoneGap.getAdIcon(outer.activity),
		        outer.activity.splashConfig.items).execute(new String[] { outer.activity.splashConfig.imageUrl });
	}
}
