/*
 * Retry button of the load error alert. It runs the page's load task again on a new thread and
 * shows the loading dialog while that run proceeds.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.view.WeiboDetailPageView;

final class WeiboDetailErrorRetryListener implements DialogInterface.OnClickListener {
	private WeiboDetailErrorDialog dialog;
	
	WeiboDetailErrorRetryListener(WeiboDetailErrorDialog errorDialog) {
		this.dialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	    new Thread(WeiboDetailPageView.getLoadTask(this.dialog.owner.view)).start();

	    WeiboDetailPageView.getLoadingDialog(this.dialog.owner.view).show();
	}

}
