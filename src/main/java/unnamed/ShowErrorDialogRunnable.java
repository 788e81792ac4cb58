package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2370490.view.CShakeView;

public final class ShowErrorDialogRunnable implements Runnable {
	
	private CShakeView view;

	public ShowErrorDialogRunnable(CShakeView view) {
		this.view = view;
	}

	/**
	 * Builds and shows the dialog only when run, so it can be posted to the UI thread. Any failure
	 * is printed and dropped.
	 */
	public final void run() {
		try{
			new AlertDialog.Builder(CShakeView.getHostActivity(view)).setIcon(2130837650).setTitle(2131165222)
			.setMessage(2131165390).setNegativeButton(2131165223, new ShowErrorDialogCancelListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
