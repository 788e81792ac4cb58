/*
 * Click handler for the username form's submit button. It keeps the current-password field, the
 * new-name field and the owning layout. Each click starts a new thread running ChangeUsernameTask,
 * which reads these fields and reaches the activity through parent.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2370490.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener
{
  final EditText passwordField;
  final EditText newNameField;
  final ChangeUsernameLayout parent;

  ChangeUsernameClickListener(ChangeUsernameLayout parent, ChangeUsernameActivity activity, EditText passwordField, EditText newNameField)
  {
    this.parent = parent;
    this.passwordField = passwordField;
    this.newNameField = newNameField;
  }

  public final void onClick(View view)
  {
    new Thread(new ChangeUsernameTask(this)).start();
  }
}
