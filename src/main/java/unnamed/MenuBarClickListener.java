/*
 * Toggles the given BaseMenuBar each time the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
  private BaseMenuBar menuBar;

  public MenuBarClickListener(BaseMenuBar _bar) {
    this.menuBar = _bar;
  }

  @Override
  public final void onClick(View v) {
    this.menuBar.toggle();
  }
}
