/*
 * Shows the complaint screen's progress dialog on the UI thread. It then runs an ArgueSubmitter,
 * built around this listener, on a new thread so the submission work stays out of the click
 * handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.WeShopArgueActivity;

/**
 * 商品投诉的提交监听类，接收用户点击事件，并在后台线程中提交
 */
public final class ArgueSubmitClickListener implements View.OnClickListener{
	/**
	 * 对应的商品投诉主窗体
	 */
	final WeShopArgueActivity activity;
	/**
	 * 构造器
	 * @param activity 商品投诉窗体
	 */
	public ArgueSubmitClickListener(WeShopArgueActivity activity){
		super();
		this.activity = activity;
	}
	/**
	 * 监听处理方法
	 */
	@Override
	public final void onClick(View view){
		//显示进度条
		WeShopArgueActivity.getProgressDialog(this.activity).show();
		//启动提交线程
		Thread thread = new Thread(new ArgueSubmitter(this));
		thread.start();
	}
}
