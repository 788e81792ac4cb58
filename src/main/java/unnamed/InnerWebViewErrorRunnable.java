package unnamed;

import android.widget.Toast;

import cn.zhui.client2370490.R;

/** A page of the inner web view could not be loaded: says why. */
final class InnerWebViewErrorRunnable implements Runnable {
	private final InnerWebViewClient client;
	private final String description;

	InnerWebViewErrorRunnable(InnerWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	public final void run() {
		Toast.makeText(client.view.context, client.view.context.getString(R.string.request_error) + ": " + description, Toast.LENGTH_LONG).show();
	}
}
