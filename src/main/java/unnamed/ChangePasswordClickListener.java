package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2370490.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener
{
	final EditText oldPasswordField;
	final EditText newPasswordField;
	final ChangePasswordLayout parent;

	ChangePasswordClickListener(ChangePasswordLayout paramChangePasswordLayout, ChangePasswordActivity paramChangePasswordActivity, EditText oldPasswordField, EditText newPasswordField)
	{
		this.parent = paramChangePasswordLayout;
		this.oldPasswordField = oldPasswordField;
		this.newPasswordField = newPasswordField;
	}

	public final void onClick(View paramView)
	{
		new Thread(new ChangePasswordTask(this)).start();
	}
}
