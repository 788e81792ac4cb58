package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener
{
	private HtmlModeTopDragListener listener;

	ExitDialogListener(HtmlModeTopDragListener listener)
	{
		this.listener = listener;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		this.listener.owner.parent.activity.setResult(-1);
		MyApplication.instance.exitAll();
		System.exit(0);
	}
}
