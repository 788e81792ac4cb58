/*
 * SplashRunnable posts this as its last step; it reads the "url" extra from the launching intent
 * and loads it into the PhoneGap activity.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2370490.PhoneGap;

final class LoadUrlRunnable implements Runnable
{
	private SplashRunnable outer;

	LoadUrlRunnable(SplashRunnable outer)
	{
		this.outer = outer;
	}

	@Override
	public final void run()
	{
		Intent intent = outer.activity.getIntent();
		String url = intent.getStringExtra("url");
		PhoneGap.loadUrl(outer.activity, url);
	}
}
