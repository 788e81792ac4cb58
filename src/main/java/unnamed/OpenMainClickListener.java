/*
 * Returns to the main activity from the image viewer grid. FLAG_ACTIVITY_CLEAR_TOP together with
 * FLAG_ACTIVITY_SINGLE_TOP brings an existing main instance in the task to the front and closes
 * the activities above it, instead of stacking a new copy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2370490.main;

/**
 * 返回主窗体按钮的点击事件监听器
 */
final class OpenMainClickListener implements View.OnClickListener{
	/**
	 * 对应的图片网格的适配器
	 */
	private ImageGridAdapter adapter;
	/**
	 * 构造器
	 * @param adapter 对应的图片网格的适配器
	 */
	OpenMainClickListener(ImageGridAdapter adapter){
		super();
		this.adapter = adapter;
	}
	/**
	 * 监听方法
	 * @param v 被点击的视图
	 */
	@Override
	public final void onClick(View v){
		Intent intent = new Intent(this.adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.context.startActivity(intent);
	}
}
