/*
 * Shows a source's images in a horizontal gallery above a list of options that fills the rest of
 * the height. The constructor and refresh both show the progress dialog and then start the shared
 * loadTask on a new thread. loadTask fetches page `page` of the query's source and posts the
 * result to the main thread. There it fills imageItems and options and notifies both adapters.
 * refresh needs setSelectedItem to have run first, because it copies the selected item's source
 * into the query.
 */
package cn.zhui.client2370490.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.GalleryAdapter;
import unnamed.ListPage;
import unnamed.LoadingDialog;
import unnamed.GalleryOptionAdapter;

/**
 * The gallery: the images of a source (/content/List) above the options it offers. An option
 * loads its source's images; tapping an image loads the images of the image's source.
 */
public class CListGalleryView extends LinearLayout {
	public static final int TYPE = 12002;

	private final BaseActivity host;
	/** What is loaded: the item, whose source an option or image changes. */
	private final ActionItem query;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Gallery gallery;
	private final ListView optionList;
	private final ArrayList imageItems = new ArrayList();
	private final ArrayList options = new ArrayList();
	private final GalleryAdapter adapter;
	private final GalleryOptionAdapter optionAdapter;
	private LoadingDialog progressDialog;
	private ActionItem selectedItem;
	private int page = 1;
	private boolean reload = true;

	private final Runnable loadTask = new Runnable() {
		public void run() {
			try {
				final ListPage p = ApiClient.fetchPage(host, query.sourceId, "", page, 0, query.actionParam);
				// A page that reports failure goes to the catch with the server's message, so the
				// dialog closes and the error is shown.
				if (!p.result.success) {
					throw new Exception(p.result.message);
				}
				handler.post(new Runnable() {
					public void run() {
						// reload is cleared after the first batch, so a later load with reload
						// still false appends: page 1 gives 10 images, then a next page with
						// reload false adds its 10 for 20.
						if (reload) {
							imageItems.clear();
						}
						reload = false;
						imageItems.addAll(p.images);
						// An empty options list keeps the previous options, so the list does not
						// go blank after loading a source that offers none.
						if (p.options.size() > 0) {
							options.clear();
							options.addAll(p.options);
						}
						adapter.notifyDataSetChanged();
						optionAdapter.notifyDataSetChanged();
						progressDialog.dismiss();
					}
				});
			} catch (Exception e) {
				progressDialog.dismiss();
				ActionDispatcher.showError(host, e.getMessage(), null);
			}
		}
	};

	public CListGalleryView(BaseActivity host, ActionItem item) {
		super(host);
		this.host = host;
		query = item;
		setOrientation(VERTICAL);
		gallery = new Gallery(host);
		adapter = new GalleryAdapter(this, host);
		gallery.setAdapter(adapter);
		// The gallery is full width and half the screen width tall; the option list below gets
		// zero height with weight 1, so it takes all that is left.
		addView(gallery, -1, getImageHeight(this));
		optionAdapter = new GalleryOptionAdapter(this, options);
		optionList = new ListView(host);
		optionList.setAdapter(optionAdapter);
		addView(optionList, new LayoutParams(-1, 0, 1f));
		progressDialog = LoadingDialog.create(host);
		progressDialog.show();
		new Thread(loadTask).start();
	}

	/** Loads the images of the selected option's source. */
	public static void refresh(CListGalleryView v) {
		// Precondition: setSelectedItem must have run, since this reads the selected item's
		// source; the query keeps that source for later pages too.
		v.query.sourceId = v.selectedItem.sourceId;
		v.page = 1;
		v.reload = true;
		v.optionAdapter.notifyDataSetChanged();
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	public static void setSelectedItem(CListGalleryView v, ActionItem item) {
		v.selectedItem = item;
	}

	/**
	 * Gives -1 when nothing is selected or the selected item is not among the current options,
	 * e.g. after a load replaced them.
	 */
	public static int getSelectedIndex(CListGalleryView v) {
		return v.options.indexOf(v.selectedItem);
	}

	public static ActionItem getQuery(CListGalleryView v) {
		return v.query;
	}

	public static void setPage(CListGalleryView v, int page) {
		v.page = page;
	}

	public static void setReload(CListGalleryView v, boolean reload) {
		v.reload = reload;
	}

	public static Runnable getLoadTask(CListGalleryView v) {
		return v.loadTask;
	}

	public static LoadingDialog getProgressDialog(CListGalleryView v) {
		return v.progressDialog;
	}

	public static void setProgressDialog(CListGalleryView v, LoadingDialog dialog) {
		v.progressDialog = dialog;
	}

	public static ArrayList getImageItems(CListGalleryView v) {
		return v.imageItems;
	}

	/** Images are half the screen wide, and square. */
	public static int getImageWidth(CListGalleryView v) {
		return v.host.screenWidth / 2;
	}

	public static int getImageHeight(CListGalleryView v) {
		return v.host.screenWidth / 2;
	}

	public static Context getHostContext(CListGalleryView v) {
		return v.host;
	}
}
