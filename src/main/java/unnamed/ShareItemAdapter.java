package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.ShareActivity;

import java.util.List;

/**
 * 分享列表项适配器
 */
public final class ShareItemAdapter extends BaseAdapter{
	/**
	 * 对应的主窗体
	 */
	private ShareActivity activity;
	/**
	 * 环境对象
	 */
	private Context context;
	/**
	 * 列表项目
	 */
	private List items;
	/**
	 * 布局加载器
	 */
	private LayoutInflater inflater;
	/**
	 * 构造器
	 * @param activity 对应的主窗体
	 * @param context 环境对象
	 * @param items 列表项目
	 */
	public ShareItemAdapter(ShareActivity activity, Context context, List items){
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}
	/**
	 * 获取列表项个数
	 * @return int
	 */
	@Override
	public final int getCount(){
		return this.items.size();
	}
	/**
	 * 获取列表项
	 * @param position 位置
	 * @return Object
	 */
	@Override
	public final Object getItem(int position){
		return this.items.get(position);
	}
	/**
	 * 获取列表项的ID
	 * @param position 位置
	 * @return long
	 */
	@Override
	public final long getItemId(int position){
		return position;
	}
	/**
	 * 生成列表行视图
	 * @param position 位置
	 * @param convertView 复用视图
	 * @param parent 父视图
	 * @return 行视图
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent){
		View view;
		ShareItemViewHolder holder;
		if(convertView == null){
			holder = new ShareItemViewHolder(this.activity);
			view = inflater.inflate(R.layout.share_item, null);
			holder.iconView = (ImageView) view.findViewById(R.id.icon);
			holder.titleView = (TextView) view.findViewById(R.id.text);
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (ShareItemViewHolder) view.getTag();
		}
		holder.iconView.setImageResource(((ShareItem) this.items.get(position)).icon);
		holder.titleView.setText(((ShareItem) this.items.get(position)).title);
		return view;
	}
}
