/*
 * Makes the touched view draggable vertically, with the hide button following it, and turns a tap
 * into back navigation or an exit prompt. Down records the raw Y, sets touching and clears moved.
 * Move shifts both views by the change in Y once it exceeds 5 pixels, clamped between 0 and
 * getMaxBottom. Up after a drag only clears touching. A tap goes back in the WebView history if
 * possible, or otherwise shows the exit dialog, whose OK button runs ExitDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2370490.HtmlModeActivity;
import cn.zhui.client2370490.R;

final class HtmlModeTopDragListener implements View.OnTouchListener
{
	final HtmlModeOwner owner;

	HtmlModeTopDragListener(HtmlModeOwner owner)
	{
		this.owner = owner;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_MOVE:
			// Example: last Y 400 and raw Y 390 give dy -10, so a view at top 50 and bottom 100
			// moves to 40 and 90.
			int dy = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.parent.activity);
			int left = v.getLeft();
			int hideLeft = HtmlModeActivity.getHideButton(this.owner.parent.activity).getLeft();
			int top = dy + v.getTop();
			int right = v.getRight();
			int hideRight = HtmlModeActivity.getHideButton(this.owner.parent.activity).getRight();
			int bottom = dy + v.getBottom();
			if (HtmlModeActivity.isTouching(this.owner.parent.activity))
			{
				// only react once the finger has moved more than a few pixels
				if (((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5)))
				{
					// Clamping keeps the height. A computed top below 0 becomes 0 with bottom at
					// the view height; a bottom past getMaxBottom is pinned there, with top at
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
					// The hide button keeps its own left and right but takes the same top and
					// bottom, so it stays level with the dragged view.
					HtmlModeActivity.getHideButton(this.owner.parent.activity).layout(hideLeft, top, hideRight, bottom);
					// lastTouchY is reset so the next move is measured from this point; moved set
					// to true makes the following up count as a drag, not a tap.
					HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)event.getRawY());
					HtmlModeActivity.setMoved(this.owner.parent.activity, true);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (HtmlModeActivity.isMoved(this.owner.parent.activity))
			{
				// touching is cleared only after a drag; after a tap it stays set until the next
				// down.
				HtmlModeActivity.setTouching(this.owner.parent.activity, false);
				break;
			}
			// With history, the tap goes back one page and returns true, so the up event is
			// consumed.
			if (this.owner.parent.activity.webView.canGoBack())
			{
				this.owner.parent.activity.webView.goBack();
				return true;
			}
			// With no history, the tap asks whether to exit; Cancel is handled by
			// ExitCancelListener.
			new AlertDialog.Builder(this.owner.parent.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_title).setMessage(R.string.exit_app).setPositiveButton(R.string.ok, new ExitDialogListener(this)).setNegativeButton(R.string.cancel, new ExitCancelListener(this)).show();
			return false;
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)event.getRawY());
			HtmlModeActivity.setTouching(this.owner.parent.activity, true);
			HtmlModeActivity.setMoved(this.owner.parent.activity, false);
			break;
		}
		return false;
	}
}
