/*
 * Shows the shake-failed alert on the shake view's host activity, with only a close button,
 * handled by ShowErrorDialogCancelListener. Any exception from building or showing it is printed
 * and swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.CShakeView;

public final class ShowErrorDialogRunnable implements Runnable {
	
	private CShakeView view;

	public ShowErrorDialogRunnable(CShakeView view) {
		this.view = view;
	}

	public final void run() {
		try{
			new AlertDialog.Builder(CShakeView.getHostActivity(view)).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_title)
			.setMessage(R.string.shake_failed).setNegativeButton(R.string.close, new ShowErrorDialogCancelListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
