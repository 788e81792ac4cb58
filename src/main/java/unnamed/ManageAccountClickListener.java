/*
 * Dialog button listener that opens ManageAccountActivity from the adapter's activity and passes
 * the boolean extra "isExtends" as true. The holder only supplies that activity, through its
 * adapter.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2370490.ManageAccountActivity;

final class ManageAccountClickListener implements
        DialogInterface.OnClickListener
{
	private ManageHolder holder;

	ManageAccountClickListener(ManageHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(holder.adapter.activity,
		        ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		holder.adapter.activity.startActivity(intent);
	}
}
