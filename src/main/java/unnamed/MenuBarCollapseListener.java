/*
 * Tracks a BaseMenuBar's closing animation. The bar is marked animating at the start, and at the
 * end it is marked neither expanded nor animating.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2370490.view.BaseMenuBar;

public final class MenuBarCollapseListener implements Animation.AnimationListener {
  private BaseMenuBar menuBar;

  public MenuBarCollapseListener(BaseMenuBar _bar) {
    this.menuBar = _bar;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    // Expanded is cleared only here, so the bar still reads as expanded while it animates.
    BaseMenuBar.setExpanded(this.menuBar, false);
    BaseMenuBar.setAnimating(this.menuBar, false);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
    BaseMenuBar.setAnimating(this.menuBar, true);
  }
}
