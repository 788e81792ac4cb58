/*
 * Close button of the load error alert; it finishes the detail page's activity, reached through
 * the alert's owning load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.view.WeiboDetailPageView;

final class WeiboDetailErrorFinishListener implements DialogInterface.OnClickListener {
	private WeiboDetailErrorDialog dialog;

	WeiboDetailErrorFinishListener(WeiboDetailErrorDialog errorDialog) {
		this.dialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WeiboDetailPageView.getActivity(this.dialog.owner.view).finish();
	}

}
