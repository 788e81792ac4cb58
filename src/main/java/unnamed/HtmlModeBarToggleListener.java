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

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if ((this.owner.parent.activity.settings.floatingButtons) && (HtmlModeActivity.getShowButton(this.owner.parent.activity).getVisibility() == 0))
    {
      HtmlModeActivity.getShowButton(this.owner.parent.activity).setVisibility(8);
      HtmlModeActivity.getBackButton(this.owner.parent.activity).setVisibility(0);
      HtmlModeActivity.getHideButton(this.owner.parent.activity).setVisibility(0);
    }
    switch (paramMotionEvent.getAction())
    {
    default:
      return false;
    case 0:
    case 1:
    }
    if (paramView.hasFocus())
      return false;
    paramView.requestFocus();
    return false;
  }
}
