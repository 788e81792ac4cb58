/*
 * Forward button handler for an InnerWebView: it steps the web view forward only when forward
 * history exists, and otherwise does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.InnerWebView;

public final class ForwardButtonListener implements View.OnClickListener {
	private InnerWebView view;
	public ForwardButtonListener(InnerWebView view) {
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
    	if(view.webView.canGoForward())
      	{
    		view.webView.goForward();
      	}
	}//end onClick
	
};
