/*
 * Creates and shows the AlertDialog from a prepared builder, so a builder set up elsewhere can be
 * posted to a handler and shown later.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2370490.view.ContentShowView;

public final class ContentShowDialogRunnable implements Runnable {
	
	private AlertDialog.Builder builder;

	public ContentShowDialogRunnable(ContentShowView view, AlertDialog.Builder builder) {
		this.builder = builder;
	}

	public final void run() {
		builder.create().show();
		return;
	}
}
