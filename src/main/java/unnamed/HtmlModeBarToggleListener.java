/*
 * Touch listener for the HTML-mode view. When the floating-buttons setting is on and the show
 * button is visible, it hides that button and reveals the back and hide buttons. On down or up it
 * gives the touched view focus if it lacks it. It always returns false, so the view's own touch
 * handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2370490.HtmlModeActivity;

final class HtmlModeBarToggleListener implements View.OnTouchListener
{
  private HtmlModeOwner owner;

  HtmlModeBarToggleListener(HtmlModeOwner owner)
  {
    this.owner = owner;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    if ((this.owner.parent.activity.settings.floatingButtons) && (HtmlModeActivity.getShowButton(this.owner.parent.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getShowButton(this.owner.parent.activity).setVisibility(View.GONE);
      HtmlModeActivity.getBackButton(this.owner.parent.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getHideButton(this.owner.parent.activity).setVisibility(View.VISIBLE);
    }
    // Only ACTION_DOWN and ACTION_UP fall through to the focus request; every other action returns
    // at once.
    switch (event.getAction())
    {
    default:
      return false;
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
    }
    if (v.hasFocus())
      return false;
    v.requestFocus();
    return false;
  }
}
