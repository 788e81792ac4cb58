/*
 * Menu item handler that closes the context activity's options menu and returns false, so the
 * click is not consumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2370490.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;
	public CloseMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
    public boolean onMenuItemClick(MenuItem item) {
		this.view.context.closeOptionsMenu();  
        return false;
    }
};
