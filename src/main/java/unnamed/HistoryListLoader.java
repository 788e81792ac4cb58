/*
 * Each call to load starts a RefreshTask for the held list view on a new thread. Calls neither
 * wait for each other nor check for a task already running.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopMessageHistroyListView;

public class HistoryListLoader {
	public final WeShopMessageHistroyListView listView;
	
	public HistoryListLoader(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}
	
	public void load() {
		new Thread(new RefreshTask(this)).start();
    }
}
