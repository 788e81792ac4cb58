/*
 * OK-button handler for the module page's download prompt: it opens the download URL with an
 * ACTION_VIEW intent from the host activity, leaving the system to choose an app for it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2370490.view.ModulePageView;

final class ModulePageDownloadConfirmListener implements DialogInterface.OnClickListener {
	
	private ModulePageDownloadListener listener;
	private String url;

	ModulePageDownloadConfirmListener(ModulePageDownloadListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int w) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse(url));
		ModulePageView.getHostActivity(listener.view).startActivity(intent);
	}
}
