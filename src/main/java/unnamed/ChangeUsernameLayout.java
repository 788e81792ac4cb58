package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2370490.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  public ChangeUsernameLayout(ChangeUsernameActivity activity, Context paramContext)
  {
    super(paramContext);
    this.activity = activity;
    inflate(paramContext, 2130903053, this);
    EditText passwordField = (EditText)findViewById(2131296314);
    EditText newNameField = (EditText)findViewById(2131296315);
    ((TextView)findViewById(2131296317)).setOnClickListener(new ChangeUsernameClickListener(this, activity, passwordField, newNameField));
    this.activity.showTitle(getResources().getString(2131165340), null);
  }
}
