package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2370490.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener
{
  final EditText passwordField;
  final EditText newNameField;
  final ChangeUsernameLayout parent;

  ChangeUsernameClickListener(ChangeUsernameLayout paramChangeUsernameLayout, ChangeUsernameActivity paramChangeUsernameActivity, EditText paramEditText1, EditText paramEditText2)
  {
    this.parent = paramChangeUsernameLayout;
    this.passwordField = paramEditText1;
    this.newNameField = paramEditText2;
  }

  public final void onClick(View paramView)
  {
    new Thread(new ChangeUsernameTask(this)).start();
  }
}
