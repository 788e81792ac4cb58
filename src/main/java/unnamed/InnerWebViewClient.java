/*
 * WebViewClient for the in-app browser view. It posts load errors to the view's handler, cancels
 * pages with SSL errors and keeps its own back-history stack. Clicked links are routed through
 * ApiClient.resolveUrl. On each finished page it unblocks network images, records the title, posts
 * a page-finished runnable, syncs cookies and starts a page-tracking task.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import cn.zhui.client2370490.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient {
	
	final InnerWebView view;

	public InnerWebViewClient(InnerWebView view) {
		this.view = view;
	}

	public final void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		this.view.mHandler.post(new InnerWebViewErrorRunnable(this, description));
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	public final void onReceivedSslError(WebView view,	SslErrorHandler handler,
			SslError error) {
		// Cancelling the handler stops loading any page whose certificate check fails, without
		// prompting the user.
		handler.cancel();
	}

	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		// A URL is pushed unless it both contains Jump.aspx? and starts with the app's base URL.
		// Such jump URLs are kept out of the back stack.
		if (url.indexOf("Jump.aspx?") < 0
				|| !url.startsWith(AppConfig.getBaseUrl(view.getContext(), ""))) {			
			this.view.historyback.push(new HistoryEntry(url,false,true));
		} 
	}

	public final void onPageFinished(WebView view, String url) {	
		view.getSettings().setBlockNetworkImage(false);
		this.view.OrgTitle = view.getTitle();
		// getTitle can return null, so OrgTitle is normalised to an empty string.
		if (this.view.OrgTitle == null) {
			this.view.OrgTitle = "";
		}
		this.view.mHandler.post(new InnerWebViewPageFinishedRunnable(this));
		CookieSyncManager.getInstance().sync();
		new PageTrackTask(this.view.context, url, 0).execute(new Object[0]);
		super.onPageFinished(view, url);
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean shouldOverrideUrlLoading = false;
		UrlResult urlResult = ApiClient.resolveUrl(this.view.context, url);
		// For this prefix, the intent goes to the first resolving activity whose package is
		// com.taobao.taobao, if there is one. False is returned either way, leaving the load to
		// the WebView.
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			// hand the link to the Taobao app when it is installed
			Uri uri = Uri.parse(url);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			List<ResolveInfo> resolveInfos = this.view.context.getPackageManager().queryIntentActivities(intent, 0);
			for (ResolveInfo resolveInfo: resolveInfos) {
				if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(resolveInfo.activityInfo.packageName);
					this.view.context.startActivity(intent);
					break;
				}
			}
			return shouldOverrideUrlLoading;
		}
		// False lets the WebView load the URL itself; true means it is handled here. Only URLs
		// that resolveUrl marks loadInWebView return false. An action group's targetId must parse
		// as an int, or parseInt throws NumberFormatException.
		if (urlResult.loadInWebView) {
			super.shouldOverrideUrlLoading(view, url);
		} else if (urlResult.type == UrlType.ACTIONGROUP) {
			shouldOverrideUrlLoading = true;
			int id = Integer.parseInt(urlResult.targetId);
			ApiClient.resolveUrl(this.view.context,	"actionitems:" + id);
		} else {
			shouldOverrideUrlLoading = true;
		}
		return shouldOverrideUrlLoading;
	}
}
