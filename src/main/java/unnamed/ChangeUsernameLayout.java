/*
 * Builds the change-username form from the form_view_username layout and wires its submit button
 * to a listener that carries both fields. It also sets the activity title. The activity field is
 * how the listener and task later reach the activity's handler and call finish.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2370490.ChangeUsernameActivity;
import cn.zhui.client2370490.R;

public final class ChangeUsernameLayout extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    // Inflation has to come before the findViewById calls, because they only find views that
    // inflate has added to this layout.
    inflate(context, R.layout.form_view_username, this);
    EditText passwordField = (EditText)findViewById(R.id.current_password_field);
    EditText newNameField = (EditText)findViewById(R.id.new_username_field);
    ((TextView)findViewById(R.id.username_submit)).setOnClickListener(new ChangeUsernameClickListener(this, activity, passwordField, newNameField));
    this.activity.showTitle(getResources().getString(R.string.modify_username), null);
  }
}
