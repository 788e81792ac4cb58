/*
 * When clicked, runs the first ActionItem of its ActionData through ActionView.runAction, with the
 * view's host activity and content params.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.ActionView;

public final class SendClickListener implements View.OnClickListener {
  private ActionData data;
  private ActionView view;

  public SendClickListener(ActionView _v, ActionData _data) {
    this.view = _v;
    this.data = _data;
  }

  @Override
  public final void onClick(View v) {
    // The items list must hold at least one entry, because index 0 is read.
    ActionView.runAction(this.view, ActionView.getHostActivity(this.view), (ActionItem)this.data.items.get(0), ActionView.getContent(this.view).params);
  }
}
