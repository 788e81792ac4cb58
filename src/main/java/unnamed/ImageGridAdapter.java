/*
 * Feeds the image viewer's grid of action cells. Each list entry is an ActionItem whose kind picks
 * the cell's icon, label and click listener. Kind 100 gets a return-to-main cell with
 * OpenMainClickListener, and kind 105 gets a download cell with DownloadClickListener. Any other
 * kind gets the layout but keeps whatever icon, label and listener the view already had. The
 * activity and context fields are package-visible because those two listeners read them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.ImageViewerActivity;
import cn.zhui.client2370490.R;

import java.util.ArrayList;

/**
 * 图片查看窗口中网格项的显示适配器
 */
public final class ImageGridAdapter extends BaseAdapter{
	/**
	 * 对应的主窗体
	 */
	final ImageViewerActivity activity;
	/**
	 * 适配器的环境对象
	 */
	Context context;
	/**
	 * 操作项列表
	 */
	private ArrayList items;
	/**
	 * 布局加载器
	 */
	private LayoutInflater inflater;
	/**
	 * 构造器
	 * @param activity 主窗体
	 * @param context 环境对象
	 * @param items 操作项列表
	 */
	public ImageGridAdapter(ImageViewerActivity activity, Context context, ArrayList items){
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		// The inflater is taken from the given context once and reused for every cell.
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	/**
	 * 获取当前适配器中元素的数量
	 * @return 元素数量
	 */
	@Override
	public final int getCount(){
		return this.items.size();
	}
	/**
	 * 通过位置获取列表中的对应项
	 * @param position 对应的位置
	 * @return 对象项
	 */
	@Override
	public final Object getItem(int position){
		return this.items.get(position);
	}
	/**
	 * 通过位置获取对应的id值
	 * @param position 对应位置 
	 * @return id值
	 */
	@Override
	public final long getItemId(int position){
		// The position doubles as the id, so ids match items only while the list is unchanged.
		return position;
	}
	/**
	 * 获取列表项的显示视图
	 * @param position 当前列表项的位置
	 * @param convertView 当前的复用视图
	 * @param parent 父视图
	 * @return 列表项显示的视图
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent){
		View view;
		ItemViewHolder holder;
		// A recycled view is reused only when its tag is an ItemViewHolder. Otherwise a fresh cell
		// is inflated and its holder is stored as the tag for later reuse.
		if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ItemViewHolder)){
			holder = new ItemViewHolder(this);
			view = this.inflater.inflate(R.layout.image_viewer_item, null);
			holder.imageView = (ImageView) view.findViewById(R.id.imageview);
			holder.textView = (TextView) view.findViewById(R.id.textview);
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (ItemViewHolder) view.getTag();
		}
		switch(((ActionItem)this.items.get(position)).kind){
			/**
			 * 返回主窗体按钮
			 */
			case 100: 
				holder.imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.application_exit));
				holder.textView.setText(this.activity.getResources().getString(R.string.back_main));
				// A new listener is set on every call, so a recycled cell of kind 100 or 105 is
				// always rebound to the action of its current item.
				view.setOnClickListener(new OpenMainClickListener(this));
				break;
			/**
			 * 图片下载按钮
			 */
			case 105:
				holder.imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.picture_download));
				holder.textView.setText(this.activity.getResources().getString(R.string.download_picture));
				view.setOnClickListener(new DownloadClickListener(this));
				break;
		}
		return view;
	}
}
