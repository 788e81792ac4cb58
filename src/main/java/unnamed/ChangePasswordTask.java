package unnamed;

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
			String str1 = this.parent.oldPasswordField.getText().toString();
			String str2 = this.parent.newPasswordField.getText().toString();
			ChangePasswordActivity localContext = this.parent.parent.activity;
			String str3 = AppConfig.getBaseUrl(localContext, "") + "/passport/UserPswEdit." + AppConfig.pageExtension + "?OldPassWord=" + URLEncoder.encode(str1) + "&NewPassWord=" + URLEncoder.encode(str2) + AppConfig.getCommonParams(localContext);
			ApiResult response = new ApiResult(HttpClient.get(localContext, str3, 0, false, true));
			final String str = response.status.message;
			ChangePasswordActivity.getHandler(this.parent.parent.activity).post(new ChangePasswordMessageTask(this, str));
			if (response.status.success)
			{
				SharedPreferences.Editor localEditor = this.parent.parent.activity.getSharedPreferences("login", 0).edit();
				localEditor.putString("password", "");
				localEditor.commit();
				this.parent.parent.activity.finish();
			}
		}
		catch (Exception localException)
		{
			ChangePasswordActivity.getHandler(this.parent.parent.activity).post(new ChangePasswordErrorTask(this, localException));
		}
	}
}
