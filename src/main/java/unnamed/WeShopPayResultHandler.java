/*
 * Handles payment result messages for WeShopPayActivity. For what == 1 it closes the loading
 * dialog, extracts the resultStatus value and lets PayResultParser check the response against the
 * stored request. On "{9000}" it sets the activity result, finishes the activity and opens
 * BaseActivity with an ActionItem of type 200003 and "buyok" set to true. Any other code shows the
 * matching alpay_error_ string resource.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.WeShopPayActivity;

public final class WeShopPayResultHandler extends Handler
{
	private WeShopPayActivity activity;

	public WeShopPayResultHandler(WeShopPayActivity activity)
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
					// "resultStatus={1234}" gives "{1234}" and memoDigit "1234". With no closing
					// brace, end is 0, substring throws, and the raw response is shown instead.
					int end = resp.indexOf("}", start) + 1;
					memo = resp.substring(start, end);
					PayResultParser parser = new PayResultParser(resp);
					int result = parser.parse(WeShopPayActivity.getPayData(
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
							// The result is 60235 only when the pay mode is 60235; any other mode
							// returns 1.
							if (WeShopPayActivity.getPayMode(activity) != 60235)
							{
								activity.setResult(1);
							} else
							{
								activity.setResult(60235);
							}
							activity.finish();
							Intent intent = new Intent(
							        activity.getBaseContext(), BaseActivity.class);
							ActionItem actionItem = new ActionItem();
							actionItem.actionType = 200003;
							intent.putExtra("buyok", true);
							intent.putExtra("toUID", WeShopPayActivity.getToUid(
							        activity));
							intent.putExtra("ActionItem", actionItem);
							activity.startActivityForResult(intent, 60234);
						} else
						{
							String memoDigit = memo.substring(1, memo.length()
							        - 1);
							Resources resources = activity.getResources();
							String packageName = activity.getPackageName();
							// An unknown code yields identifier 0, so getString throws and the raw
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
