package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.zhui.client2370490.BaseActivity;

/**
 * Opens an item's screen once the click that asked for it has returned, for a result under the
 * request code; the opened screen's results reach the activity's ActivityResultListener.
 */
public class HistoryTask extends AsyncTask {
	private final Activity activity;
	private final ActionItem item;
	private final int requestCode;
	private final InnerItemInfo innerInfo;
	private final Bundle extras;

	public HistoryTask(Activity activity, ActionItem item, int requestCode, InnerItemInfo innerInfo, Bundle extras, String title) {
		this.activity = activity;
		this.item = item;
		this.requestCode = requestCode;
		this.innerInfo = innerInfo;
		this.extras = extras;
		if (title != null) {
			item.title = title;
		}
	}

	protected Object doInBackground(Object[] params) {
		return null;
	}

	protected void onPostExecute(Object result) {
		Intent intent = new Intent(activity, BaseActivity.class);
		if (extras != null) {
			intent.putExtras(extras);
		}
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", innerInfo);
		activity.startActivityForResult(intent, requestCode);
	}
}
