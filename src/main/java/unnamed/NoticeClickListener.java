/*
 * Notice dialog button: stores the notice's last ID and check date in the login store under
 * NotifyLastID and NotifyLastCheckDate. It then opens the notice URL with a VIEW intent, but only
 * when the URL is not empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2370490.main;

final class NoticeClickListener implements DialogInterface.OnClickListener
{
	private NoticeInfo info;

	NoticeClickListener(NoticeInfo info)
	{
		this.info = info;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		main.getLoginStore(info.activity).setString("NotifyLastID", info.lastId);
		main.getLoginStore(info.activity).setString("NotifyLastCheckDate", info.checkDate);
		if (!info.url.equals(""))
		{
			Intent it = new Intent("android.intent.action.VIEW",
					Uri.parse(info.url));
			info.activity.startActivity(it); 
		}
	}
}
