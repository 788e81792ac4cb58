/*
 * Shows the panel in the page's background color and schedules the hide-panel runnable after the
 * panel's duration. IconClickListener cancels that scheduled hide when the icon is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.main;

public final class ShowPanelRunnable implements Runnable
{
	 
	private main activity;
	public ShowPanelRunnable(main activity)
	{
		 this.activity=activity;
		 
	}
	public final void run()
	{
		// 背景颜色
		main.getPanel(activity).setBackgroundColor(
				main.getPageData(activity).panel.backgroundColor);
		main.getPanel(activity).setVisibility(View.VISIBLE);
		// 自动关闭panel
		main.getHandler(activity).postDelayed(
				main.getHidePanelRunnable(activity),
				main.getPageData(activity).panel.duration);
	}
}
