/*
 * When clicked, opens ImageViewDialogActivity from the action view's host activity and passes the
 * image's sourceId as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2370490.ImageViewDialogActivity;
import cn.zhui.client2370490.view.ActionView;

public final class ImageLaunchListener implements View.OnClickListener {
  /**
   * Fixed at construction, so one listener always opens the same image.
   */
  private ImageData item;
  private ActionView view;

  public ImageLaunchListener(ActionView view, ImageData item) {
    this.view = view;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(ActionView.getHostActivity(this.view), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.sourceId);
    ActionView.getHostActivity(this.view).startActivity(intent);
  }
}
