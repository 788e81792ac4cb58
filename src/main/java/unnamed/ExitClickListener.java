/*
 * Dialog button listener that sets RESULT_OK, clears MyApplication's data and then ends the
 * process with System.exit(0). The clearing has to come first because nothing runs after the exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2370490.MyApplication;
import cn.zhui.client2370490.PhoneGap;

public final class ExitClickListener implements DialogInterface.OnClickListener
{
	private PhoneGap activity;

	public ExitClickListener(PhoneGap activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.clearData();
		System.exit(0);
	}
}
