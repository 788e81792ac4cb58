/*
 * SplashRunnable posts this to initialise the activity's plugins and then register one more plugin
 * service, by class name, with the web view's plugin manager.
 */
package unnamed;

import cn.zhui.client2370490.PhoneGap;

final class PluginRegisterRunnable implements Runnable
{
	private SplashRunnable outer;

	PluginRegisterRunnable(SplashRunnable outer)
	{
		this.outer = outer;
	}

	@Override
	public final void run()
	{
		PhoneGap.initPlugins(outer.activity);
		PhoneGap.getWebView(outer.activity).pluginManager.addService(
		        "PhoneGapZhuiPlugin",
		        "cn.zhui.client2370490.PhoneGapZhuiPlugin");
	}
}
