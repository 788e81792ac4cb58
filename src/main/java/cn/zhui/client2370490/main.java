/*
 * The start activity: onCreate wires the views, shows the loading view and starts a monitor
 * thread, and a latch lets home-page loading wait for a login. Once a login exists, loadContent
 * runs on a worker thread: it fetches and checks the home page, fills the module-list rows,
 * optionally waits for the panel icon to load, then posts the title, panel, content and notice to
 * the main-thread handler. Helper runnables and tasks outside this class reach its state through
 * the static accessors, and the static latch is shared by the login path and the icon load.
 */
package cn.zhui.client2370490;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import cn.zhui.client2370490.component.LayoutRelative;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.CancelResultListener;
import unnamed.ContentLoadRunnable;
import unnamed.ErrorDialogRunnable;
import unnamed.HomePage;
import unnamed.HttpClient;
import unnamed.IconLoadTask;
import unnamed.LoginStore;
import unnamed.ModuleGroup;
import unnamed.OkResultListener;
import unnamed.PageBuilder;
import unnamed.SetTitleRunnable;
import unnamed.ShowPanelRunnable;
import unnamed.StartUpMonitorRunnable;

/**
 * The home screen, where the program starts: once there is a login (stored, registered
 * automatically, or from the login and registration screens) it loads the home page from the server
 * and shows its module list, HTML or start module, and the bottom grid of modules.
 */
public class main extends BaseActivity {
	/** Whether this run has a login already. */
	public static boolean registered;

	/** Opened by the login (and by the panel icon while the home page waits for it). */
	private static CountDownLatch latch;
	/**
	 * Static, so it outlives this activity instance; only written through setContentLoaded here.
	 */
	private static boolean contentLoaded;

	/**
	 * Bound to the main looper, so worker threads can post view changes through it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private HomePage pageData;
	/**
	 * One map per module group with keys ItemImage, ItemText and ItemComment; cleared and rebuilt
	 * on each successful load.
	 */
	private final ArrayList<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();
	private LoginStore loginStore;
	private PageBuilder pageBuilder;
	private ListView listView;
	private ListView commentListView;
	private GridView moduleGrid;
	private WebView webView;
	private LayoutRelative container;
	private View panel;
	private ImageView panelIcon;
	/**
	 * Reset before each icon load and set through setIconLoaded; read after the latch opens to
	 * decide whether the panel shows.
	 */
	private boolean iconLoaded;
	/**
	 * Written by setLoading before it posts, and read when the posted runnable runs, so after
	 * several quick calls every runnable applies the last value.
	 */
	private boolean loading;

	private final Runnable hidePanelRunnable = new Runnable() {
		public void run() {
			panel.setVisibility(View.GONE);
		}
	};

	/**
	 * Calls loadContent on whichever thread runs it; that method does network I/O and waits on the
	 * latch, so it must run off the main thread.
	 */
	private final Runnable loadContentRunnable = new Runnable() {
		public void run() {
			loadContent();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		listView = (ListView) findViewById(R.id.main_list);
		commentListView = (ListView) findViewById(R.id.main_comment_list);
		moduleGrid = (GridView) findViewById(R.id.main_module_grid);
		webView = (WebView) findViewById(R.id.main_web);
		container = (LayoutRelative) findViewById(R.id.main_container);
		panel = findViewById(R.id.main_panel);
		panelIcon = (ImageView) findViewById(R.id.main_panel_icon);
		pageBuilder = new PageBuilder(this);
		// ContentLoadRunnable shows "Loading…" for an HTML page or a start module: the title shows once it has loaded.
		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				// Progress 100 means the page has finished; pageData is null until the first
				// successful load.
				if (progress == 100 && pageData != null) {
					new SetTitleRunnable(main.this, pageData.title).run();
				}
			}
		});
		container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			public void onChildViewAdded(View parent, View child) {
				new SetTitleRunnable(main.this, pageData.title).run();
			}

			public void onChildViewRemoved(View parent, View child) {
			}
		});
		findViewById(R.id.slide_handle_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				View grid = findViewById(R.id.mainscreen_dragcontainer);
				// Shows or hides the drag container holding the bottom module grid.
				grid.setVisibility(grid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
		// A fresh one-count latch for this instance; a successful login result counts it down.
		latch = new CountDownLatch(1);
		setLoading(this, true);
		new Thread(new StartUpMonitorRunnable(this)).start();
	}

	/** The login or registration screen that the start opened (request 1) gives the login. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the login or registration screen; any result other than RESULT_OK
		// closes the home screen.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				registered = true;
				onLoginReady(this);
				// registered is set before the countdown, so a thread returning from the latch's
				// await sees it as true.
				latch.countDown();
			} else {
				finish();
			}
		}
	}

	/** Back asks before the app ends. */
	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.dialog_title)
				.setMessage(R.string.confirm_exit).setPositiveButton(R.string.ok, new OkResultListener(this))
				.setNegativeButton(R.string.cancel, new CancelResultListener(this)).show();
	}

	/** Loads the home page; then the panel's icon, the panel, the content and the notice show. */
	private void loadContent() {
		try {
			// Home page address: base URL, /content/Home with the configured extension, ZID=0,
			// then the shared query parameters.
			String url = AppConfig.getBaseUrl(this, "") + "/content/Home." + AppConfig.pageExtension + "?ZID=0"
					+ AppConfig.getCommonParams(this);
			final HomePage page = new HomePage(HttpClient.get(this, url, 0, false, true));
			if (!page.status.success) {
				// A failed status goes to the catch below like a network error, so both end with
				// the same error dialog.
				throw new Exception(page.status.message);
			}
			pageData = page;
			listData.clear();
			// The rows keep the order of page.groups.
			for (Object o : page.groups) {
				ModuleGroup g = (ModuleGroup) o;
				HashMap<String, Object> row = new HashMap<String, Object>();
				row.put("ItemImage", g.iconUrl);
				row.put("ItemText", g.title);
				row.put("ItemComment", g.comment);
				listData.add(row);
			}
			handler.post(new SetTitleRunnable(this, page.title));
			// The icon step runs only for a panel with a non-empty icon address.
			if (page.panel != null && !page.panel.iconUrl.equals("")) {
				iconLoaded = false;
				// A new one-count latch replaces the login latch, so a countdown through getLatch
				// now releases the icon wait below.
				latch = new CountDownLatch(1);
				// The icon task is created and started on the main thread through the handler
				// while this worker thread waits.
				handler.post(new Runnable() {
					public void run() {
						new IconLoadTask(main.this, main.this, panelIcon, page.panel.items)
								.execute((Object[]) new String[] { ApiClient.getImageUrl(main.this, page.panel.iconUrl, 0, 0) });
					}
				});
				// Blocks this worker until the latch opens; the panel shows only if iconLoaded
				// became true before that.
				latch.await();
				if (iconLoaded) {
					handler.post(new ShowPanelRunnable(this));
				}
			}
			// Content is posted after the panel step, so a panel with an icon delays the content
			// until the icon wait ends.
			handler.post(new ContentLoadRunnable(this));
			if (page.notice != null) {
				handler.post(new Runnable() {
					public void run() {
						page.notice.show(main.this);
					}
				});
			}
		} catch (Exception e) {
			ApiClient.error("main", "home page", e);
			// On any failure the loading view is hidden and the error dialog is posted; pageData
			// keeps its earlier value because it is assigned only after a successful status.
			setLoading(this, false);
			handler.post(new ErrorDialogRunnable(this, e));
		}
	}

	/** Shows the loading view, or the content in its place; from any thread. */
	public static void setLoading(final main a, boolean loading) {
		a.loading = loading;
		a.handler.post(new Runnable() {
			public void run() {
				a.findViewById(R.id.linearlayout1).setVisibility(a.loading ? View.VISIBLE : View.GONE);
				if (!a.loading) {
					a.findViewById(R.id.mainscreen_webview).setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/** Loads the home page on the calling (worker) thread. */
	public static void loadAfterLogin(main a) {
		a.loadContentRunnable.run();
	}

	/** Told once the login string is set. */
	public static void onLoginReady(Context context) {
		// Only writes a log line here.
		ApiClient.log("AppDebug", "login ready");
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static void setContentLoaded(boolean loaded) {
		contentLoaded = loaded;
	}

	public static void setIconLoaded(main a, boolean loaded) {
		a.iconLoaded = loaded;
	}

	public static HomePage getPageData(main a) {
		return a.pageData;
	}

	public static ArrayList getBottomItems(main a) {
		// Needs a loaded page; pageData is null before the first successful load.
		return a.pageData.bottomItems;
	}

	public static ArrayList<HashMap<String, Object>> getListData(main a) {
		return a.listData;
	}

	public static LoginStore getLoginStore(main a) {
		return a.loginStore;
	}

	public static void setLoginStore(main a, LoginStore store) {
		a.loginStore = store;
	}

	public static PageBuilder getPageBuilder(main a) {
		return a.pageBuilder;
	}

	public static Handler getHandler(main a) {
		return a.handler;
	}

	public static Runnable getHidePanelRunnable(main a) {
		return a.hidePanelRunnable;
	}

	public static Runnable getLoadContentRunnable(main a) {
		return a.loadContentRunnable;
	}

	public static ListView getListView(main a) {
		return a.listView;
	}

	public static ListView getCommentListView(main a) {
		return a.commentListView;
	}

	public static GridView getModuleGrid(main a) {
		return a.moduleGrid;
	}

	public static WebView getWebView(main a) {
		return a.webView;
	}

	public static LayoutRelative getContainer(main a) {
		return a.container;
	}

	public static View getPanel(main a) {
		return a.panel;
	}
}
