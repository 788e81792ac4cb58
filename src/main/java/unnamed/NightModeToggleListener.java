/*
 * Menu handler that flips the NightMode flag in the private htmlshow preferences, relabels the
 * item and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.ContentShowView;

public final class NightModeToggleListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;
	public NightModeToggleListener(ContentShowView view) {
		this.view = view;
	}

	@Override
    public boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sprf=view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor et =sprf.edit();
		// A missing key reads as false, so the first click turns night mode on.
		boolean val=!sprf.getBoolean("NightMode", false);
		et.putBoolean("NightMode", val);
		et.commit();//保存数据
		// With night mode on, the item shows the dayMode string, and the nightMode string
		// otherwise.
		item.setTitle((val)?view.context.getString(R.string.dayMode):view.context.getString(R.string.nightMode));
		// CurrentPage is reset before the loadContent runnable starts on its own thread.
		view.CurrentPage=1;
		new Thread(view.loadContent).start();
		return false;
    }//end onMenuItemClick
};
