/*
 * Click handler that asks the InnerWebView's web view to reload its current page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.InnerWebView;

public final class ReloadButtonListener implements View.OnClickListener {
	private InnerWebView view;
	public ReloadButtonListener(InnerWebView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.webView.reload();
	}//end onClick
	
};
