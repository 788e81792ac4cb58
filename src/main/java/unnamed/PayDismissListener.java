/*
 * Dialog button listener that dismisses the dialog, returns the request's uiControl value as the
 * PaylistActivity result and finishes that activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.PaylistActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener
{
	private PaylistActivity activity;

	public PayDismissListener(PaylistActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		activity.setResult(activity.request.uiControl);
		activity.finish();
	}
}
