/*
 * Opens OptionListActivity for the grid's More cell, passing isExtends true and the page's
 * hideAccount flag, which controls whether the account option is hidden.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2370490.OptionListActivity;
import cn.zhui.client2370490.main;

final class MoreClickListener implements View.OnClickListener
{
	private GridAdapter adapter;

	MoreClickListener(GridAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		Intent i = new Intent(adapter.activity, OptionListActivity.class);
		i.putExtra("isExtends", true);
		i.putExtra("HideAccount", main.getPageData(adapter.activity).hideAccount);//屏蔽我的帐户选项
		adapter.activity.startActivity(i);
	}
}
