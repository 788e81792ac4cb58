/*
 * Turns a shake into a server request and shows the title of the first returned action. The
 * constructor builds the prompt and the result view, then starts shake detection through a helper.
 * The ShakeListener created with the view is stopped when the view leaves the window. shake runs
 * the request on a worker thread, with busy dropping shakes that arrive during a request. It posts
 * either the result, which is kept in shakeResult for the getters, or an error dialog to the main
 * thread.
 */
package cn.zhui.client2370490.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CShakeViewHolder;
import unnamed.ContentResult;
import unnamed.HttpClient;
import unnamed.ShakeListener;
import unnamed.ShakeViewHolder;
import unnamed.ShowErrorDialogRunnable;

/**
 * Shake: shaking the phone asks the server (/content/Shake for the item's source) for a result,
 * whose first action shows as a button; a failure shows its dialog.
 */
public class CShakeView extends LinearLayout {
	public static final int TYPE = 12005;

	private final BaseActivity host;
	private final ActionItem item;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ShakeListener shakeListener = new ShakeListener(this);
	private final ShakeViewHolder holder;
	private ContentResult shakeResult;
	private boolean busy;

	public CShakeView(BaseActivity host, ActionItem item) {
		super(host);
		this.host = host;
		this.item = item;
		setOrientation(VERTICAL);
		TextView prompt = new TextView(host);
		prompt.setText(R.string.shake_prompt);
		prompt.setPadding(16, 16, 16, 16);
		addView(prompt);
		holder = new ShakeViewHolder(this);
		addView(holder.result);
		new CShakeViewHolder(this).startShake();
	}

	/** Asks for a result on a worker thread, one request at a time. */
	public void shake() {
		if (busy) {
			return;
		}
		busy = true;
		new Thread() {
			public void run() {
				try {
					String url = AppConfig.getBaseUrl(host, "") + "/content/Shake." + AppConfig.pageExtension + "?SourceID="
							+ item.sourceId + AppConfig.getCommonParams(host);
					final ContentResult r = new ContentResult(new org.json.JSONObject(HttpClient.get(host, url, 0, false, true))
							.optJSONObject("status"));
					// A successful reply with no actions also counts as a failure, since there is
					// no title to show.
					if (!r.success || r.actions.size() == 0) {
						throw new Exception(r.message);
					}
					// The result view is changed only from the main thread, so the update is
					// posted.
					handler.post(new Runnable() {
						public void run() {
							shakeResult = r;
							holder.result.setText(((ActionItem) r.actions.get(0)).title);
							holder.result.setVisibility(View.VISIBLE);
						}
					});
				} catch (Exception e) {
					handler.post(new ShowErrorDialogRunnable(CShakeView.this));
				}
				// busy clears after both success and failure, so the next shake can send a
				// request.
				busy = false;
			}
		}.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Shake detection stops once the view is no longer in a window.
		shakeListener.stop();
	}

	public static BaseActivity getHostActivity(CShakeView v) {
		return v.host;
	}

	public static ShakeListener getShakeListener(CShakeView v) {
		return v.shakeListener;
	}

	public static ContentResult getShakeResult(CShakeView v) {
		return v.shakeResult;
	}
}
