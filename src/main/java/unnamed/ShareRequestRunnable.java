/*
 * Sends the share request for the chosen row and routes the reply. If the busy flag on
 * ShareActivity is already set, the run does nothing. The request URL carries the action item id,
 * the title, the share type, the image URL and the description, all taken from the activity. On
 * success it opens BaseActivity with a new ActionItem of action type 3, the returned data and the
 * share type, then dismisses the loading dialog and finishes the share screen. On failure or an
 * exception it clears the busy flag and posts a message runnable to the activity's handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.ShareActivity;

import java.net.URLEncoder;

/**
 * 向服务器发送分享请求的线程
 */
final class ShareRequestRunnable implements Runnable{
	/**
	 * 对应的分享列表项的点击监听
	 */
	final ShareItemClickListener itemClickListener;
	/**
	 * 位置
	 */
	private int position;
	/**
	 * 构造器
	 * @param itemClickListener 分享列表项的点击监听
	 * @param position 位置
	 */
	ShareRequestRunnable(ShareItemClickListener itemClickListener, int position){
		super();
		this.itemClickListener = itemClickListener;
		this.position = position;
	}
	/**
	 * 发送分享请求到服务器的线程
	 */
	@Override
	public final void run(){
		try{
			if(!ShareActivity.isBusy(this.itemClickListener.activity)){
				//设置繁忙
				ShareActivity.setBusy(this.itemClickListener.activity, true);
				//发送http请求
				String weixinurl = AppConfig.getBaseUrl(this.itemClickListener.activity.getBaseContext(), "") + "/content/share2aiidnew." + AppConfig.pageExtension + "?ActionItem=" + URLEncoder.encode(ShareActivity.getActionItem(this.itemClickListener.activity).getId()) + "&title=" + URLEncoder.encode(ShareActivity.getShareTitle(this.itemClickListener.activity)) + "&sharetype=" + ((ShareItem) ShareActivity.getShareItems(this.itemClickListener.activity).get(position)).type + "&imgurl=" + URLEncoder.encode(ShareActivity.getImageUrl(this.itemClickListener.activity)) + "&description=" + URLEncoder.encode(ShareActivity.getDescription(this.itemClickListener.activity)) + AppConfig.getSessionParams(this.itemClickListener.activity.getBaseContext());
				ActionData actionData = new ActionData(HttpClient.get(this.itemClickListener.activity.getBaseContext(), weixinurl, 0, true, false));
				ShareActivity.setActionData(this.itemClickListener.activity, actionData);
				// The busy flag stays set on success, because the share screen is finished right
				// after.
				if(ShareActivity.getActionData(this.itemClickListener.activity).status.success){
					Intent intent = new Intent(this.itemClickListener.activity.getBaseContext(), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.actionType = 3;
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ApiFormShowList", ShareActivity.getActionData(this.itemClickListener.activity));
					intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(this.itemClickListener.activity).get(position)).type);
					this.itemClickListener.activity.startActivity(intent);
					//关闭进入等待窗口
					ShareActivity.getLoadingDialog(this.itemClickListener.activity).dismiss();
					//销毁当前窗口
					this.itemClickListener.activity.finish();
				//如果操作失败
				}else{
					//解除繁忙
					ShareActivity.setBusy(this.itemClickListener.activity, false);
					//显示服务器返回的消息
					ShareActivity.getHandler(this.itemClickListener.activity).post(new ShareRefusedRunnable(this));
				}
			}
		}catch(Exception exception){
			//关闭等待进入窗口
			ShareActivity.getLoadingDialog(this.itemClickListener.activity).dismiss();
			//解除繁忙状态
			ShareActivity.setBusy(this.itemClickListener.activity, false);
			//显示错误信息
			ShareActivity.getHandler(this.itemClickListener.activity).post(new ShareErrorRunnable(this, exception));
			// The catch also covers failures while building the URL or parsing the reply, and it
			// clears the busy flag so another row can be tried.
			exception.printStackTrace();
		}
	}
}
