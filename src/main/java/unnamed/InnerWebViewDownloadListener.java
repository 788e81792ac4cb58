package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2370490.view.InnerWebView;

public final class InnerWebViewDownloadListener implements DownloadListener {
	
	final InnerWebView view;

	public InnerWebViewDownloadListener(InnerWebView view) {
		this.view = view;
	}

	/**
	 * Every download asks first. Only the positive button acts on the url, which is handed to the
	 * confirm listener.
	 */
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(view.context)
		.setIcon(2130837650)
		.setTitle(2131165222)
		.setMessage(2131165364)
		.setPositiveButton(2131165219, new InnerWebViewDownloadConfirmListener(this, url))
		.setNegativeButton(2131165220, new InnerWebViewDownloadCancelListener(this)).show();
	}
}
