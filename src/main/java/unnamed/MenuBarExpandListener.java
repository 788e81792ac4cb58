/*
 * Tracks a BaseMenuBar's opening animation. The bar is marked animating at the start, and at the
 * end it is marked expanded and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2370490.view.BaseMenuBar;

public final class MenuBarExpandListener implements Animation.AnimationListener {
  private BaseMenuBar menuBar;

  public MenuBarExpandListener(BaseMenuBar _bar) {
    this.menuBar = _bar;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    // Expanded is set only here, so the bar reads as not expanded while it animates.
    BaseMenuBar.setExpanded(this.menuBar, true);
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
