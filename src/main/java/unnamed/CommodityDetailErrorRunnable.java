/*
 * Runs on the view's handler after a commodity load throws. It shows an alert carrying the
 * exception's message, with retry and close buttons. Both buttons reach the view through this
 * runnable's parent task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.CommodityDetailPageView;

final class CommodityDetailErrorRunnable implements Runnable {
	
	final CommodityDetailLoadTask parent;
	private Exception exception;

	CommodityDetailErrorRunnable(CommodityDetailLoadTask parent, Exception exception) {
		this.parent = parent;
		this.exception = exception;
	}

	public final void run() {
		// Any exception thrown while building or showing the dialog is printed and swallowed, so
		// this runnable never throws on the handler's thread.
		try{
			new AlertDialog.Builder(CommodityDetailPageView.getHostActivity(parent.view)).setIcon(R.drawable.alert_icon)
			.setTitle(R.string.alert_title).setMessage(exception.getMessage())
			.setPositiveButton(R.string.retry, new CommodityDetailRetryListener(this))
			.setNegativeButton(R.string.close, new CommodityDetailExitListener(this)).show();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
}
