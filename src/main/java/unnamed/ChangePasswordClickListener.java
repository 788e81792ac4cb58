/*
 * Click handler for the password form's submit button. It keeps both password fields and the
 * owning layout. Each click starts a new thread running ChangePasswordTask, which reads the fields
 * and reaches the activity through parent.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2370490.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener
{
	final EditText oldPasswordField;
	final EditText newPasswordField;
	final ChangePasswordLayout parent;

	ChangePasswordClickListener(ChangePasswordLayout parent, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField)
	{
		this.parent = parent;
		this.oldPasswordField = oldPasswordField;
		this.newPasswordField = newPasswordField;
	}

	public final void onClick(View view)
	{
		new Thread(new ChangePasswordTask(this)).start();
	}
}
