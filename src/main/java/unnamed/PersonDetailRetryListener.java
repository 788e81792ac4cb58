/*
 * Dialog button listener that reloads a person page after its load failed, using the page view's
 * host activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.view.PersonDetailPageView;

/** Retry of a failed person page: loads it again. */
final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorRunnable parent;

	PersonDetailRetryListener(PersonDetailErrorRunnable parent) {
		this.parent = parent;
	}

	/**
	 * The view is reached through the error runnable's own parent, which holds it.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		PersonDetailPageView.refreshContent(parent.parent.view, PersonDetailPageView.getHostActivity(parent.parent.view));
	}
}
