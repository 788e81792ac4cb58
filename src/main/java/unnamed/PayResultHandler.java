/*
 * Handles payment result messages for PaylistActivity on the handler's thread. Only what == 1 is
 * processed. It closes the loading dialog, extracts the resultStatus value and lets
 * PayResultParser check the response against the stored request. It then either finishes the
 * activity with the request's uiControl value as its result or shows an alert.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2370490.PaylistActivity;
import cn.zhui.client2370490.R;

public final class PayResultHandler extends Handler
{
	private PaylistActivity activity;

	public PayResultHandler(PaylistActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		try
		{
			String resp = (String) msg.obj;
			switch (msg.what)
			{
			case 1:
				activity.dismissLoading();
				String memo;
				try
				{
					int memoStart = resp.indexOf("resultStatus=");
					int start = memoStart + "resultStatus=".length();
					// The value runs from just after "resultStatus=" through the next "}", so
					// "resultStatus={1234};" gives "{1234}" and memoDigit "1234". If no "}"
					// follows, end becomes 0, substring throws, and the catch shows the raw
					// response instead.
					int end = resp.indexOf("}", start) + 1;
					memo = resp.substring(start, end);
					PayResultParser parser = new PayResultParser(resp);
					int result = parser.parse(PaylistActivity.getPayData(
					        activity).request);
					if (result == 1)
					{
						ApiClient.showAlert(activity, activity
						        .getString(R.string.alert_title), activity
						        .getResources().getString(R.string.fatal_error),
						        android.R.drawable.ic_dialog_alert);
					} else
					{
						if (memo.equals("{9000}"))
						{
							activity.setResult(activity.request.uiControl);
							activity.finish();
						} else
						{
							String memoDigit = memo.substring(1, memo.length()
							        - 1);
							Resources resources = activity.getResources();
							String packageName = activity.getPackageName();
							// An unknown code gives identifier 0, so getString throws and the raw
							// response is shown instead.
							int resId = resources.getIdentifier("alpay_error_"
							        + memoDigit, "string", packageName);
							String sysMemo = activity.getString(resId);
							ApiClient.showAlert(activity, activity
							        .getString(R.string.alert_title), sysMemo,
							        R.drawable.icon_error);
						}
					}
				} catch (Exception e)
				{
					e.printStackTrace();
					ApiClient.showAlert(activity, activity
					        .getString(R.string.alert_title), resp,
					        R.drawable.icon_error);
				}
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
