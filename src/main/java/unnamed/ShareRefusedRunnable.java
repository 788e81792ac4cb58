/*
 * Reaches the share screen through the request runnable and its item click listener, then shows
 * the server's refusal there.
 */
package unnamed;

import cn.zhui.client2370490.ShareActivity;

/**
 * 分享请求未成功时显示服务器返回消息的线程
 */
final class ShareRefusedRunnable implements Runnable{
	/**
	 * 对应的分享请求发送线程
	 */
	private ShareRequestRunnable requestRunnable;
	/**
	 * 构造器
	 * @param requestRunnable 对应的分享请求发送线程
	 */
	ShareRefusedRunnable(ShareRequestRunnable requestRunnable){
		super();
		this.requestRunnable = requestRunnable;
	}
	/**
	 * 显示服务器返回的消息
	 */
	@Override
	public final void run(){
		// The same activity is passed as both arguments, and the message is read from its stored
		// action data's status.
		ShareActivity.showMessage(this.requestRunnable.itemClickListener.activity, this.requestRunnable.itemClickListener.activity, ShareActivity.getActionData(this.requestRunnable.itemClickListener.activity).status.message);
	}
}
