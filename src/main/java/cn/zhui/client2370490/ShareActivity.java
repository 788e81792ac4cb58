/*
 * Builds a list of four share targets with types 1 to 4, each a drawable, a label and a type code.
 * ShareItemAdapter shows them, and ShareItemClickListener handles taps. The intent extras are read
 * back through static getters, which return missing string extras as empty strings. The loading
 * dialog, response data and busy flag live here and are set through static setters. showMessage
 * puts an alert over the list.
 */
package cn.zhui.client2370490;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;

/**
 * Lists the share targets for an item ("ActionItem", "Title", and "ImageURL", "Description" when
 * given). A target sends the share to the server, which answers with the form to complete it;
 * the WeChat targets (types 1 and 2) need WeChat installed.
 */
public class ShareActivity extends BaseActivity {
	private final Handler handler = new Handler();
	private final ArrayList<ShareItem> shareItems = new ArrayList<ShareItem>();
	private LoadingDialog loadingDialog;
	private ActionData actionData;
	/**
	 * Starts false. It is read and set only through isBusy and setBusy, with no locking here.
	 */
	private boolean busy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing Title extra gives a null title here, whereas getShareTitle returns an empty
		// string for it.
		setTitle(getIntent().getStringExtra("Title"));
		shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
		shareItems.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
		shareItems.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
		shareItems.add(new ShareItem(this, R.drawable.share_qzone, getString(R.string.share_qzone), 4));
		ListView list = new ListView(this);
		list.setAdapter(new ShareItemAdapter(this, this, shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(list);
	}

	/**
	 * Returns the list itself, not a copy.
	 */
	public static ArrayList getShareItems(ShareActivity a) {
		return a.shareItems;
	}

	public static ActionItem getActionItem(ShareActivity a) {
		// Returns null when the extra is absent, and the cast throws ClassCastException if it
		// holds another Serializable type.
		return (ActionItem) a.getIntent().getSerializableExtra("ActionItem");
	}

	public static String getShareTitle(ShareActivity a) {
		return extra(a, "Title");
	}

	public static String getImageUrl(ShareActivity a) {
		return extra(a, "ImageURL");
	}

	public static String getDescription(ShareActivity a) {
		return extra(a, "Description");
	}

	private static String extra(ShareActivity a, String name) {
		String s = a.getIntent().getStringExtra(name);
		// Missing extras come back as empty strings; for example, no ImageURL extra gives "".
		return s == null ? "" : s;
	}

	public static Handler getHandler(ShareActivity a) {
		return a.handler;
	}

	public static LoadingDialog getLoadingDialog(ShareActivity a) {
		return a.loadingDialog;
	}

	public static void setLoadingDialog(ShareActivity a, LoadingDialog dialog) {
		a.loadingDialog = dialog;
	}

	public static ActionData getActionData(ShareActivity a) {
		return a.actionData;
	}

	public static void setActionData(ShareActivity a, ActionData data) {
		a.actionData = data;
	}

	public static boolean isBusy(ShareActivity a) {
		return a.busy;
	}

	public static void setBusy(ShareActivity a, boolean busy) {
		a.busy = busy;
	}

	/** Shows a message over the share list. */
	public static void showMessage(ShareActivity a, ShareActivity owner, String message) {
		// The dialog is built on a, while its button listener gets owner, so the two can be
		// different activities.
		new AlertDialog.Builder(a).setTitle(R.string.dialog_title).setMessage(message)
				.setPositiveButton(R.string.ok, new EmptyDialogClickListener(owner)).show();
	}
}
