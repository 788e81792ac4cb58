/*
 * List adapter over PaylistActivity's payItems. Each row shows the item's label and a drawable
 * looked up by pay type, and clicking a row passes its position to PayItemClickListener. The
 * adapter keeps the list object it found at construction, so if activity.payItems is later
 * replaced, the adapter does not see the new list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.PaylistActivity;
import cn.zhui.client2370490.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter
{
	final PaylistActivity activity;
	ArrayList items;
	Context context;
	private LayoutInflater inflater;

	public PayListAdapter(PaylistActivity activity, Context context)
	{
		super();
		this.activity = activity;
		this.items = activity.payItems;
		this.context = context;
		inflater = (LayoutInflater) this.context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int idx)
	{
		return items.get(idx);
	}

	@Override
	public final long getItemId(int idx)
	{
		return idx;
	}

	@Override
	public final View getView(int idx, View convertView, ViewGroup parent)
	{
		View view = inflater.inflate(R.layout.paylist_item, null);
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		String packageName = activity.getPackageName();
		TextView label = (TextView) view.findViewById(R.id.label);
		String payType = ((PayItem) items.get(idx)).payType + "";
		// The drawable name is "paylogo_" followed by the type, so type 2 gives paylogo_2.
		// getIdentifier returns 0 when no such drawable exists.
		int resId = activity.getResources().getIdentifier("paylogo_" + payType,
		        "drawable", packageName);
		icon.setImageResource(resId);
		label.setText(((PayItem) items.get(idx)).label);
		view.setOnClickListener(new PayItemClickListener(this, idx));
		return view;
	}
}
