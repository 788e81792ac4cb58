/*
 * Lets the user drag the touched view vertically, with the back button moved alongside it, using
 * touch state shared on HtmlModeActivity. Down records the raw Y, clears moved and sets touching.
 * Move shifts both views by the change in Y once it exceeds 5 pixels, clamped between 0 and
 * getMaxBottom. Up without a drag shows the show button and hides the back and hide buttons, then
 * clears touching. Every path returns false, so the view still gets its normal touch handling.
 */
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

	public final boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		default:
			return false;
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)event.getRawY());
			HtmlModeActivity.setMoved(this.owner.parent.activity, false);
			HtmlModeActivity.setTouching(this.owner.parent.activity, true);
			return false;
		case MotionEvent.ACTION_UP:
			// A tap (no drag) restores the show button; after a drag, only touching is cleared.
			if ((!HtmlModeActivity.isMoved(this.owner.parent.activity)) && (HtmlModeActivity.getShowButton(this.owner.parent.activity).getVisibility() != View.VISIBLE))
			{
				HtmlModeActivity.getShowButton(this.owner.parent.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getBackButton(this.owner.parent.activity).setVisibility(View.GONE);
				HtmlModeActivity.getHideButton(this.owner.parent.activity).setVisibility(View.GONE);
			}
			HtmlModeActivity.setTouching(this.owner.parent.activity, false);
			return false;
		case MotionEvent.ACTION_MOVE:
			break;
		}
		// Example: last Y 300 and raw Y 310 give dy 10, so a view at top 100 and bottom 150 would
		// move to 110 and 160.
		int dy = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.parent.activity);
		int backLeft = HtmlModeActivity.getBackButton(this.owner.parent.activity).getLeft();
		int left = v.getLeft();
		int top = dy + v.getTop();
		int backRight = HtmlModeActivity.getBackButton(this.owner.parent.activity).getRight();
		int right = v.getRight();
		int bottom = dy + v.getBottom();
		if (HtmlModeActivity.isTouching(this.owner.parent.activity))
		{
			// Both differences equal |dy|, so any move of 5 pixels or less is ignored and
			// lastTouchY is left unchanged; small moves therefore add up until they pass the
			// threshold.
			if (((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5)))
			{
				// Clamping keeps the height. A computed top of -20 becomes 0 with bottom at the
				// view height; a bottom past getMaxBottom is pinned there, with top at
				// getMaxBottom minus the height.
				if (top < 0)
				{
					top = 0;
					bottom = v.getHeight();
				}
				if (bottom > HtmlModeActivity.getMaxBottom(this.owner.parent.activity))
				{
					bottom = HtmlModeActivity.getMaxBottom(this.owner.parent.activity);
					top = bottom - v.getHeight();
				}
				v.layout(left, top, right, bottom);
				// The back button keeps its own left and right but takes the same top and bottom,
				// so it stays level with the dragged view.
				HtmlModeActivity.getBackButton(this.owner.parent.activity).layout(backLeft, top, backRight, bottom);
				// lastTouchY is reset so the next move is measured from this point, not from the
				// original touch down.
				HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)event.getRawY());
				HtmlModeActivity.setMoved(this.owner.parent.activity, true);
			}
		}
		return false;
	}
}
