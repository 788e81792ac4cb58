/*
 * Builds the change-password form from the form_view_password layout and wires its submit button
 * to a listener that carries both fields. It also sets the activity title. The activity field is
 * how the listener and task later reach the activity's handler and call finish.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2370490.ChangePasswordActivity;
import cn.zhui.client2370490.R;

public final class ChangePasswordLayout extends RelativeLayout
{
    final ChangePasswordActivity activity;

  public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    // Inflation has to come before the findViewById calls, because they only find views that
    // inflate has added to this layout.
    inflate(context, R.layout.form_view_password, this);
    EditText oldPasswordField = (EditText)findViewById(R.id.old_password_field);
    EditText newPasswordField = (EditText)findViewById(R.id.new_password_field);
    ((TextView)findViewById(R.id.password_submit)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordField, newPasswordField));
    this.activity.showTitle(getResources().getString(R.string.modify_pwd), null);
  }
}
