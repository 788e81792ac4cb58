/*
 * WebViewClient for a module page. It logs page starts, cancels pages with SSL errors, and routes
 * clicked links. On each finished page it turns image loading on, shows the WebView, clears the
 * view's loading flag, syncs cookies and starts a page-tracking task. Clicked mailto:, geo: and
 * tel: links open through an ACTION_VIEW intent; other links go through ApiClient.resolveUrl.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2370490.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
	
	private ModulePageView view;

	public ModulePageWebViewClient(ModulePageView view) {
		this.view = view;
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
		return;
	}

	public final void onReceivedSslError(WebView webview,SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	public final void onPageFinished(WebView webview, String url) {
		ApiClient.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(webview, url);
		webview.getSettings().setBlockNetworkImage(false);
		webview.getSettings().setLoadsImagesAutomatically(true);
		webview.setVisibility(View.VISIBLE);
		// Clearing the flag here lets the view's next load task get past its loading guard.
		ModulePageView.setLoading(view, false);
		CookieSyncManager.getInstance().sync();
		new PageTrackTask(ModulePageView.getHostActivity(view), url, 0).execute(new Object[0]);
		return;
	}

	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
		boolean shouldOverrideUrlLoading = false;
		// These schemes are handed to the system, and returning true keeps the WebView from trying
		// to load them itself.
		if ((url.startsWith("mailto:")) || url.startsWith("geo:") || url.startsWith("tel:")) {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
			ModulePageView.getHostActivity(view).startActivity(intent);
			shouldOverrideUrlLoading = true;
		} else {
			UrlResult urlResult = ApiClient.resolveUrl(ModulePageView.getHostActivity(view), url);
			// Only URLs marked loadInWebView return false and load in place. An action group's
			// targetId must parse as an int. Every other type is consumed by returning true.
			if (urlResult.loadInWebView) {
				super.shouldOverrideUrlLoading(webview, url);
			} else if (urlResult.type == UrlType.ACTIONGROUP) {
				shouldOverrideUrlLoading = true;
				int id = Integer.parseInt(urlResult.targetId);
				ApiClient.resolveUrl(ModulePageView.getHostActivity(view), "actionitems:" + id);
			} else {
				shouldOverrideUrlLoading = true;
			}
		}
		return shouldOverrideUrlLoading;
	}
}
