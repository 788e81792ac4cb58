/*
 * Handles the confirm button of PayClickListener's dialog. It sets result 1 on the pay activity
 * and starts BaseActivity with an ActionItem of type 200003, "buyok" set to false and the
 * activity's target UID. It then finishes the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.WeShopPayActivity;

final class PayConfirmListener implements DialogInterface.OnClickListener
{
	private PayClickListener outer;

	PayConfirmListener(PayClickListener outer)
	{
		this.outer = outer;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		outer.activity.setResult(1);
		Intent intent = new Intent(outer.activity.getBaseContext(),
		        BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200003;
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(outer.activity));
		intent.putExtra("ActionItem", actionItem);
		outer.activity.startActivityForResult(intent, 60234);
		outer.activity.finish();
	}
}
