/*
 * Requests payment data for WeShop orders on a background thread, then continues the payment on
 * the UI thread. requestPay calls WsOrderPay with the order ids and pay type, stores the wrapped
 * response on the activity and reports its success flag. onPostExecute handles pay types 1 and 2,
 * and it shows nothing when the request fails. The retry and cancel dialog listeners reach the
 * activity through this task's field.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.WeShopPayActivity;

public final class WeShopPayTask extends AsyncTask
{
	final WeShopPayActivity activity;
	private long tid;
	private String tids;
	private Context context;
	private int payType;

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return requestPay();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		Boolean success = (Boolean) result;
		if (success)
		{
			try
			{
				switch (payType)
				{
				case 1:
					PayNotifier notifier = new PayNotifier();
					// Type 1 notifies with the stored order number and user id. Only when that
					// succeeds is the loading dialog replaced by a new progress dialog.
					boolean notified = notifier.notifyPay(
					        WeShopPayActivity.getPayData(activity).orderNo,
					        WeShopPayActivity.getUserId(activity), 1, activity);
					if (notified)
					{
						activity.dismissLoading();
						ProgressDialog progressDialog = ApiClient
						        .showProgress(
						                activity,
						                null,
						                activity.getString(R.string.txtprop_your_request),
						                false);
						WeShopPayActivity.setLoadingDialog(activity,
						        progressDialog);
					}
					break;
				case 2:
					activity.dismissLoading();
					String orderNo = WeShopPayActivity.getPayData(activity).orderNo;
					// Type 2 queries with the stored order number and "00". A non-zero result
					// offers a choice to retry or cancel.
					int queryResult = PayUtils.query(activity, null, null,
					        orderNo, "00");
					if (queryResult != 0)
					{
						AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
						        activity);
						alertBuilder
						        .setIcon(R.drawable.icon_warning)
						        .setTitle(R.string.alert_title)
						        .setMessage(R.string.prompt_alipay_retry)
						        .setPositiveButton(R.string.lb_retry,
						                new WeShopRetryListener(this))
						        .setNegativeButton(R.string.lb_cancel,
						                new WeShopCancelListener(this));
						alertBuilder.create().show();
					}
					break;
				}
			} catch (Exception e)
			{
				Toast.makeText(activity, R.string.connect_fail,
				        Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(success);
	}

	/**
	 * tids comes before tid in the parameter list, the reverse of the field order. Both go into
	 * the URL, as TIDs and TID.
	 */
	public WeShopPayTask(WeShopPayActivity activity, String tids, long tid,
	        Context context, int payType)
	{
		super();
		this.activity = activity;
		this.tid = tid;
		this.tids = tids;
		this.context = context;
		this.payType = payType;
	}

	private Boolean requestPay()
	{
		boolean requestSuccess;
		try
		{
			HttpResponseWrapper responseWrapper;
			HttpResponse response;
			String apiUrl;
			String url;
			Context context = this.context;
			int payType = this.payType;
			long tid = this.tid;
			String tids = this.tids;
			apiUrl = AppConfig.getBaseUrl(context, "");
			url = apiUrl + "/weshop/order/WsOrderPay." + AppConfig.pageExtension
			        + "?TID=" + tid + "&TIDs=" + tids + "&PayType=" + payType
			        + AppConfig.getCommonParams(context);
			response = new HttpResponse(HttpClient.get(context, url, 0, true, false));
			responseWrapper = new HttpResponseWrapper(response);
			WeShopPayActivity.setPayData(activity, responseWrapper);
			// Success is read back from the data just stored on the activity, and any exception
			// yields false.
			boolean requestSuccess_ = WeShopPayActivity.getPayData(activity).response.success;
			requestSuccess = requestSuccess_;
		} catch (Exception e)
		{
			e.printStackTrace();
			requestSuccess = false;
		}
		return requestSuccess;
	}
}
