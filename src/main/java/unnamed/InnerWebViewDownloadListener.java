/*
 * Intercepts downloads started in the in-app browser and asks the user to confirm in an alert. OK
 * hands the URL to InnerWebViewDownloadConfirmListener; Cancel goes to
 * InnerWebViewDownloadCancelListener. Each is built with this listener so it can reach the view.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.InnerWebView;

public final class InnerWebViewDownloadListener implements DownloadListener {
	
	final InnerWebView view;

	public InnerWebViewDownloadListener(InnerWebView view) {
		this.view = view;
	}

	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(view.context)
		.setIcon(R.drawable.alert_icon)
		.setTitle(R.string.alert_title)
		.setMessage(R.string.download_confirm)
		.setPositiveButton(R.string.ok, new InnerWebViewDownloadConfirmListener(this, url))
		.setNegativeButton(R.string.cancel, new InnerWebViewDownloadCancelListener(this)).show();
	}
}
