/*
 * Back button handler for an InnerWebView: it steps the web view back when it has history, and
 * otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.InnerWebView;

public final class BackButtonListener implements View.OnClickListener {
	private InnerWebView view;
	public BackButtonListener(InnerWebView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if(view.webView.canGoBack())
      	{
			view.webView.goBack();
      		// This check runs after goBack, so the forward icon turns grey only when
      		// historyforward holds at most one entry and the web view still cannot go forward.
      		if(view.historyforward.size()<=1 && !view.webView.canGoForward())
      			view.forward.setImageResource(R.drawable.forwardb);//更换为灰色
      		else
      			view.forward.setImageResource(R.drawable.forward);//更换为彩色
      	}
      	else
      		view.context.finish();
	}//end onClick
	
};
