/*
 * Builds a frame holding a JavaScript-enabled WebView, a hidden tip image, a left column of back
 * and hide buttons and a hidden show button. It then fetches the settings on a background thread
 * and posts them to the main thread, where show loads the page and starts loading the tip icon.
 * The static getters and setters let listener classes in another package reach the private views
 * and the drag state (last touch Y, moved, touching) kept here. The static latch is replaced on
 * each create, so a waiter gets the latch of the most recently created activity.
 */
package cn.zhui.client2370490;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.DialogCancelListener;
import unnamed.BackKeyExitListener;
import unnamed.FadeOutRunnable;
import unnamed.HtmlModeOwner;
import unnamed.HttpClient;
import unnamed.ImageLoadTask;

/**
 * The whole app as an HTML page (action type 11002): its settings come from /content/HtmlMode.
 * Floating back and hide buttons (dragged together) and a show button that brings them back; a
 * tip icon, loaded once and then from its cache file, opens its item and fades after a while.
 */
public class HtmlModeActivity extends BaseActivity {
	/**
	 * Static, and swapped for a fresh one-count latch in each onCreate; this first instance only
	 * serves callers that ask before any activity has been created.
	 */
	private static CountDownLatch latch = new CountDownLatch(1);

	/** HTML mode as the server sets it. */
	public static final class Settings {
		public final String url;
		public final boolean floatingButtons;
		public final String iconUrl;
		public final int tipSeconds;
		public final ArrayList items = new ArrayList();

		/**
		 * Every key is read with an opt call, so a missing key gives a default: an empty url,
		 * buttons shown, a null iconUrl (no tip), five tip seconds, and no items when the array is
		 * absent.
		 */
		Settings(JSONObject o) {
			url = o.optString("url");
			floatingButtons = o.optBoolean("floatingButtons", true);
			iconUrl = o.optString("iconUrl", null);
			tipSeconds = o.optInt("tipSeconds", 5);
			JSONArray a = o.optJSONArray("items");
			for (int i = 0; a != null && i < a.length(); i++) {
				items.add(new ActionItem(a.optJSONObject(i)));
			}
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so the settings thread's posts
	 * run on the main thread.
	 */
	public final Handler handler = new Handler();
	public Settings settings;
	public WebView webView;
	private FrameLayout root;
	private Button backButton;
	private Button hideButton;
	private Button showButton;
	private ImageView tipView;
	/**
	 * A single runnable kept for the activity's life; show posts it with the tip delay.
	 */
	private final Runnable hideTipRunnable = new FadeOutRunnable(this);
	/**
	 * Set through setUploadMessage; onActivityResult answers it once and then clears it.
	 */
	private ValueCallback uploadMessage;
	private boolean iconLoaded;
	/**
	 * The drag state is read and written only through the static accessors below.
	 */
	private int lastTouchY;
	private boolean moved;
	private boolean touching;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A new latch for this activity, made before any icon load can count it down.
		latch = new CountDownLatch(1);
		root = new FrameLayout(this);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		root.addView(webView);
		tipView = new ImageView(this);
		tipView.setVisibility(View.GONE);
		root.addView(tipView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
		LinearLayout left = new LinearLayout(this); // Back beside Hide, the whole height to move in, as the drag listeners move them
		left.setGravity(Gravity.CENTER_VERTICAL);
		backButton = button(R.string.back, left);
		hideButton = button(R.string.hide, left);
		// Height -1 lets the column fill the frame's height on the left side.
		root.addView(left, new FrameLayout.LayoutParams(-2, -1, Gravity.LEFT));
		showButton = button(R.string.menu, null);
		showButton.setVisibility(View.GONE);
		// Pinned to the bottom right and hidden until the listeners show it.
		root.addView(showButton, new FrameLayout.LayoutParams(-2, -2, Gravity.RIGHT | Gravity.BOTTOM));
		setContentView(root);
		new HtmlModeOwner(this);
		new Thread() {
			public void run() {
				try {
					// The address is the domain's base URL, then /content/HtmlMode with the
					// configured extension, the item's ActionID and the common parameters. A reply
					// with no "settings" object makes getJSONObject throw; the catch logs it and
					// the page stays unloaded.
					final Settings s = new Settings(new JSONObject(HttpClient.get(HtmlModeActivity.this, AppConfig.getBaseUrl(HtmlModeActivity.this,
							currentAction.domain) + "/content/HtmlMode." + AppConfig.pageExtension + "?ActionID=" + currentAction.actionId
							+ AppConfig.getCommonParams(HtmlModeActivity.this), 0, false, true)).getJSONObject("settings"));
					// show changes views, so it runs on the main thread.
					handler.post(new Runnable() {
						public void run() {
							show(s);
						}
					});
				} catch (Exception e) {
					ApiClient.error("HtmlMode", "settings", e);
				}
			}
		}.start();
	}

	/**
	 * With a null parent the caller places the button itself, as is done for the show button.
	 */
	private Button button(int text, LinearLayout parent) {
		Button b = new Button(this);
		b.setText(text);
		if (parent != null) {
			parent.addView(b);
		}
		return b;
	}

	private void show(Settings s) {
		settings = s;
		// Only back and hide are hidden here; the show button keeps the state onCreate gave it.
		if (!s.floatingButtons) {
			backButton.setVisibility(View.GONE);
			hideButton.setVisibility(View.GONE);
		}
		webView.loadUrl(ApiClient.getImageUrl(this, s.url, 0, 0));
		if (s.iconUrl != null) {
			new ImageLoadTask(this, this, tipView, s.items).execute(ApiClient.getImageUrl(this, s.iconUrl, 0, 0));
			// The fade is timed from the start of the icon load, not from its end; with tipSeconds
			// 5 it comes 5000 ms later, and the long multiply keeps a large value from overflowing
			// int.
			handler.postDelayed(hideTipRunnable, s.tipSeconds * 1000L);
		}
	}

	/** Back goes back in the page; at its first page it asks before leaving the app. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			new AlertDialog.Builder(this).setTitle(R.string.alert_title).setMessage(R.string.exit_app)
					.setPositiveButton(R.string.ok, new BackKeyExitListener(this))
					.setNegativeButton(R.string.cancel, new DialogCancelListener(this)).show();
		}
		// Back is consumed in both branches, so the default handling never finishes the activity.
		return true;
	}

	/** A file chosen for the page's upload (request code 1) goes to the page. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && uploadMessage != null) {
			// RESULT_OK with data passes the chosen Uri; a cancel or empty data passes null, which
			// still answers the page's request.
			uploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
			// Cleared so that a later result with code 1 does not reach a callback that has
			// already been answered.
			uploadMessage = null;
		}
	}

	/** Counted down when the tip icon has been loaded, or could not be. */
	public static CountDownLatch getLatch() {
		return latch;
	}

	/** The tip shows once its icon has loaded. */
	public static void setIconLoaded(HtmlModeActivity a, boolean loaded) {
		a.iconLoaded = loaded;
		a.tipView.setVisibility(loaded ? View.VISIBLE : View.GONE);
	}

	public static ImageView getTipView(HtmlModeActivity a) {
		return a.tipView;
	}

	public static Runnable getHideTipRunnable(HtmlModeActivity a) {
		return a.hideTipRunnable;
	}

	public static Button getBackButton(HtmlModeActivity a) {
		return a.backButton;
	}

	public static Button getHideButton(HtmlModeActivity a) {
		return a.hideButton;
	}

	public static Button getShowButton(HtmlModeActivity a) {
		return a.showButton;
	}

	/** How far down the floating buttons may be dragged. */
	public static int getMaxBottom(HtmlModeActivity a) {
		// Before the first layout the root's height is 0, so the display's height from onCreate is
		// used.
		return a.root.getHeight() > 0 ? a.root.getHeight() : a.screenHeight;
	}

	public static int getLastTouchY(HtmlModeActivity a) {
		return a.lastTouchY;
	}

	public static void setLastTouchY(HtmlModeActivity a, int y) {
		a.lastTouchY = y;
	}

	public static boolean isMoved(HtmlModeActivity a) {
		return a.moved;
	}

	public static void setMoved(HtmlModeActivity a, boolean moved) {
		a.moved = moved;
	}

	public static boolean isTouching(HtmlModeActivity a) {
		return a.touching;
	}

	public static void setTouching(HtmlModeActivity a, boolean touching) {
		a.touching = touching;
	}

	public static ValueCallback getUploadMessage(HtmlModeActivity a) {
		return a.uploadMessage;
	}

	public static void setUploadMessage(HtmlModeActivity a, ValueCallback callback) {
		a.uploadMessage = callback;
	}
}
