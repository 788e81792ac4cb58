/*
 * Click handler for the loaded panel icon. When the task has items, it cancels the pending
 * auto-hide, hides the panel and dispatches the first item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.main;

final class IconClickListener implements View.OnClickListener
{
	private IconLoadTask task;

	IconClickListener(IconLoadTask task)
	{
		this.task = task;
	}

	public final void onClick(View v)
	{
		if (task.items.size() > 0)
		{
			// 移除panel的自动关闭动作
			main
					.getHandler(task.activity).removeCallbacks(
							main.getHidePanelRunnable(task.activity));
			main.getPanel(task.activity).setVisibility(View.GONE);
			ActionDispatcher.dispatch(task.activity, (ActionItem) task.items
					.get(0), null);
		}
	}
}
