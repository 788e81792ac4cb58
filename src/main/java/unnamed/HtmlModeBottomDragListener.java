package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2370490.HtmlModeActivity;

final class HtmlModeBottomDragListener implements View.OnTouchListener
{
	private HtmlModeOwner owner;

	HtmlModeBottomDragListener(HtmlModeOwner owner)
	{
		this.owner = owner;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		switch (paramMotionEvent.getAction())
		{
		default:
			return false;
		case 0:
			HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)paramMotionEvent.getRawY());
			HtmlModeActivity.setMoved(this.owner.parent.activity, false);
			HtmlModeActivity.setTouching(this.owner.parent.activity, true);
			return false;
		case 1:
			if ((!HtmlModeActivity.isMoved(this.owner.parent.activity)) && (HtmlModeActivity.getShowButton(this.owner.parent.activity).getVisibility() != 0))
			{
				HtmlModeActivity.getShowButton(this.owner.parent.activity).setVisibility(0);
				HtmlModeActivity.getBackButton(this.owner.parent.activity).setVisibility(8);
				HtmlModeActivity.getHideButton(this.owner.parent.activity).setVisibility(8);
			}
			HtmlModeActivity.setTouching(this.owner.parent.activity, false);
			return false;
		case 2:
			break;
		}
		int i = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.parent.activity);
		int j = HtmlModeActivity.getBackButton(this.owner.parent.activity).getLeft();
		int k = paramView.getLeft();
		int m = i + paramView.getTop();
		int n = HtmlModeActivity.getBackButton(this.owner.parent.activity).getRight();
		int i1 = paramView.getRight();
		int i2 = i + paramView.getBottom();
		if (HtmlModeActivity.isTouching(this.owner.parent.activity))
		{
			if (((Math.abs(m - paramView.getTop()) > 5) || (Math.abs(i2 - paramView.getBottom()) > 5)))
			{
				if (m < 0)
				{
					m = 0;
					i2 = paramView.getHeight() + 0;
				}
				if (i2 > HtmlModeActivity.getMaxBottom(this.owner.parent.activity))
				{
					i2 = HtmlModeActivity.getMaxBottom(this.owner.parent.activity);
					m = i2 - paramView.getHeight();
				}
				paramView.layout(k, m, i1, i2);
				HtmlModeActivity.getBackButton(this.owner.parent.activity).layout(j, m, n, i2);
				HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)paramMotionEvent.getRawY());
				HtmlModeActivity.setMoved(this.owner.parent.activity, true);
			}
		}
		return false;
	}
}
