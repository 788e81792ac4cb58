/*
 * Posted to the share screen's handler after a share request throws. It shows the exception's
 * message through ShareActivity.showMessage, reaching the activity through the request's
 * itemClickListener.
 */
package unnamed;

import cn.zhui.client2370490.ShareActivity;

/**
 * 分享错误处理线程
 */
final class ShareErrorRunnable implements Runnable{
	/**
	 * 分享请求发送线程
	 */
	private ShareRequestRunnable requestRunnable;
	/**
	 * 对应的异常对象
	 */
	private Exception error;
	/**
	 * 构造器
	 * @param requestRunnable 分享请求发送线程
	 * @param error 异常对象
	 */
	ShareErrorRunnable(ShareRequestRunnable requestRunnable, Exception error){
		super();
		this.requestRunnable = requestRunnable;
		this.error = error;
	}
	/**
	 * 显示错误消息
	 */
	@Override
	public final void run(){
		ShareActivity.showMessage(this.requestRunnable.itemClickListener.activity, this.requestRunnable.itemClickListener.activity, this.error.getMessage());
	}
}
