package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2370490.view.CommodityDetailPageView;

final class CommodityDetailErrorRunnable implements Runnable {
	
	final CommodityDetailLoadTask parent;
	private Exception exception;

	CommodityDetailErrorRunnable(CommodityDetailLoadTask parent, Exception exception) {
		this.parent = parent;
		this.exception = exception;
	}

	/**
	 * Offers retry or exit after a failed load. The exception message is shown as is and may be
	 * null. Dialog failures are only printed.
	 */
	public final void run() {
		try{
			new AlertDialog.Builder(CommodityDetailPageView.getHostActivity(parent.view)).setIcon(2130837650)
			.setTitle(2131165222).setMessage(exception.getMessage())
			.setPositiveButton(2131165221, new CommodityDetailRetryListener(this))
			.setNegativeButton(2131165223, new CommodityDetailExitListener(this)).show();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
}
