/*
 * Carries an unsuccessful ContentResult from the person load task onto the view's handler, then
 * passes it to the view's showStatus with the host activity.
 */
package unnamed;

import cn.zhui.client2370490.view.PersonDetailPageView;

final class PersonDetailResultRunnable implements Runnable {
	
	private PersonDetailLoadTask parent;
	private ContentResult result;

	PersonDetailResultRunnable(PersonDetailLoadTask parent, ContentResult result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		this.parent.view.showStatus(PersonDetailPageView.getHostActivity(this.parent.view), this.result);
	}
}
