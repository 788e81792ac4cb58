/*
 * A LoadCallback whose reload request makes the person detail view refresh its content against its
 * host activity.
 */
package unnamed;

import cn.zhui.client2370490.view.PersonDetailPageView;

public final class PersonDetailContentCallback implements LoadCallback {
	
	private PersonDetailPageView view;

	public PersonDetailContentCallback(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void reloadPage() {
		PersonDetailPageView.refreshContent(view, PersonDetailPageView.getHostActivity(view));
		return;
	}
}
