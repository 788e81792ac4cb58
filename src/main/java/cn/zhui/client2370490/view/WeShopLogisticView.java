/*
 * Shows an order's delivery companies as tappable rows above a tracking timeline list and a text
 * line for the time on the way. The constructor shows a loading dialog and fetches the companies
 * on a worker thread, then builds the rows on the main thread. Tapping a row hands the list and
 * the chosen item to LogisticSelectClickListener. That listener, together with the static
 * accessors, fills the timeline adapter, the span text and the last-day fields. Those fields are
 * read and written only through the accessors, and this class itself never uses them.
 */
package cn.zhui.client2370490.view;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.ContentResult;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.LogisticEntry;
import unnamed.LogisticSelectClickListener;

/**
 * The logistics of an order (type 17002, sourceId the trade id): its delivery companies; choosing
 * one shows its tracking as a timeline with day labels, and how long the parcel is on the way.
 */
public class WeShopLogisticView extends LinearLayout {
	private final BaseActivity activity;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Pattern for the full server timestamp, shared with outside code through getDateFormat.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final LinearLayout companyList;
	private final TextView timeSpanText;
	private final TimelineAdapter timelineAdapter = new TimelineAdapter();
	private final LoadingDialog loadingDialog;
	/**
	 * Last date seen while building day labels; set and read only through the static setters and
	 * getters.
	 */
	private int lastYear;
	private int lastMonth;
	private int lastDay;

	public WeShopLogisticView(final BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		companyList = new LinearLayout(activity);
		companyList.setOrientation(VERTICAL);
		addView(companyList);
		timeSpanText = new TextView(activity);
		timeSpanText.setId(R.id.logistic_timespan);
		addView(timeSpanText);
		ListView timeline = new ListView(activity);
		timeline.setId(R.id.logistic_timeline);
		timeline.setAdapter(timelineAdapter);
		addView(timeline, new LayoutParams(-1, 0, 1f));
		loadingDialog = LoadingDialog.create(activity);
		loadingDialog.show();
		new Thread() {
			public void run() {
				try {
					// TID is the current action's sourceId, and the common parameters are appended
					// after it.
					JSONObject o = new JSONObject(HttpClient.get(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsLogisticCompany."
							+ AppConfig.pageExtension + "?TID=" + activity.currentAction.sourceId + AppConfig.getCommonParams(activity), 0, false, false));
					final ContentResult status = new ContentResult(o.optJSONObject("status"));
					// Dismissed before the status check so the dialog closes on both the failure
					// path and the success path.
					loadingDialog.dismiss();
					// On failure the message is shown and the company list stays empty.
					if (!status.success) {
						ActionDispatcher.showMessage(activity, status.message, status);
						return;
					}
					// Rows are views, so they are built on the main thread through the handler.
					uiHandler.post(new Runnable() {
						public void run() {
							refreshCompanyList(status.actions, companyList);
						}
					});
				} catch (Exception e) {
					loadingDialog.dismiss();
					ActionDispatcher.showError(activity, e.getMessage(), null);
				}
			}
		}.start();
	}

	/** Shows the companies, the selected one marked; choosing one queries its tracking. */
	public void refreshCompanyList(List items, LinearLayout layout) {
		// Cleared first so a repeated call, such as after the selection changes, replaces the rows
		// instead of adding more.
		layout.removeAllViews();
		for (Object o : items) {
			ActionItem item = (ActionItem) o;
			TextView row = new TextView(activity);
			row.setText(item.title);
			row.setPadding(8, 8, 8, 8);
			// The selected company gets a light orange background, and all the others are
			// transparent.
			row.setBackgroundColor(item.selected ? Color.rgb(255, 210, 127) : Color.TRANSPARENT);
			// The listener receives the whole list along with the tapped item, so it can act on
			// the selection across every company.
			row.setOnClickListener(new LogisticSelectClickListener(this, items, item));
			layout.addView(row);
		}
	}

	/** The tracking entries, newest first: day label, time and what happened. */
	public final class TimelineAdapter extends BaseAdapter {
		/**
		 * Starts empty, so the timeline shows no rows until entries are set.
		 */
		private List entries = new ArrayList();

		/**
		 * Only swaps the list; the caller must call notifyDataSetChanged for the timeline to
		 * redraw.
		 */
		public void setEntries(List entries) {
			this.entries = entries;
		}

		public int getCount() {
			return entries.size();
		}

		public Object getItem(int position) {
			return entries.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			LogisticEntry entry = (LogisticEntry) entries.get(position);
			// Recycled rows are reused, so every row must be a plain TextView.
			TextView row = convertView == null ? new TextView(activity) : (TextView) convertView;
			// Drops everything up to the first space, so text shaped "yyyy-MM-dd HH:mm:ss" shows
			// as "HH:mm:ss"; with no space, indexOf gives -1 and the whole text is kept.
			row.setText(entry.dayLabel + "  " + entry.timeText.substring(entry.timeText.indexOf(' ') + 1) + "  " + entry.text);
			return row;
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView v) {
		return v.activity;
	}

	public static LinearLayout getCompanyListLayout(WeShopLogisticView v) {
		return v.companyList;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView v) {
		return v.dateFormat;
	}

	public static LoadingDialog getLoadingDialog(WeShopLogisticView v) {
		return v.loadingDialog;
	}

	public static TextView getTimeSpanText(WeShopLogisticView v) {
		return v.timeSpanText;
	}

	public static TimelineAdapter getTimelineAdapter(WeShopLogisticView v) {
		return v.timelineAdapter;
	}

	public static Handler getUiHandler(WeShopLogisticView v) {
		return v.uiHandler;
	}

	public static int getLastYear(WeShopLogisticView v) {
		return v.lastYear;
	}

	public static void setLastYear(WeShopLogisticView v, int year) {
		v.lastYear = year;
	}

	public static int getLastMonth(WeShopLogisticView v) {
		return v.lastMonth;
	}

	public static void setLastMonth(WeShopLogisticView v, int month) {
		v.lastMonth = month;
	}

	public static int getLastDay(WeShopLogisticView v) {
		return v.lastDay;
	}

	public static void setLastDay(WeShopLogisticView v, int day) {
		v.lastDay = day;
	}
}
