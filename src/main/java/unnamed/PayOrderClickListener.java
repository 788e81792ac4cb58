/*
 * Click listener that builds an ActionItem titled with txt_pay_order (action id 700, type 3,
 * source "3", zid 0, login required) and dispatches it with no callback.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.R;

final class PayOrderClickListener implements View.OnClickListener
{
	private OptionListAdapter host;

	PayOrderClickListener(OptionListAdapter host)
	{
		this.host = host;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem dbItem = new ActionItem();
		dbItem.actionId = 700;
		dbItem.title = host.activity.getString(R.string.txt_pay_order);
		dbItem.zid = 0;
		dbItem.actionType = 3;
		dbItem.sourceId = "3";
		dbItem.requireLogin = true;
		ActionDispatcher.dispatch(host.activity, dbItem, null);
	}
}
