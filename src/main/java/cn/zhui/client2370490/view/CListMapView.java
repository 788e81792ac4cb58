/*
 * Shows a map, half the screen width tall, above a list of place titles for a source. The
 * constructor starts the map engine and creates the map view. It then registers lifecycle
 * callbacks that react only to the host activity, and fetches page 1 of the source on a worker
 * thread. On the main thread each entry is appended to places and titles together, so a list
 * position names the same place in both. The map's saved state travels in the same bundle as the
 * view's.
 */
package cn.zhui.client2370490.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapView;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CListMapPauser;
import unnamed.CListMapRestorer;
import unnamed.EntryItem;
import unnamed.ListPage;
import unnamed.MapGeneralListener;

/**
 * The map list: the map (started with the app's key) above the places of a source (/content/List);
 * a place opens its item (its map card). The map pauses and resumes with the screen.
 */
public class CListMapView extends LinearLayout {
	public static final int TYPE = 12004;

	/** The app's one map. */
	private static MapView mapView;

	private final BaseActivity host;
	private final ArrayList<EntryItem> places = new ArrayList<EntryItem>();
	private final ArrayAdapter<String> titles;

	/**
	 * Passes the host activity's pause and resume on to the map and ignores other activities; the
	 * callbacks unregister themselves when the host is destroyed.
	 */
	private final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
		public void onActivityPaused(Activity a) {
			if (a == host) {
				new CListMapPauser(CListMapView.this).pause();
			}
		}

		public void onActivityResumed(Activity a) {
			if (a == host) {
				getMapView().onResume();
			}
		}

		public void onActivityDestroyed(Activity a) {
			if (a == host) {
				a.getApplication().unregisterActivityLifecycleCallbacks(this);
			}
		}

		public void onActivityCreated(Activity a, Bundle b) {
		}

		public void onActivityStarted(Activity a) {
		}

		public void onActivityStopped(Activity a) {
		}

		public void onActivitySaveInstanceState(Activity a, Bundle b) {
		}
	};

	public CListMapView(final BaseActivity host, final ActionItem item) {
		super(host);
		this.host = host;
		setOrientation(VERTICAL);
		setId(R.id.map_list);
		// The map engine is initialized, with the key from resources, before the MapView below is
		// constructed.
		new BMapManager(host.getApplicationContext()).init(host.getString(R.string.map_key), new MapGeneralListener());
		mapView = new MapView(host);
		addView(mapView, -1, host.screenWidth / 2);
		titles = new ArrayAdapter<String>(host, android.R.layout.simple_list_item_1);
		ListView list = new ListView(host);
		list.setAdapter(titles);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// position indexes places directly because titles received one entry per place, in
				// the same order.
				ActionDispatcher.dispatch(host, places.get(position).action, null);
			}
		});
		addView(list, new LayoutParams(-1, 0, 1f));
		host.getApplication().registerActivityLifecycleCallbacks(lifecycle);
		new Thread() {
			public void run() {
				try {
					final ListPage p = ApiClient.fetchPage(host, item.sourceId, "", 1, 0, item.actionParam);
					if (!p.result.success) {
						throw new Exception(p.result.message);
					}
					// Posted through the dispatcher's handler so that the list and adapter change
					// on the main thread.
					ActionDispatcher.handler.post(new Runnable() {
						public void run() {
							for (Object o : p.entries) {
								places.add((EntryItem) o);
								titles.add(((EntryItem) o).title);
							}
						}
					});
				} catch (Exception e) {
					ActionDispatcher.showError(host, e.getMessage(), null);
				}
			}
		}.start();
	}

	public static MapView getMapView() {
		return mapView;
	}

	/** The map's state is kept with the screen's. */
	@Override
	protected Parcelable onSaveInstanceState() {
		// The view's own state is nested under "view" and the map writes its keys into the same
		// bundle; onRestoreInstanceState reads the same key, so the two must stay in step.
		Bundle b = new Bundle();
		b.putParcelable("view", super.onSaveInstanceState());
		mapView.onSaveInstanceState(b);
		return b;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Expects the Bundle that onSaveInstanceState built.
		Bundle b = (Bundle) state;
		super.onRestoreInstanceState(b.getParcelable("view"));
		new CListMapRestorer(this).restoreState(b);
	}
}
