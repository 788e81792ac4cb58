package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2370490.view.PersonDetailPageView;

final class PersonDetailErrorRunnable implements Runnable {
	
	final PersonDetailLoadTask parent;
	private Exception exception;

	PersonDetailErrorRunnable(PersonDetailLoadTask parent, Exception exception) {
		this.parent = parent;
		this.exception = exception;
	}

	/**
	 * Offers retry or exit after a failed load. The exception message may be null. Dialog failures
	 * are only printed.
	 */
	public final void run() {
		try{
			new AlertDialog.Builder(PersonDetailPageView.getHostActivity(parent.view)).setIcon(2130837650)
			.setTitle(2131165222).setMessage(exception.getMessage())
			.setPositiveButton(2131165221, new PersonDetailRetryListener(this))
			.setNegativeButton(2131165223, new PersonDetailExitListener(this)).show();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
}
