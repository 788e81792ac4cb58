// Stand-in for Cordova 2's CordovaWebView (org.apache.cordova), which is not served here: a plain
// WebView that carries the plug-in manager of the web-app shell (PhoneGap).
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

public class CordovaWebView extends WebView {
	public final PluginManager pluginManager = new PluginManager();

	public CordovaWebView(Context context) {
		super(context);
	}
}
