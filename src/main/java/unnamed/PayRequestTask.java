/*
 * Requests payment data for one PaylistActivity request on a background thread, then continues the
 * payment on the UI thread. requestPayment builds the PayGet URL from the request fields and the
 * chosen pay type, stores the wrapped response on the activity and reports that response's success
 * flag. onPostExecute then branches on the pay type, and a failed request or any exception ends in
 * a connection-failure toast. The retry and cancel dialog listeners reach the activity through
 * this task's package-visible field.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2370490.PaylistActivity;
import cn.zhui.client2370490.R;

public final class PayRequestTask extends AsyncTask
{
	final PaylistActivity activity;
	private ActionItem request;
	private Context context;
	private int payType;

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return requestPayment();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		Boolean success = (Boolean) result;
		if (success)
		{
			try
			{
				// Only types 1 and 2 are handled; any other type leaves the activity as it is.
				switch (payType)
				{
				case 1:
					PayNotifier notifier = new PayNotifier();
					// Type 1 notifies with the order number and user id taken from the stored
					// response. Only when that succeeds is the loading dialog replaced by a new
					// progress dialog.
					boolean notified = notifier.notifyPay(
					        PaylistActivity.getPayData(activity).orderNo,
					        PaylistActivity.getUserId(activity),
					        1, activity);
					if (notified)
					{
						activity.dismissLoading();
						ProgressDialog progressDialog = ApiClient
						        .showProgress(
						                activity,
						                null,
						                activity.getString(R.string.txtprop_your_request),
						                false);
						PaylistActivity.setLoadingDialog(activity,
						        progressDialog);
					}
					break;
				case 2:
					activity.dismissLoading();
					String orderNo = PaylistActivity.getPayData(activity).orderNo;
					// Type 2 queries with the stored order number and the literal "00". Any
					// non-zero result offers a choice to retry or cancel.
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
						                new RetryClickListener(this))
						        .setNegativeButton(R.string.lb_cancel,
						                new PayCancelListener(this));
						alertBuilder.create().show();
					}
					break;
				}
			} catch (Exception e)
			{
				Toast.makeText(activity, R.string.connect_fail,
				        Toast.LENGTH_SHORT).show();
			}
		} else
		{
			// A failed request closes the loading dialog and shows the connection-failure toast.
			activity.dismissLoading();
			Toast.makeText(activity, R.string.connect_fail, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(success);
	}

	public PayRequestTask(PaylistActivity activity, ActionItem request,
	        Context context, int payType)
	{
		super();
		this.activity = activity;
		this.request = request;
		this.context = context;
		this.payType = payType;
	}

	private Boolean requestPayment()
	{
		boolean requestSuccess;
		try
		{
			HttpResponseWrapper responseWrapper;
			HttpResponse response;
			String apiUrl;
			String url;
			Context context = this.context;
			ActionItem request = this.request;
			int payType = this.payType;
			apiUrl = AppConfig.getBaseUrl(context, request.urlPath);
			// request.extra is appended directly after the ZID value, with no separator added.
			url = apiUrl + "/pay/PayGet." + AppConfig.pageExtension + "?ActionID="
			        + request.actionId + "&SourceID=" + request.sourceId
			        + "&ZID=" + request.zid + request.extra + "&PayType="
			        + payType + "&UIControl=" + request.uiControl
			        + AppConfig.getCommonParams(context);
			// A negative request timeout makes the fourth argument false; zero or any positive
			// value makes it true.
			response = new HttpResponse(HttpClient.get(context, url, request.timeout,
			        request.timeout >= 0, false));
			responseWrapper = new HttpResponseWrapper(response);
			PaylistActivity.setPayData(activity, responseWrapper);
			boolean requestSuccess_ = PaylistActivity.getPayData(activity).response.success;
			// The success flag is read back from the data just stored on the activity, so
			// setPayData must run first. An exception anywhere in the request yields false.
			requestSuccess = requestSuccess_;
		} catch (Exception e)
		{
			e.printStackTrace();
			requestSuccess = false;
		}
		return requestSuccess;
	}
}
