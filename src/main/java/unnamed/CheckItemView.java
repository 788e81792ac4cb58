/*
 * Inflates the form_check_item layout into this LinearLayout and keeps the form_check CheckBox it
 * contains in a public field, so callers can read or set it.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.ActionView;

public final class CheckItemView extends LinearLayout {
  public CheckBox checkBox;

  public CheckItemView(ActionView v, Context context) {
    super(context);
    this.inflate(context, R.layout.form_check_item, this);
    this.checkBox = (CheckBox)this.findViewById(R.id.form_check);
  }
}
