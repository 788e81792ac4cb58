/*
 * Supplies the rows of the options list. Each OptionItem's label, plus an icon looked up by row
 * position, is bound into a recycled act_selection_item view, and the item's type decides which
 * click listener the row gets. Every listener is built with this adapter and reaches the activity
 * through it. Each row also gets an OptionTouchListener for its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2370490.OptionListActivity;
import cn.zhui.client2370490.R;

import java.util.ArrayList;

/**
 * 选项列表适配器
 */
public final class OptionListAdapter extends BaseAdapter {
    /**
     * This initial list is replaced by the raw list of OptionItem objects passed to the
     * constructor.
     */
    ArrayList items = new ArrayList();
    final OptionListActivity activity;
    
    public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items)
    {
    	this.activity=activity;
        this.items=items;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // The item's type, not its position, is returned as the id, so two items of one type share
        // an id.
        return ((OptionItem)items.get(position)).type;
    }

    /**
     * 重要：创建视图
     * @param position 项目位置
     * @param convertView 转化过的视图
     * @param parent 父亲
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
    	OptionViewHolder holder;

        View view = convertView;
        
        OptionItem item = (OptionItem) items.get(position);
        // A null entry returns convertView unchanged, which may itself be null.
        if (item == null)
        {
            return view;
        }
        else
        {
            // A view without a holder tag is inflated fresh, and its text and icon views are
            // cached in an OptionViewHolder so that later reuse skips findViewById.
            if (view == null || view.getTag() == null)
            {
                holder = new OptionViewHolder(this);
                view = inflater.inflate(R.layout.act_selection_item, null);
               
                holder.text = (android.widget.TextView) view
                        .findViewById(R.id.am_text);
                holder.icon = (android.widget.ImageView)view.findViewById(R.id.am_img);
                
                view.setTag(holder);
            }
            else
            {
                holder = (OptionViewHolder) view.getTag();
            }

            holder.text.setText(item.label);
            
            // The icon is found by resource name from the position, so position 2 uses icon_menu2;
            // the icon follows the row order, not the item type.
            holder.icon.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu" + position));
            
            // Types 1 to 6 each get their own listener; any other type sets no click listener, so
            // a reused view keeps the one it had.
            switch (item.type) {
            case 1:	
            	view.setOnClickListener(new FirstOptionClickListener(this));
            	break;
            case 2:
            	view.setOnClickListener(new LocalSettingsClickListener(this));
            	break;
            case 3:
            	view.setOnClickListener(new UpdateClickListener(this));
            	break;
            case 4:
            	view.setOnClickListener(new ShareLinkClickListener(this));
            	break;
            case 5:
            	view.setOnClickListener(new ManageHolder(this));
            	break;
            case 6:	
            	view.setOnClickListener(new PayOrderClickListener(this));
            	break;	
            }
            
            // A new touch listener is attached on every bind so that it carries the current
            // position.
            view.setOnTouchListener(new OptionTouchListener(this, position));
            // The list's background is set again each time a row is bound.
            activity.listView.setBackgroundResource(R.drawable.recommend_list_background);
            return view;
        }
    }
    
    /**
     * Created in the constructor from the context it is given.
     */
    private LayoutInflater inflater;
}
