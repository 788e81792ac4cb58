/*
 * Adapts the bottom module list to grid cells, reusing inflated cells through a GridViewHolder
 * stored as the view tag. Each position but the last shows a remote icon sized to screen density
 * plus its title, and dispatches its ActionItem on click. The last position is always drawn as the
 * More option, which opens the options screen.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.main;

import java.util.ArrayList;

public final class GridAdapter extends BaseAdapter
{
	final main activity;
	
	Context context;
	private LayoutInflater inflater;
	private ArrayList items;

	public GridAdapter(main activity, Context context, ArrayList items)
	{
		this.activity=activity;
		this.context = context;
		
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount()
	{
		return items.size();
	}

	public Object getItem(int position)
	{
		return items.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ActionItem item = (ActionItem) items.get(position);

		View view = convertView;
		GridViewHolder holder;

		// A recycled view is reused only if its tag is a GridViewHolder; a null tag or another tag
		// type gets a freshly inflated cell.
		if (convertView == null || convertView.getTag() == null ||!(convertView.getTag() instanceof GridViewHolder))
		{
			
			holder = new GridViewHolder(this);

			view = inflater.inflate(R.layout.gridcell, null);

			holder.icon = (ImageView) view.findViewById(R.id.gridcell_imageview);
		    holder.text = (TextView) view.findViewById(R.id.gridcell_textview);
	 
		    view.setTag(holder);

		}
		else
		{
			holder = (GridViewHolder) convertView.getTag();
		}
		// 假设最后一个是更多选项
		if (position != items.size() - 1)
		{// 初始化最后一个以外的图
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			
			String url=item.iconUrl;
			
			// Icon URLs are expected to contain "32x32", and density decides the replacement: 1.5
			// turns "a_32x32.png" into "a_96x96.png". Densities that match none of these exact
			// values, such as 3.0, fall back to 64x64.
			if (metrics.density ==0.75 )
			{
				url=url.replace("32x32", "48x48");
			}
			else if (metrics.density ==1 )
			{
				url=url.replace("32x32", "64x64");
			}
			else if (metrics.density ==1.5)
			{
				url=url.replace("32x32", "96x96");
			}
			else if (metrics.density ==2)
			{
				url=url.replace("32x32", "128x128");
			}
			else 
			{
				url=url.replace("32x32", "64x64");
			}
			activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, url,0,0),
					holder.icon, null, 0, 0, null,0);
		
			holder.text.setText(item.title);
 
			view.setOnClickListener(new GridItemClickListener(this,item));
		}
		else
		{// 更多选项
			// Reached only for the final position, so the caller must append a placeholder item
			// for the More cell; an empty list draws no cells at all.
			holder.icon.setImageResource(R.drawable.moreoption);
			 
			holder.text.setText(
					activity.getResources().getString(R.string.more_options));
		 
			view.setOnClickListener(new MoreClickListener(this));
		}
		
		return view;
	}
}
