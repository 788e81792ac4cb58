/*
 * Runs the password change off the UI thread. It reads both fields, sends them URL-encoded as
 * query parameters of a GET request, and posts the server's message back through the activity's
 * handler. On success it blanks the stored password and finishes the activity. Any exception is
 * posted as an error task instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2370490.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable
{
	final ChangePasswordClickListener parent;

	ChangePasswordTask(ChangePasswordClickListener parent)
	{
		this.parent = parent;
	}

	public void run()
	{
		try
		{
			String oldPassword = this.parent.oldPasswordField.getText().toString();
			String newPassword = this.parent.newPasswordField.getText().toString();
			ChangePasswordActivity activity = this.parent.parent.activity;
			// The single-argument URLEncoder.encode uses the platform default charset; for
			// example, a space in a password becomes "+".
			String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserPswEdit." + AppConfig.pageExtension + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + AppConfig.getCommonParams(activity);
			ApiResult response = new ApiResult(HttpClient.get(activity, url, 0, false, true));
			// The server message is posted whether or not the request succeeded, so failures
			// reported by the server are shown too.
			ChangePasswordActivity.getHandler(this.parent.parent.activity).post(new ChangePasswordMessageTask(this, response.status.message));
			if (response.status.success)
			{
				SharedPreferences.Editor editor = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				// The password entry in the "login" preferences is overwritten with an empty
				// string, so the old password is no longer stored there.
				editor.putString("password", "");
				editor.commit();
				this.parent.parent.activity.finish();
			}
		}
		catch (Exception e)
		{
			ChangePasswordActivity.getHandler(this.parent.parent.activity).post(new ChangePasswordErrorTask(this, e));
		}
	}
}
