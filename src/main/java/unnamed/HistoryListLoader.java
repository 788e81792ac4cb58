package unnamed;

import cn.zhui.client2370490.view.WeShopMessageHistroyListView;

public class HistoryListLoader {
	public final WeShopMessageHistroyListView listView;
	
	public HistoryListLoader(WeShopMessageHistroyListView listView_) {
		this.listView = listView_;
	}
	
	public void load() {
		// Each call starts a new background thread, so loads can overlap.
		Thread t = new Thread(new RefreshTask(this));
		
		t.start();
    }
}
