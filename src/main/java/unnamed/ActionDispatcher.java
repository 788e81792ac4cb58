package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.HtmlModeActivity;
import cn.zhui.client2370490.ImageViewDialogActivity;
import cn.zhui.client2370490.ImageViewerActivity;
import cn.zhui.client2370490.MediaPlayerActivity;
import cn.zhui.client2370490.PhoneGap;
import cn.zhui.client2370490.LoginActivity;
import cn.zhui.client2370490.R;

/**
 * Opens what an item from the server names. Its actionType picks the screen: the codes below open
 * their own activity or call the server; every other code opens BaseActivity, which builds the
 * screen for it.
 */
public final class ActionDispatcher {
	/** Calls the server's action (/action/Result) and dispatches what it answers. */
	public static final int TYPE_CALL = 10;

	/** The main thread, where answers from worker threads are shown. */
	public static final Handler handler = new Handler(Looper.getMainLooper());

	private ActionDispatcher() {
	}

	public static void dispatch(Context context, ActionItem item, InnerItemInfo innerInfo) {
		if (item.requireLogin && "".equals(AppConfig.loginString)) {
			// An item that requires a login opens the login screen while no one is logged in.
			Intent login = new Intent(context, LoginActivity.class).putExtra("isExtends", true);
			if (!(context instanceof Activity)) {
				login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(login);
			return;
		}
		switch (item.actionType) {
		case TYPE_CALL:
			runAction((Activity) context, item, "", null, innerInfo);
			break;
		case 12003: // a place's map card
			open(context, cn.zhui.client2370490.MapCardActivity.class, item, innerInfo);
			break;
		case cn.zhui.client2370490.view.ModulePageView.TYPE: // loaded first, then shown in BaseActivity
			new ModuleLoadTask(context, item, "", 0, innerInfo, null, null).execute();
			break;
		case 16001: // the pay options of a pay action
			open(context, cn.zhui.client2370490.PaylistActivity.class, item, innerInfo);
			break;
		case 244:
			// An order's payment (params "TID=…&ToUID=…"): a paid order is reported back (60235) to the orders screen.
			Intent order = new Intent(context, cn.zhui.client2370490.WeShopPayActivity.class);
			order.putExtra("TID", Long.parseLong(item.sourceId));
			order.putExtra("PayMode", 60235);
			String seller = android.net.Uri.parse("?" + item.params).getQueryParameter("ToUID"); // the order's seller, as the order submit hands on
			order.putExtra("toUID", seller == null ? 0 : Long.parseLong(seller));
			order.putExtra("InnerItem", innerInfo);
			((Activity) context).startActivityForResult(order, 60234);
			break;
		case 17004: // a complaint about an order
			open(context, cn.zhui.client2370490.WeShopArgueActivity.class, item, innerInfo);
			break;
		case 14001: // a product's detail: loaded first, then shown in BaseActivity
			new ProductDetailLoadTask(context, item, 0, innerInfo, null, null).execute();
			break;
		case 6001: // the source's images
			open(context, ImageViewerActivity.class, item, innerInfo);
			break;
		case 6002: // plays urlPath
			open(context, MediaPlayerActivity.class, item, innerInfo);
			break;
		case 6003: // one image of the source
			open(context, ImageViewDialogActivity.class, item, innerInfo);
			break;
		case 11002: // the app as an HTML page
			open(context, HtmlModeActivity.class, item, innerInfo);
			break;
		case 11003: // the web app at urlPath
			context.startActivity(new Intent(context, PhoneGap.class).putExtra("url",
					item.urlPath.startsWith("http") ? item.urlPath : AppConfig.getBaseUrl(context, item.domain) + item.urlPath)
					.putExtra("InnerItem", innerInfo));
			break;
		case 6005: // the action's result in a dialog
			BaseActivity.keepScreen((Activity) context);
			showResult((Activity) context, item);
			break;
		default:
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ActionItem", item);
			intent.putExtra("InnerItem", innerInfo);
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				// For a result: what the screen answers reaches the opener's ActivityResultListener.
				((Activity) context).startActivityForResult(intent, 0);
			}
		}
	}

	/** Opens an activity of its own with the item, its source and the group or section it came with. */
	private static void open(Context context, Class<?> activity, ActionItem item, InnerItemInfo innerInfo) {
		context.startActivity(new Intent(context, activity).putExtra("ActionItem", item).putExtra("SourceID", item.sourceId)
				.putExtra("InnerItem", innerInfo));
	}

	/** Asks for the item's action result (/action/ResultInfo) and shows it, or the error. */
	static void showResult(final Activity activity, final ActionItem item) {
		new Thread() {
			public void run() {
				ActionResult result = null;
				String message;
				try {
					result = new ActionResult(HttpClient.get(activity, AppConfig.getBaseUrl(activity, item.domain)
							+ "/action/ResultInfo." + AppConfig.pageExtension + "?ActionID=" + item.actionId
							+ AppConfig.getCommonParams(activity), 0, false, true));
					message = result.message;
				} catch (Exception e) {
					message = e.getMessage();
				}
				handler.post(new ResultDialogRunnable(result, activity, message));
			}
		}.start();
	}

	/** Calls the item's action with the extra query (and files to upload, when given). */
	public static void runAction(Activity activity, ActionItem item, String suffix, UploadFile[] files, InnerItemInfo innerInfo) {
		LoadingDialog loading = LoadingDialog.create(activity);
		loading.show();
		new ActionResultThread(files, activity, item, suffix, innerInfo, loading).start();
	}

	/** Shares a text and a link through the apps that send text. */
	public static void share(Activity activity, String text, String url) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text + url);
		activity.startActivity(Intent.createChooser(send, null));
	}

	/** Shows an error; from a worker thread it is posted to the main thread. */
	public static void showError(final Activity activity, final String message, ContentResult status) {
		show(activity, activity.getString(R.string.error), message, status);
	}

	/** Shows a message from the server. */
	public static void showMessage(final Activity activity, final String message, ContentResult status) {
		show(activity, activity.getString(R.string.dialog_title), message, status);
	}

	/**
	 * Shows the message; where the status offers actions, the dialog lists them under the message and a
	 * tap dispatches one. An activity that is finishing shows the message as a toast.
	 */
	private static void show(final Activity activity, final String title, final String message, final ContentResult status) {
		handler.post(new Runnable() {
			public void run() {
				BaseActivity.keepScreen(activity);
				if (activity.isFinishing()) {
					Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
				} else if (status != null && status.actions.size() > 0) {
					CharSequence[] titles = new CharSequence[status.actions.size()];
					for (int i = 0; i < titles.length; i++) {
						titles[i] = ((ActionItem) status.actions.get(i)).title;
					}
					new AlertDialog.Builder(activity).setTitle(message).setItems(titles, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dispatch(activity, (ActionItem) status.actions.get(which), null);
						}
					}).show();
				} else {
					new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
							.setPositiveButton(R.string.ok, null).show();
				}
			}
		});
	}
}
