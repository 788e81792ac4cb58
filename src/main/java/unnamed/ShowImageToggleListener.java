/*
 * Menu handler that toggles the ShowImg integer in the private htmlshow preferences, relabels the
 * item and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.ContentShowView;

public final class ShowImageToggleListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;
	public ShowImageToggleListener(ContentShowView view) {
		this.view = view;
	}

	@Override
    public boolean onMenuItemClick(MenuItem item) {
        SharedPreferences sprf=view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor et =sprf.edit();
        // The default is 1, so the first click stores 0. (x+1)%2 alternates 0 and 1 after that, so
        // 0 becomes 1 and 1 becomes 0.
        int val=(sprf.getInt("ShowImg", 1)+1)%2;
        et.putInt("ShowImg", val);
        et.commit();//保存数据
        // The value 0 shows the noimage string, and 1 shows imagemode.
        item.setTitle((val==0)?view.context.getString(R.string.noimage):view.context.getString(R.string.imagemode));
        view.CurrentPage=1;
        new Thread(view.loadContent).start();
        return false;
    }//end onMenuItemClick
};
