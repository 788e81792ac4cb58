package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import cn.zhui.client2370490.WeShopArgueActivity;

import java.net.URLEncoder;

/**
 * Posts the typed argue message with the order query, then finishes the activity on success or
 * shows the server's message as a toast otherwise; a failed request shows its error.
 */
final class ArgueSubmitter implements Runnable
{
	private ArgueSubmitClickListener owner;

	ArgueSubmitter(ArgueSubmitClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		try
		{
			Context context = owner.activity;
			ArgueInfo argueInfo = WeShopArgueActivity.getArgueInfo(owner.activity);
			String query = argueInfo.query;
			EditText msgInput = WeShopArgueActivity.getMsgInput(owner.activity);
			String msg = msgInput.getText().toString();
			// The query goes in as is after "?"; only msg is URL-encoded, using the platform
			// default charset.
			String url = AppConfig
			        .getBaseUrl(context, "")
			        + "/weshop/order/WsOrderArgue." + AppConfig.pageExtension + "?"
			        + query + "&msg=" + URLEncoder.encode(msg)
			        + AppConfig.getCommonParams(context);
			HttpResponse response = new HttpResponse(HttpClient.get(context, url, 0, true,
			        false));
			ActionResult result = new ActionResult(
			        response.getField("StatusInfo"));
			ProgressDialog loadingDialog = WeShopArgueActivity
			        .getLoadingDialog(owner.activity);
			loadingDialog.dismiss();
			if (result.success)
			{
				owner.activity.finish();
			} else
			{
				// A toast needs the UI thread; this runs on a worker thread.
				final String message = result.message;
				owner.activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(owner.activity, message,
						        Toast.LENGTH_SHORT).show();
					}
				});
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			WeShopArgueActivity.getLoadingDialog(owner.activity).dismiss();
			ActionDispatcher.showError(owner.activity, e.getMessage(), null);
		}
	}
}
