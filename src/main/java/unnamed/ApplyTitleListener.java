/*
 * Action callback that re-shows the view's stored OrgTitle through its context, passing null as
 * the second argument.
 */
package unnamed;

import cn.zhui.client2370490.view.InnerWebView;

public final class ApplyTitleListener implements ActionListener {
	private InnerWebView view;
	public ApplyTitleListener(InnerWebView view) {
		this.view = view;
	}

	@Override
	public void onAction() {
		view.context.showTitle(view.OrgTitle,null);		
	}
	
};
