/*
 * Holds the icon and title views of one share row, so ShareItemAdapter can refill a recycled row
 * without looking the views up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.ShareActivity;

/**
 * 分享项视图的封装类，用于高效的获取视图中的子视图
 */
public final class ShareItemViewHolder{
	/**
	 * 列表项图标
	 */
	ImageView iconView;
	/**
	 * 列表项标题
	 */
	TextView titleView;
	/**
	 * 构造器
	 * @param activity 对应的主窗体
	 */
	ShareItemViewHolder (ShareActivity activity){
		super();
	}
}
