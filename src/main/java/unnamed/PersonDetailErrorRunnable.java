/*
 * Posted to the person view's handler after a load throws. It shows an alert with the exception's
 * message, whose retry and close buttons go to PersonDetailRetryListener and
 * PersonDetailExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.PersonDetailPageView;

final class PersonDetailErrorRunnable implements Runnable {
	
	final PersonDetailLoadTask parent;
	private Exception exception;

	PersonDetailErrorRunnable(PersonDetailLoadTask parent, Exception exception) {
		this.parent = parent;
		this.exception = exception;
	}

	public final void run() {
		// Exceptions from building or showing the dialog are printed and swallowed, so the
		// handler's thread never sees them.
		try{
			new AlertDialog.Builder(PersonDetailPageView.getHostActivity(parent.view)).setIcon(R.drawable.alert_icon)
			.setTitle(R.string.alert_title).setMessage(exception.getMessage())
			.setPositiveButton(R.string.retry, new PersonDetailRetryListener(this))
			.setNegativeButton(R.string.close, new PersonDetailExitListener(this)).show();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
}
