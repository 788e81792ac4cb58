/*
 * Builds a payment-choice screen in code for one order, whose ids, recipient and pay mode come
 * from the launching intent. Tapping an option shows a progress dialog and starts WeShopPayTask
 * with the order ids and that option's pay type. Helper classes given this activity read and write
 * its pay data, dialog, result handler, recipient id and pay mode through the static accessors.
 * dismissLoading closes the dialog when it is showing.
 */
package cn.zhui.client2370490;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.HttpResponseWrapper;
import unnamed.PayClickListener;
import unnamed.WeShopPayItem;
import unnamed.WeShopPayResultHandler;
import unnamed.WeShopPayTask;

/**
 * Pays a submitted order (extras "TID", "TIDs", "toUID", "PayMode"): each pay option requests the
 * order's pay data and hands it to the payer; "pay later" leaves it unpaid.
 */
public class WeShopPayActivity extends BaseActivity {
	/**
	 * Only stored by setPayData and read by getPayData; this class does not use it itself.
	 */
	private HttpResponseWrapper payData;
	/**
	 * Null until an option is tapped or setLoadingDialog is called; dismissLoading checks for
	 * that.
	 */
	private ProgressDialog loadingDialog;
	private Handler resultHandler;
	private long tid;
	private String tids;
	private long toUid;
	private int payMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing "TID" gives 0, and a missing "TIDs" becomes an empty string, so the task is
		// never handed null for it.
		tid = getIntent().getLongExtra("TID", 0);
		tids = getIntent().getStringExtra("TIDs");
		if (tids == null) {
			tids = "";
		}
		toUid = getIntent().getLongExtra("toUID", 0);
		payMode = getIntent().getIntExtra("PayMode", 0);
		resultHandler = new WeShopPayResultHandler(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(R.string.pay_choose);
		layout.addView(title);
		// Two options with pay types 1 and 2; the type also picks each row's icon by name at run
		// time, drawable paylogo_1 or paylogo_2.
		WeShopPayItem[] items = { new WeShopPayItem(this, getString(R.string.pay_type_1), 1),
				new WeShopPayItem(this, getString(R.string.pay_type_2), 2) };
		for (final WeShopPayItem item : items) {
			View row = getLayoutInflater().inflate(R.layout.paylist_item, null);
			((ImageView) row.findViewById(R.id.icon)).setImageResource(getResources().getIdentifier("paylogo_" + item.payType, "drawable", getPackageName()));
			((TextView) row.findViewById(R.id.label)).setText(item.label);
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Each tap replaces the stored dialog with a new one, so dismissLoading closes
					// only the latest.
					loadingDialog = ProgressDialog.show(WeShopPayActivity.this, "", getString(R.string.txtprop_your_request));
					new WeShopPayTask(WeShopPayActivity.this, tids, tid, WeShopPayActivity.this, item.payType).execute();
				}
			});
			layout.addView(row);
		}
		Button later = new Button(this);
		later.setId(R.id.pay_later);
		later.setText(R.string.pay_later);
		// Pay later starts no pay task; its click is handled by PayClickListener, which is given
		// this activity.
		later.setOnClickListener(new PayClickListener(this));
		layout.addView(later);
		setContentView(layout);
	}

	/**
	 * Does nothing when no option has been tapped yet or the dialog is already closed.
	 */
	public void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public static HttpResponseWrapper getPayData(WeShopPayActivity a) {
		return a.payData;
	}

	public static void setPayData(WeShopPayActivity a, HttpResponseWrapper data) {
		a.payData = data;
	}

	public static void setLoadingDialog(WeShopPayActivity a, ProgressDialog dialog) {
		a.loadingDialog = dialog;
	}

	/** The handler that the payer reports its result to. */
	public static Handler getUserId(WeShopPayActivity a) {
		return a.resultHandler;
	}

	public static long getToUid(WeShopPayActivity a) {
		return a.toUid;
	}

	public static int getPayMode(WeShopPayActivity a) {
		return a.payMode;
	}
}
