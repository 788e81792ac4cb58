package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** "OK" of the download question: the link is handed on to what downloads it. */
final class InnerWebViewDownloadConfirmListener implements DialogInterface.OnClickListener {
	private final InnerWebViewDownloadListener listener;
	private final String url;

	InnerWebViewDownloadConfirmListener(InnerWebViewDownloadListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		listener.view.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
