package unnamed;

import cn.zhui.client2370490.view.WeShopMessageHistroyListView;

/** Loads the loader's conversation again, as far back as it shows, on the thread it runs on. */
public final class RefreshTask implements Runnable {
	private final HistoryListLoader loader;

	public RefreshTask(HistoryListLoader loader) {
		this.loader = loader;
	}

	public final void run() {
		WeShopMessageHistroyListView.refresh(loader.listView);
	}
}
