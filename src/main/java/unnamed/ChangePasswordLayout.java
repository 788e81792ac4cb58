package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2370490.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout
{
    final ChangePasswordActivity activity;

  public ChangePasswordLayout(ChangePasswordActivity activity, Context paramContext)
  {
    super(paramContext);
    this.activity = activity;
    inflate(paramContext, 2130903058, this);
    EditText oldPasswordField = (EditText)findViewById(2131296327);
    EditText newPasswordField = (EditText)findViewById(2131296328);
    ((TextView)findViewById(2131296329)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordField, newPasswordField));
    this.activity.showTitle(getResources().getString(2131165341), null);
  }
}
