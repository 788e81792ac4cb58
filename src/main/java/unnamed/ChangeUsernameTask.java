package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2370490.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable
{
    final ChangeUsernameClickListener parent;

    ChangeUsernameTask(ChangeUsernameClickListener paramChangeUsernameClickListener)
  {
    this.parent = paramChangeUsernameClickListener;
  }

  public void run()
  {
    try
    {
      String str1 = this.parent.passwordField.getText().toString();
      String str2 = this.parent.newNameField.getText().toString();
      ChangeUsernameActivity localContext = this.parent.parent.activity;
      String str3 = AppConfig.getBaseUrl(localContext, "") + "/passport/UserNameEdit." + AppConfig.pageExtension + "?PassWord=" + URLEncoder.encode(str1) + "&NewUserName=" + URLEncoder.encode(str2) + AppConfig.getCommonParams(localContext);
      ApiResult response = new ApiResult(HttpClient.get(localContext, str3, 0, false, true));
      final String str = response.status.message;
      ChangeUsernameActivity.getHandler(this.parent.parent.activity).post(new ChangeUsernameMessageTask(this, str));
      if (response.status.success)
      {
        AppConfig.loginString = response.loginString;
        SharedPreferences.Editor localEditor = this.parent.parent.activity.getSharedPreferences("login", 0).edit();
        localEditor.putString("loginstr", response.loginString);
        localEditor.putString("username", str2);
        localEditor.commit();
        this.parent.parent.activity.finish();
      }
    }
    catch (Exception localException)
    {
      ChangeUsernameActivity.getHandler(this.parent.parent.activity).post(new ChangeUsernameErrorTask(this, localException));
    }
  }
}
