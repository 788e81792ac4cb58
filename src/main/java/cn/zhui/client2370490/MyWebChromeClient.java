/*
 * onShowFileChooser wraps the multi-URI callback in a single-URI one. It then picks an
 * openFileChooser overload from the first accept type and the capture flag. Progress and title
 * events go on to the wrapped client when there is one.
 */
package cn.zhui.client2370490;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Base of the app's chrome clients: hands progress and titles on to the given client, and turns a
 * page's file upload into openFileChooser, which the subclasses answer with a chooser.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient inner;

	public MyWebChromeClient(WebChromeClient inner) {
		this.inner = inner;
	}

	/**
	 * The three overloads are empty here, so without an override the callback is never answered.
	 */
	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
	}

	@Override
	public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params) {
		ValueCallback<Uri> one = new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				callback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		};
		String[] types = params.getAcceptTypes();
		String type = types.length > 0 && types[0].length() > 0 ? types[0] : null;
		if (type == null) {
			openFileChooser(one);
		} else if (params.isCaptureEnabled()) {
			openFileChooser(one, type, "*");
		} else {
			openFileChooser(one, type);
		}
		// Returning true tells the WebView that the chooser is being handled.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (inner != null) {
			inner.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (inner != null) {
			inner.onReceivedTitle(view, title);
		}
	}
}
