/*
 * Dialog button listener that only sets the PhoneGap activity's result to RESULT_CANCELED and does
 * not finish the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2370490.PhoneGap;

public final class CancelClickListener implements
        DialogInterface.OnClickListener
{
	private PhoneGap activity;

	public CancelClickListener(PhoneGap activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.setResult(Activity.RESULT_CANCELED);
	}
}
