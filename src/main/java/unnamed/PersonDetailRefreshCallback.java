/*
 * An ActionListener that hands the person view's last stored detail result to the host activity's
 * showResult whenever its action fires.
 */
package unnamed;

import cn.zhui.client2370490.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements ActionListener {
	
	private PersonDetailPageView view;

	public PersonDetailRefreshCallback(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onAction() {
		PersonDetailPageView.getHostActivity(view).showResult(PersonDetailPageView.getDetailResult(view));
		return;
	}
}
