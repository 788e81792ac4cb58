package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2370490.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
	
	final ModulePageView view;

	public ModulePageDownloadListener(ModulePageView view) {
		this.view = view;
	}

	/**
	 * Asks before any download. The url goes only to the confirm listener, so declining leaves it
	 * unused.
	 */
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long ContentLength) {
		new AlertDialog.Builder(ModulePageView.getHostActivity(view))
		.setIcon(2130837650)
		.setTitle(2131165222)
		.setMessage(2131165364)
		.setPositiveButton(2131165219, new ModulePageDownloadConfirmListener(this, url))
		.setNegativeButton(2131165220, new ModulePageDownloadCancelListener(this)).show();
	}
}
