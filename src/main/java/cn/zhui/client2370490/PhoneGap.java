/*
 * Builds the shell's view tree in code. A Cordova web view sits under a centered progress bar and
 * a top layer for the splash, and an ad frame and skip text are also made. A background thread
 * fetches the /content/Splash JSON and turns its splash object, if present, into splashConfig. It
 * then runs SplashRunnable even if the fetch failed. Three static latches, recreated on each
 * onCreate, are offered for the splash and plug-in steps to wait on. loadUrl then hides the top
 * layer and loads the page.
 */
package cn.zhui.client2370490;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

import org.apache.cordova.CordovaWebView;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.CancelClickListener;
import unnamed.ExitClickListener;
import unnamed.HttpClient;
import unnamed.LoginStore;
import unnamed.SplashConfig;
import unnamed.SplashFadeRunnable;
import unnamed.SplashRunnable;

/**
 * The web-app shell, started with a "url" extra: the app's splash ad (/content/Splash) when its
 * interval has passed, then its plug-in, then the URL in Cordova's web view.
 */
public class PhoneGap extends BaseActivity {
	/**
	 * These are static, so every instance shares them. Each onCreate replaces all three with new
	 * count-one latches, and countDown on a new latch never releases a thread still waiting on an
	 * old one.
	 */
	private static CountDownLatch latch;
	private static CountDownLatch splashLatch;
	private static CountDownLatch pluginLatch;

	public final Handler handler = new Handler();
	public SplashConfig splashConfig;
	private CordovaWebView webView;
	private FrameLayout rootView;
	private FrameLayout topView;
	private LinearLayout backgroundLayout;
	private LinearLayout centerLayout;
	private LinearLayout verticalLayout;
	private FrameLayout imageContainer;
	private LinearLayout skipContainer;
	private FrameLayout adView;
	private ImageView adIcon;
	private TextView skipView;
	private ProgressBar progressView;
	private ProgressDialog splashDialog;
	private LinearLayout outerLayout;
	private ImageView splashImage;
	private LoginStore loginStore;
	private boolean adShown;
	private final Runnable dismissRunnable = new SplashFadeRunnable(this);
	/**
	 * Hides the progress bar if the page has not finished within the ten seconds set by loadUrl.
	 */
	private final Runnable timeoutTask = new Runnable() {
		public void run() {
			progressView.setVisibility(View.GONE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		latch = new CountDownLatch(1);
		splashLatch = new CountDownLatch(1);
		pluginLatch = new CountDownLatch(1);
		webView = new CordovaWebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// Hides the progress as soon as a page finishes, ahead of the timeout.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				progressView.setVisibility(View.GONE);
			}
		});
		rootView = new FrameLayout(this);
		rootView.addView(webView);
		progressView = new ProgressBar(this);
		// -2 is WRAP_CONTENT, so the bar keeps its own size and sits centered over the web view.
		rootView.addView(progressView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
		topView = new FrameLayout(this);
		backgroundLayout = new LinearLayout(this);
		centerLayout = new LinearLayout(this);
		verticalLayout = new LinearLayout(this);
		imageContainer = new FrameLayout(this);
		skipContainer = new LinearLayout(this);
		verticalLayout.addView(imageContainer);
		verticalLayout.addView(skipContainer);
		centerLayout.addView(verticalLayout);
		// -1 is MATCH_PARENT, so the background fills the center area edge to edge.
		backgroundLayout.addView(centerLayout, new LinearLayout.LayoutParams(-1, -1));
		topView.addView(backgroundLayout);
		// It is added after the web view and the progress bar, so it draws above both until
		// loadUrl hides it.
		rootView.addView(topView);
		adView = new FrameLayout(this);
		adIcon = new ImageView(this);
		adView.addView(adIcon);
		skipView = new TextView(this);
		skipView.setText(R.string.skip);
		skipView.setTextColor(getResources().getColor(R.color.white_bg));
		// Skip removes any pending dismiss before running it at once, so a scheduled run does not
		// repeat the fade afterwards.
		skipView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				handler.removeCallbacks(dismissRunnable);
				dismissRunnable.run();
			}
		});
		splashDialog = new ProgressDialog(this);
		splashDialog.setMessage(getString(R.string.loading));
		setContentView(rootView);
		new Thread() {
			public void run() {
				try {
					// The common params come after '?' with their first character dropped; for
					// example, "&a=1&b=2" becomes "?a=1&b=2". If the string is empty, substring
					// throws, the error is logged, and the splash flow still goes on.
					JSONObject o = new JSONObject(HttpClient.get(PhoneGap.this, AppConfig.getBaseUrl(PhoneGap.this, "")
							+ "/content/Splash." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(PhoneGap.this).substring(1), 0, false, true))
							.optJSONObject("splash");
					// A response without a splash object leaves splashConfig null.
					if (o != null) {
						splashConfig = new SplashConfig(PhoneGap.this, o);
					}
				} catch (Exception e) {
					ApiClient.error("PhoneGap", "splash", e);
				}
				// It sits outside the try, so the splash flow goes on whether or not the fetch
				// worked. It runs on this background thread, not the UI thread.
				new SplashRunnable(PhoneGap.this).run();
			}
		}.start();
	}

	/** Back goes back in the web app; at its first page it asks before leaving the app. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			new AlertDialog.Builder(this).setTitle(R.string.alert_title).setMessage(R.string.exit_app)
					.setPositiveButton(R.string.ok, new ExitClickListener(this))
					.setNegativeButton(R.string.cancel, new CancelClickListener(this)).show();
		}
		// Back is always consumed, so it never closes the activity directly; leaving goes through
		// the dialog's ExitClickListener.
		return true;
	}

	/** Cordova's plug-ins are initialised before the app's own is added. */
	public static void initPlugins(PhoneGap a) {
		a.webView.pluginManager.init();
	}

	/** Uncovers the web view and loads the URL; the progress shows until it has loaded, or for ten seconds at most. */
	public static void loadUrl(PhoneGap a, String url) {
		a.topView.setVisibility(View.GONE);
		a.progressView.setVisibility(View.VISIBLE);
		// The timeout is not removed when the page finishes, so it may later hide a bar that is
		// already hidden.
		a.handler.postDelayed(a.timeoutTask, 10000);
		a.webView.loadUrl(url);
	}

	public static boolean isAdShown(PhoneGap a) {
		return a.adShown;
	}

	public static void setAdShown(PhoneGap a, boolean shown) {
		a.adShown = shown;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static CountDownLatch getSplashLatch() {
		return splashLatch;
	}

	public static CountDownLatch getPluginLatch() {
		return pluginLatch;
	}

	public static CordovaWebView getWebView(PhoneGap a) {
		return a.webView;
	}

	public static FrameLayout getRootView(PhoneGap a) {
		return a.rootView;
	}

	public static FrameLayout getTopView(PhoneGap a) {
		return a.topView;
	}

	/**
	 * Returns the same layout as getBackgroundLayout, so fading it fades the background.
	 */
	public static LinearLayout getFadeView(PhoneGap a) {
		return a.backgroundLayout;
	}

	public static LinearLayout getBackgroundLayout(PhoneGap a) {
		return a.backgroundLayout;
	}

	public static LinearLayout getCenterLayout(PhoneGap a) {
		return a.centerLayout;
	}

	public static LinearLayout getVerticalLayout(PhoneGap a) {
		return a.verticalLayout;
	}

	public static FrameLayout getImageContainer(PhoneGap a) {
		return a.imageContainer;
	}

	public static LinearLayout getSkipContainer(PhoneGap a) {
		return a.skipContainer;
	}

	public static FrameLayout getAdView(PhoneGap a) {
		return a.adView;
	}

	public static ImageView getAdIcon(PhoneGap a) {
		return a.adIcon;
	}

	public static TextView getSkipView(PhoneGap a) {
		return a.skipView;
	}

	public static ProgressBar getProgressView(PhoneGap a) {
		return a.progressView;
	}

	public static ProgressDialog getSplashDialog(PhoneGap a) {
		return a.splashDialog;
	}

	public static Runnable getDismissRunnable(PhoneGap a) {
		return a.dismissRunnable;
	}

	public static Runnable getTimeoutTask(PhoneGap a) {
		return a.timeoutTask;
	}

	public static LoginStore getLoginStore(PhoneGap a) {
		return a.loginStore;
	}

	public static void setLoginStore(PhoneGap a, LoginStore store) {
		a.loginStore = store;
	}

	public static LinearLayout getOuterLayout(PhoneGap a) {
		return a.outerLayout;
	}

	public static void setOuterLayout(PhoneGap a, LinearLayout layout) {
		a.outerLayout = layout;
	}

	public static ImageView getSplashImage(PhoneGap a) {
		return a.splashImage;
	}

	public static void setSplashImage(PhoneGap a, ImageView image) {
		a.splashImage = image;
	}
}
