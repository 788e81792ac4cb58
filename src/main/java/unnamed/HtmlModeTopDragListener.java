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

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		switch (paramMotionEvent.getAction())
		{
		case 2:
			int i = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.parent.activity);
			int j = paramView.getLeft();
			int k = HtmlModeActivity.getHideButton(this.owner.parent.activity).getLeft();
			int m = i + paramView.getTop();
			int n = paramView.getRight();
			int i1 = HtmlModeActivity.getHideButton(this.owner.parent.activity).getRight();
			int i2 = i + paramView.getBottom();
			if (HtmlModeActivity.isTouching(this.owner.parent.activity))
			{
				// only react once the finger has moved more than a few pixels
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
					paramView.layout(j, m, n, i2);
					HtmlModeActivity.getHideButton(this.owner.parent.activity).layout(k, m, i1, i2);
					HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)paramMotionEvent.getRawY());
					HtmlModeActivity.setMoved(this.owner.parent.activity, true);
				}
			}
			break;
		case 1:
			if (HtmlModeActivity.isMoved(this.owner.parent.activity))
			{
				HtmlModeActivity.setTouching(this.owner.parent.activity, false);
				break;
			}
			if (this.owner.parent.activity.webView.canGoBack())
			{
				this.owner.parent.activity.webView.goBack();
				return true;
			}
			new AlertDialog.Builder(this.owner.parent.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_title).setMessage(R.string.exit_app).setPositiveButton(R.string.ok, new ExitDialogListener(this)).setNegativeButton(R.string.cancel, new ExitCancelListener(this)).show();
			return false;
		case 0:
			HtmlModeActivity.setLastTouchY(this.owner.parent.activity, (int)paramMotionEvent.getRawY());
			HtmlModeActivity.setTouching(this.owner.parent.activity, true);
			HtmlModeActivity.setMoved(this.owner.parent.activity, false);
			break;
		}
		return false;
	}
}
