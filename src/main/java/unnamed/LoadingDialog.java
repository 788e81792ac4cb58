package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client2370490.R;

/** The "loading" dialog shown while a request runs; it may be dismissed from any thread. */
public final class LoadingDialog {
	private final ProgressDialog dialog;

	private LoadingDialog(ProgressDialog dialog) {
		this.dialog = dialog;
	}

	public static LoadingDialog create(Context context) {
		ProgressDialog d = new ProgressDialog(context);
		d.setMessage(context.getString(R.string.loading));
		d.setCancelable(true);
		return new LoadingDialog(d);
	}

	public void show() {
		dialog.show();
	}

	/** Decided on the main thread, where show runs, so that a dialog shown after the answer came still goes. */
	public void dismiss() {
		ActionDispatcher.handler.post(new Runnable() {
			public void run() {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
	}
}
