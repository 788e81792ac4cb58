/*
 * Builds the screen for evaluating an order: a four-column photo grid, a text box and a send
 * button, stacked vertically. Picked photos come back through the activity's result listener, go
 * into the grid's item list ahead of the add tile, and each one starts its own upload task. The
 * upload tasks, the adapter and the result dialogs reach this view's state through the static
 * accessors at the bottom, and the tasks' outcomes are collected in uploadResults. Sending sends
 * only the uploads that succeeded by that moment, together with the text, and the post runs on a
 * worker thread.
 */
package cn.zhui.client2370490.view;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ApiResult;
import unnamed.AppConfig;
import unnamed.DismissDialogListener;
import unnamed.EvaluationAdapter;
import unnamed.EvaluationItem;
import unnamed.HttpClient;
import unnamed.PhotoUploadTask;
import unnamed.UploadResult;

/**
 * The evaluation of an order (type 17003, sourceId the trade id): photos picked (type 200007, the
 * picks come back as "SelectedPics") upload one by one with their progress, and the text is sent
 * with the uploaded pictures.
 */
public class WeShopEvaluationView extends LinearLayout {
	private final BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Grid model shared with the adapter: photo items first, the add tile always last.
	 */
	private final ArrayList items = new ArrayList();
	private final EvaluationAdapter adapter;
	private final ArrayList coverInfos = new ArrayList();
	private ArrayList<Parcelable> selectedPics = new ArrayList<Parcelable>();
	private final ArrayList uploadResults = new ArrayList();
	private final EditText content;

	public WeShopEvaluationView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		coverInfos.add(activity.currentAction);
		// The add tile (kind 3, no path); addPhotos inserts before the last index, so this tile
		// stays at the end.
		items.add(new EvaluationItem(3, null));
		adapter = new EvaluationAdapter(this, items);
		GridView grid = new GridView(activity);
		grid.setId(R.id.evaluation_photos);
		grid.setNumColumns(4);
		grid.setAdapter(adapter);
		// Width -1 fills the parent, and height 0 with weight 1 lets the grid take whatever height
		// the text box and button leave.
		addView(grid, new LayoutParams(-1, 0, 1f));
		content = new EditText(activity);
		content.setId(R.id.evaluation_text);
		content.setHint(R.string.evaluation_hint);
		addView(content);
		Button send = new Button(activity);
		send.setId(R.id.evaluation_send);
		send.setText(R.string.confirm);
		send.setOnClickListener(v -> send());
		addView(send);
		// Replaces any result listener the activity had; only request code 60234 with a non-null
		// SelectedPics list is taken, and other results are ignored.
		activity.activityResultListener = (requestCode, resultCode, data) -> {
			if (requestCode == 60234 && data != null && data.getParcelableArrayListExtra("SelectedPics") != null) {
				addPhotos(data.<Parcelable>getParcelableArrayListExtra("SelectedPics"));
			}
		};
	}

	/** Adds the new picks before the add tile and uploads each. */
	private void addPhotos(ArrayList<Parcelable> picks) {
		// Number of photos already shown, the item count minus the add tile; the loop below treats
		// the new pick list as starting with those same photos and adds only the picks after them.
		int first = items.size() - 1;
		selectedPics = picks;
		// Example: two photos shown (three items), so first is 2; with five picks, picks 2, 3 and
		// 4 are added, and fewer than three picks adds nothing.
		for (int i = first; i < picks.size(); i++) {
			items.add(items.size() - 1, new EvaluationItem(1, ((Uri) picks.get(i)).getPath()));
			// items.size() - 2 is the index of the photo just inserted, the slot right before the
			// add tile, so each task knows which grid item it belongs to.
			new PhotoUploadTask(this, items.size() - 2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	/** Sends the text with the pictures uploaded so far; closes on success, else shows why. */
	private void send() {
		final StringBuilder pics = new StringBuilder();
		// Joins the picIds of successful uploads with commas and skips null and failed entries;
		// for example results 11 ok, null, 12 failed, 13 ok give "11,13".
		for (Object r : uploadResults) {
			if (r != null && ((UploadResult) r).status.success) {
				pics.append(pics.length() > 0 ? "," : "").append(((UploadResult) r).picId);
			}
		}
		// The text is read on the main thread before the worker starts, because the worker must
		// not touch the EditText.
		final String text = content.getText().toString();
		new Thread() {
			public void run() {
				try {
					final ApiResult r = new ApiResult(HttpClient.post(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderEvaluate."
							+ AppConfig.pageExtension, "TID=" + activity.currentAction.sourceId + "&content=" + URLEncoder.encode(text, "UTF-8")
							+ "&pics=" + pics + AppConfig.getCommonParams(activity), null));
					// The outcome is handled on the main thread: on success the activity finishes,
					// otherwise the server's message is shown in a dialog.
					handler.post(() -> {
						if (r.status.success) {
							activity.finish();
						} else {
							new AlertDialog.Builder(activity).setMessage(r.status.message)
									.setPositiveButton(R.string.ok, new DismissDialogListener(WeShopEvaluationView.this)).show();
						}
					});
				} catch (Exception e) {
					unnamed.ActionDispatcher.showError(activity, e.getMessage(), null);
				}
			}
		}.start();
	}

	public static BaseActivity getActivity(WeShopEvaluationView v) {
		return v.activity;
	}

	public static EvaluationAdapter getAdapter(WeShopEvaluationView v) {
		return v.adapter;
	}

	/** What the photos are for: the evaluated order's item. */
	public static ArrayList getCoverInfos(WeShopEvaluationView v) {
		return v.coverInfos;
	}

	public static Handler getHandler(WeShopEvaluationView v) {
		return v.handler;
	}

	public static ArrayList<Parcelable> getSelectedPics(WeShopEvaluationView v) {
		return v.selectedPics;
	}

	public static ArrayList getUploadResults(WeShopEvaluationView v) {
		return v.uploadResults;
	}

	/** The file of the picked photo with this imageId: a photo's imageId is its file's path. */
	public static String getImagePath(WeShopEvaluationView v, String imageId) {
		return imageId;
	}
}
