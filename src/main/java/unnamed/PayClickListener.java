/*
 * Click listener on WeShopPayActivity that shows a warning confirmation dialog. Only the positive
 * button continues, through PayConfirmListener, which reads this listener's activity field; the
 * cancel button does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.WeShopPayActivity;

public final class PayClickListener implements View.OnClickListener
{
	final WeShopPayActivity activity;

	public PayClickListener(WeShopPayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_warning)
		        .setTitle(R.string.alert_title).setMessage(R.string.prompt_pay)
		        .setPositiveButton(R.string.ok, new PayConfirmListener(this))
		        .setNegativeButton(R.string.cancel, null).show();
	}
}
