/*
 * Click handler for the loaded icon in the HTML-mode activity. It cancels the pending tip hiding,
 * hides the tip and dispatches the first action item of the owning ImageLoadTask.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.HtmlModeActivity;

final class ImageClickListener implements View.OnClickListener {
	private ImageLoadTask owner;
	
	ImageClickListener (ImageLoadTask task) {
		owner = task;
	}
	
	public void onClick(View v)
    {
        // With an empty item list, a click does nothing.
        if(owner.items.size() > 0)
        {
            // The scheduled hide-tip runnable is removed because the tip is hidden right away
            // below.
            owner.activity.handler.removeCallbacks(HtmlModeActivity.getHideTipRunnable(owner.activity));
            
            // 移除提示图标
            HtmlModeActivity.getTipView(owner.activity).setVisibility(View.GONE);
            
            ActionDispatcher.dispatch(owner.activity, (ActionItem) owner.items.get(0), null);
        }
    }
}
