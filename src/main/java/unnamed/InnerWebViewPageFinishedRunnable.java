package unnamed;

import cn.zhui.client2370490.R;

/** A page of the inner web view has loaded: its title shows, and the forward button is coloured when it can go forward. */
final class InnerWebViewPageFinishedRunnable implements Runnable {
	private final InnerWebViewClient client;

	InnerWebViewPageFinishedRunnable(InnerWebViewClient client) {
		this.client = client;
	}

	public final void run() {
		new ApplyTitleListener(client.view).onAction();
		client.view.forward.setImageResource(client.view.webView.canGoForward() ? R.drawable.forward : R.drawable.forwardb);
	}
}
