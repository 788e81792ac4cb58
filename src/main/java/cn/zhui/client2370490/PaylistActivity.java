/*
 * Takes the current action as the request, creates a PayResultHandler and adds two pay types with
 * codes 1 and 2. It shows them in a dialog whose cancel button is handled by PayDismissListener.
 * payData and the loading dialog come from outside through the static setters. dismissLoading
 * closes that dialog only if one was set and is still showing.
 */
package cn.zhui.client2370490;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.HttpResponseWrapper;
import unnamed.PayDismissListener;
import unnamed.PayItem;
import unnamed.PayListAdapter;
import unnamed.PayResultHandler;

/**
 * The pay options of a pay action (the "ActionItem" extra, the request) in a dialog; dismissing it
 * returns the request's uiControl.
 */
public class PaylistActivity extends BaseActivity {
	/**
	 * A raw list filled in onCreate before the adapter is created; the adapter itself receives
	 * only the activity.
	 */
	public ArrayList payItems = new ArrayList();
	public ActionItem request;
	private HttpResponseWrapper payData;
	private ProgressDialog loadingDialog;
	private Handler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		request = currentAction;
		resultHandler = new PayResultHandler(this);
		payItems.add(new PayItem(this, getString(R.string.pay_type_1), 1));
		payItems.add(new PayItem(this, getString(R.string.pay_type_2), 2));
		ListView list = new ListView(this);
		list.setAdapter(new PayListAdapter(this, this));
		// Because the dialog is not cancelable, back presses and outside taps do not close it. The
		// cancel button is the only way out shown here.
		new AlertDialog.Builder(this).setTitle(request.title).setView(list).setCancelable(false)
				.setNegativeButton(R.string.cancel, new PayDismissListener(this)).show();
	}

	public void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public static HttpResponseWrapper getPayData(PaylistActivity a) {
		return a.payData;
	}

	public static void setPayData(PaylistActivity a, HttpResponseWrapper data) {
		a.payData = data;
	}

	public static void setLoadingDialog(PaylistActivity a, ProgressDialog dialog) {
		a.loadingDialog = dialog;
	}

	/** The handler that the payer reports its result to. */
	public static Handler getUserId(PaylistActivity a) {
		return a.resultHandler;
	}
}
