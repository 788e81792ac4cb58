/*
 * Builds a vertical layout: a WebView that takes the free height, a hidden two-column menu grid,
 * and a one-row toolbar of previous, counter, next, menu and close. A background thread fetches
 * the source's image list, then the UI thread appends it and shows the first image. show keeps
 * current, the WebView and the counter in step. Listener classes elsewhere reach this state
 * through toolbarController and getImageList.
 */
package cn.zhui.client2370490;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.webkit.WebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.ImageGridAdapter;
import unnamed.ImageViewerActionListener;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;

/** Shows the images of a source ("SourceID" extra) one at a time, with a toolbar and its menu. */
public class ImageViewerActivity extends BaseActivity {
	/**
	 * Public so that the listener classes can toggle the toolbar and the menu.
	 */
	public ToolbarController toolbarController;
	/** The shown image's index in the list. */
	public int current;
	private final ArrayList<String> images = new ArrayList<String>();
	private WebView webView;
	private TextView counter;
	private LinearLayout toolbar;
	private GridView menu;

	/** Shows and hides the toolbar and its menu. */
	public final class ToolbarController {
		public void showMenu() {
			// Each call flips the menu between visible and gone.
			menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}

		public void toggleVisibility() {
			toolbar.setVisibility(toolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toolbarController = new ToolbarController();
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		webView = new WebView(this);
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerTouchListener(this));
		root.addView(webView, new LinearLayout.LayoutParams(-1, 0, 1f));
		menu = new GridView(this);
		menu.setNumColumns(2);
		menu.setVisibility(View.GONE);
		ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
		// Two menu items that carry only a kind; the grid's adapter draws them.
		for (int kind : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.kind = kind;
			menuItems.add(item);
		}
		menu.setAdapter(new ImageGridAdapter(this, this, menuItems));
		root.addView(menu);
		toolbar = new LinearLayout(this);
		counter = new TextView(this);
		// show ignores an index past either end, so Previous on the first image and Next on the
		// last do nothing.
		toolbar.addView(button(R.string.previous, new View.OnClickListener() {
			public void onClick(View v) {
				show(current - 1);
			}
		}));
		toolbar.addView(counter);
		toolbar.addView(button(R.string.next, new View.OnClickListener() {
			public void onClick(View v) {
				show(current + 1);
			}
		}));
		toolbar.addView(button(R.string.menu, new ImageViewerActionListener(this)));
		toolbar.addView(button(R.string.close, new ImageViewerCloseListener(this)));
		for (int i = 0; i < toolbar.getChildCount(); i++) { // every control on the one row, equally wide
			toolbar.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1f));
			((TextView) toolbar.getChildAt(i)).setAllCaps(false);
			toolbar.getChildAt(i).setPadding(0, 0, 0, 0);
		}
		root.addView(toolbar);
		setContentView(root);
		final String sourceId = getIntent().getStringExtra("SourceID");
		new Thread() {
			public void run() {
				try {
					final ArrayList<String> list = loadImages(ImageViewerActivity.this, sourceId);
					runOnUiThread(new Runnable() {
						public void run() {
							// The list is appended on the UI thread, so show never sees it change
							// mid-call; with an empty list show(0) returns and the counter stays
							// blank.
							images.addAll(list);
							show(0);
						}
					});
				} catch (Exception e) {
					ApiClient.error("ImageViewer", sourceId, e);
				}
			}
		}.start();
	}

	private Button button(int text, View.OnClickListener listener) {
		Button b = new Button(this);
		b.setText(text);
		b.setOnClickListener(listener);
		return b;
	}

	/** Shows the image at the index, when there is one. */
	void show(int index) {
		if (index < 0 || index >= images.size()) {
			return;
		}
		current = index;
		webView.loadUrl(images.get(index));
		// Index 0 of three images reads "1/3".
		counter.setText((index + 1) + "/" + images.size());
	}

	public static ArrayList getImageList(ImageViewerActivity activity) {
		return activity.images;
	}

	/** The addresses of a source's images, as the server lists them. */
	static ArrayList<String> loadImages(Context context, String sourceId) throws Exception {
		// The base URL for the empty domain, then /content/ImageList with the SourceID and the
		// common parameters. A reply with no "images" array gives an empty list, and each entry
		// goes through ApiClient.getImageUrl. Network and JSON errors are thrown to the callers,
		// which log them.
		JSONObject o = new JSONObject(HttpClient.get(context, AppConfig.getBaseUrl(context, "") + "/content/ImageList."
				+ AppConfig.pageExtension + "?SourceID=" + sourceId + AppConfig.getCommonParams(context), 0, false, true));
		ArrayList<String> list = new ArrayList<String>();
		JSONArray a = o.optJSONArray("images");
		for (int i = 0; a != null && i < a.length(); i++) {
			list.add(ApiClient.getImageUrl(context, a.optString(i), 0, 0));
		}
		return list;
	}
}
