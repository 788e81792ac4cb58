/*
 * Inflates the progress_header layout into this LinearLayout and exposes its divider and label
 * views as public fields. Callers can then change them directly without looking them up.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;

public final class ProgressHeaderLayout extends LinearLayout
{
  public View divider;
  public TextView label;

  public ProgressHeaderLayout(BaseActivity activity, Context context)
  {
    super(context);
    inflate(context, R.layout.progress_header, this);
    this.divider = findViewById(R.id.progress_header_divider);
    this.label = ((TextView)findViewById(R.id.progress_header_label));
  }
}
