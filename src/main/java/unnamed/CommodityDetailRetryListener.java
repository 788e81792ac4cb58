/*
 * Retry-button handler for the commodity error dialog: it starts the view's load task on a new
 * thread, so the fetch runs off the dialog's thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.view.CommodityDetailPageView;

final class CommodityDetailRetryListener implements DialogInterface.OnClickListener {
	
	private CommodityDetailErrorRunnable parent;

	CommodityDetailRetryListener(CommodityDetailErrorRunnable parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The loading dialog is shown again first, because the load task dismisses it once it
		// succeeds or throws.
		CommodityDetailPageView.getLoadingDialog(parent.parent.view).show();
		new Thread(CommodityDetailPageView.getLoadTask(parent.parent.view)).start();
	}
}
