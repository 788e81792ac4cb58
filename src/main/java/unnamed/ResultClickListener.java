/*
 * On a tap, if the holder still has items, dispatches the first ActionItem. Before that it cancels
 * the pending timeout task and hides the progress view, so the timeout cannot also dispatch.
 * Afterwards it counts down the latch returned by PhoneGap.getLatch().
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.PhoneGap;

/**
 * 自动调度的选择栏目点击事件监听器
 */
final class ResultClickListener implements View.OnClickListener{
	/**
	 * 对应的封装数据类
	 */
	private AdImageTask holder;
	/**
	 * 构造器
	 * @param holder 对应的封装数据类
	 */
	ResultClickListener(AdImageTask holder){
		super();
		this.holder = holder;
	}
	/**
	 * 监听方法
	 * @param view 被点击的视图
	 */
	@Override
	public final void onClick(View view){
		//如果此时还有等待调度的项目
		if(this.holder.items.size() > 0){
			//清空超时任务，以防止超时时栏目调度
			this.holder.activity.handler.removeCallbacks(PhoneGap.getTimeoutTask(this.holder.activity));
			PhoneGap.getProgressView(this.holder.activity).setVisibility(View.GONE);
			//处理用户点击的栏目项
			ActionDispatcher.dispatch(this.holder.activity, (ActionItem)this.holder.items.get(0), null);
			//解锁闭锁
			PhoneGap.getLatch().countDown();
		}
	}
}
