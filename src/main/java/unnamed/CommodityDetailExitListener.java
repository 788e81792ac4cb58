/*
 * Close-button handler for the commodity error dialog: it finishes the host activity, reached
 * through the error runnable and the load task that posted it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.view.CommodityDetailPageView;

final class CommodityDetailExitListener implements DialogInterface.OnClickListener {
	
	private CommodityDetailErrorRunnable parent;

	CommodityDetailExitListener(CommodityDetailErrorRunnable parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getHostActivity(parent.parent.view).finish();
	}
}
