/*
 * Shows one level of a city list in a ListView backed by a CityListAdapter. At the top level it
 * fetches the level-0 list on a worker thread and shows it on the main looper. At a deeper level
 * the list, its level and the cities picked so far all arrive in the intent, so nothing is
 * fetched. The level, the picked cities, the activity and the loading dialog are handed out
 * through static accessors, and a SelectCityResultListener is installed as the activity's result
 * listener.
 */
package cn.zhui.client2370490.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CityListAdapter;
import unnamed.CityListInfo;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultListener;

/**
 * One level of the city pick: the provinces (level 0, type 15001), then a province's cities and a
 * city's districts (type 200005), each below the picks made so far. The pick returns the whole path
 * as "preCity" under result 10000.
 */
public class WeShopSelectCityView extends LinearLayout {
	/**
	 * The action type of the top level, which the address form uses to start the pick.
	 */
	public static final int TYPE = 15001;

	private final BaseActivity activity;
	private final LoadingDialog loadingDialog;
	private final ListView list;
	private int level;
	/**
	 * Empty at the top level, and replaced by the intent's list at deeper levels.
	 */
	private ArrayList preCities = new ArrayList();

	public WeShopSelectCityView(final BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		list = new ListView(activity);
		addView(list, new LayoutParams(-1, -1));
		activity.activityResultListener = new SelectCityResultListener(this);
		Intent intent = activity.getIntent();
		if (item.actionType == 200005) {
			// Defaults to 1 when the intent carries no level.
			level = intent.getIntExtra("level", 1);
			preCities = intent.getParcelableArrayListExtra("preCity");
			show((CityListInfo) intent.getSerializableExtra("cityListInfo"));
			return;
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				try {
					// At the top level, level stays 0 and preCities stays empty.
					final CityListInfo info = ApiClient.getCityList(activity, 0);
					handler.post(new Runnable() {
						public void run() {
							show(info);
						}
					});
				} catch (Exception e) {
					ActionDispatcher.showError(activity, e.getMessage(), null);
				}
			}
		}.start();
	}

	private void show(CityListInfo info) {
		// A refused list leaves the ListView without an adapter and shows only the error.
		if (!info.result.success) {
			ActionDispatcher.showError(activity, info.result.message, info.result);
			return;
		}
		list.setAdapter(new CityListAdapter(this, activity, info.cities));
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static LoadingDialog getLoadingDialog(WeShopSelectCityView view) {
		return view.loadingDialog;
	}

	public static ArrayList getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}
}
