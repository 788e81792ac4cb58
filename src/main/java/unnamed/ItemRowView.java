/*
 * Inflates the form_item_row layout into this LinearLayout and keeps its left and right panels,
 * thumbnail and action button in public fields. Callers fill the row through these fields without
 * further lookups.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.ActionView;

public final class ItemRowView extends LinearLayout {
  public Button actionButton;
  public RelativeLayout leftPanel;
  public RelativeLayout rightPanel;
  public ImageView thumbnail;

  public ItemRowView(ActionView v, Context context) {
    super(context);
    this.inflate(context, R.layout.form_item_row, this);
    this.leftPanel = (RelativeLayout)this.findViewById(R.id.row_left);
    this.rightPanel = (RelativeLayout)this.findViewById(R.id.row_right);
    this.thumbnail = (ImageView)this.findViewById(R.id.row_thumbnail);
    this.actionButton = (Button)this.findViewById(R.id.row_action);
  }
}
