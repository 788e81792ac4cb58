package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.view.PersonDetailPageView;

/** Exit of a failed person page: closes the host activity. */
final class PersonDetailExitListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorRunnable parent;

	PersonDetailExitListener(PersonDetailErrorRunnable parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		PersonDetailPageView.getHostActivity(parent.parent.view).finish();
	}
}
