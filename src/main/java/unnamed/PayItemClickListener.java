/*
 * Row click listener from PayListAdapter that looks up the pay type of the item at the stored
 * position. For types 1 and 2 it starts a PayRequestTask; other types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2370490.PaylistActivity;
import cn.zhui.client2370490.R;

final class PayItemClickListener implements View.OnClickListener
{
	private PayListAdapter adapter;
	private int position;

	PayItemClickListener(PayListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		switch (((PayItem) adapter.items.get(position)).payType)
		{
		case 1:
			// Type 1 starts the request only when PayChecker.check() passes, and it shows no
			// loading dialog first.
			PayChecker checker = new PayChecker(adapter.activity);
			if (checker.check())
			{
				new PayRequestTask(adapter.activity, adapter.activity.request,
				        adapter.context,
				        ((PayItem) adapter.items.get(position)).payType)
				        .execute();
			}
			break;
		case 2:
			ProgressDialog progressDialog = ProgressDialog
			        .show(adapter.activity, "", adapter.activity
			                .getString(R.string.txtprop_your_request));
			// Type 2 always shows a progress dialog and registers it with the activity before the
			// request begins.
			PaylistActivity.setLoadingDialog(adapter.activity, progressDialog);
			new PayRequestTask(adapter.activity, adapter.activity.request,
			        adapter.context,
			        ((PayItem) adapter.items.get(position)).payType).execute();
			break;
		}
	}
}
