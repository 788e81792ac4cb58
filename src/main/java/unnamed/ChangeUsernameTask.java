/*
 * Runs the username change off the UI thread. It sends the current password and the new name
 * URL-encoded in a GET request and posts the server's message through the activity's handler. On
 * success it stores the returned login string and the new name, then finishes the activity. Any
 * exception is posted as an error task.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2370490.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable
{
    final ChangeUsernameClickListener parent;

    ChangeUsernameTask(ChangeUsernameClickListener parent)
  {
    this.parent = parent;
  }

  public void run()
  {
    try
    {
      String password = this.parent.passwordField.getText().toString();
      String newName = this.parent.newNameField.getText().toString();
      ChangeUsernameActivity activity = this.parent.parent.activity;
      String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.pageExtension + "?PassWord=" + URLEncoder.encode(password) + "&NewUserName=" + URLEncoder.encode(newName) + AppConfig.getCommonParams(activity);
      ApiResult response = new ApiResult(HttpClient.get(activity, url, 0, false, true));
      // The message is posted for both success and failure responses, before the success check.
      ChangeUsernameActivity.getHandler(this.parent.parent.activity).post(new ChangeUsernameMessageTask(this, response.status.message));
      if (response.status.success)
      {
        // The server's new login string replaces the in-memory AppConfig value, and the same value
        // is saved under "loginstr", so the memory and preference copies agree.
        AppConfig.loginString = response.loginString;
        SharedPreferences.Editor editor = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", response.loginString);
        editor.putString("username", newName);
        editor.commit();
        this.parent.parent.activity.finish();
      }
    }
    catch (Exception e)
    {
      ChangeUsernameActivity.getHandler(this.parent.parent.activity).post(new ChangeUsernameErrorTask(this, e));
    }
  }
}
