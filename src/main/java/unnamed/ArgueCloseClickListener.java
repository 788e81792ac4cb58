/*
 * Closes the complaint screen when its close control is tapped. The listener keeps only the
 * activity it was given and calls finish on it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.WeShopArgueActivity;

/**
 * 关闭按钮点击事件监听
 */
public final class ArgueCloseClickListener implements View.OnClickListener{
	/**
	 * 对应的商品投诉窗体
	 */
	private WeShopArgueActivity activity;
	/**
	 * 构造器
	 * @param activity 对应的商品投诉窗体
	 */
	public ArgueCloseClickListener(WeShopArgueActivity activity){
		super();
		this.activity = activity;
	}
	/**
	 * 监听方法
	 */
	@Override
	public final void onClick(View view){
		//销毁商品投诉窗体
		this.activity.finish();
	}
}
