/*
 * AsyncTask that loads a module page through ApiClient.loadPage in the background. On the UI
 * thread it then either opens the page in a new BaseActivity or inflates it into a given
 * container. The constructor shows a loading dialog at once, and onPostExecute dismisses it
 * whatever the outcome. The mode chooses the path: 0 starts the activity, 1 starts it for a
 * result, and any negative value adds a ModulePageView to the container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.component.LayoutRelative;
import cn.zhui.client2370490.view.ModulePageView;

public final class ModuleLoadTask extends AsyncTask {
	
	private Context context;
	private PageResult result;
	private ActionItem item;
	private int mode;
	private InnerItemInfo innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private String url;
	private Intent intent;
	private LoadingDialog loadingDialog;

	protected final Object doInBackground(Object[] params) {
		return loadModule();
	}

	protected final void onPostExecute(Object result) {
		// A null result means the fetch threw and loadModule has already shown the error, so only
		// the dialog is dismissed.
		if (this.result != null)
			if (this.result.status.success) {
				// A mode above 1 builds the intent but starts nothing.
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", this.result);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// FLAG_ACTIVITY_NO_HISTORY
					if (!item.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// Mode 1 passes request code 60234 to startActivityForResult, and requires the
					// context to be an Activity.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					// The inline path casts the context to BaseActivity, so it must be one.
					ModulePageView modulePageView = new ModulePageView(context);
					modulePageView.setLayoutParams(layoutParams);
					modulePageView.setup((BaseActivity) context, item, this.result);
					container.addView(modulePageView);
				}
			} else {
				// A failed status is shown with its message through ActionDispatcher, which also
				// requires the context to be an Activity.
				ActionDispatcher.showError((Activity) context, this.result.status.message, this.result.status);
			}
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}

	public ModuleLoadTask(Context context, ActionItem item, String url, int mode, InnerItemInfo innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.url = url;
		this.loadingDialog = LoadingDialog.create(context);
		this.loadingDialog.show();
	}

	private PageResult loadModule() {
		try {
			// The item's actionParam and the extra url are joined by plain concatenation: "id=5"
			// and "&p=2" give "id=5&p=2". A throw leaves result null.
			this.result = ApiClient.loadPage(context, this.item.pageId, this.item.actionParam + this.url);
		} catch (Exception e){
			e.printStackTrace();
			this.loadingDialog.dismiss();
			ActionDispatcher.showError((Activity) context, e.getMessage(), null);
		}
		return result;
	}
}
