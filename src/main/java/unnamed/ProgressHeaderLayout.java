package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2370490.BaseActivity;

public final class ProgressHeaderLayout extends LinearLayout
{
  public View divider;
  public TextView label;

  public ProgressHeaderLayout(BaseActivity paramBaseActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903180, this);
    this.divider = findViewById(2131296870);
    this.label = ((TextView)findViewById(2131296869));
  }
}
