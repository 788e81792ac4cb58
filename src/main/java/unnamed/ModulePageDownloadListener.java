/*
 * Intercepts downloads started in a module page's WebView and asks for confirmation in an alert
 * built on the host activity. OK opens the URL through ModulePageDownloadConfirmListener; Cancel
 * goes to ModulePageDownloadCancelListener. User agent, content disposition, MIME type and length
 * are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
	
	final ModulePageView view;

	public ModulePageDownloadListener(ModulePageView view) {
		this.view = view;
	}

	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long ContentLength) {
		new AlertDialog.Builder(ModulePageView.getHostActivity(view))
		.setIcon(R.drawable.alert_icon)
		.setTitle(R.string.alert_title)
		.setMessage(R.string.download_confirm)
		.setPositiveButton(R.string.ok, new ModulePageDownloadConfirmListener(this, url))
		.setNegativeButton(R.string.cancel, new ModulePageDownloadCancelListener(this)).show();
	}
}
