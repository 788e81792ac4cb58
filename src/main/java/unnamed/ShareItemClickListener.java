/*
 * Reacts to a tap in the share list. If the item's type is 1 or 2, wxApi is present and its app is
 * not installed, a message is shown and nothing is sent. Otherwise a new LoadingDialog is stored
 * on the activity and shown, and a ShareRequestRunnable for that position runs on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2370490.MyApplication;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.ShareActivity;

/**
 * 列表项点击响应类
 */
public final class ShareItemClickListener implements AdapterView.OnItemClickListener{
	/**
	 * 对应的窗体类
	 */
	final ShareActivity activity;
	/**
	 * 构造器
	 * @param activity 对应的窗体类
	 */
	public ShareItemClickListener(ShareActivity activity){
		super();
		this.activity = activity;
	}
	/**
	 * 分享列表项的点击事件监听方法
	 */
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id){
		//如果选择的是需要微信的分享类型（1或2），而微信接口存在但未安装微信
		if((((ShareItem) ShareActivity.getShareItems(this.activity).get(position)).type == 1 || ((ShareItem) ShareActivity.getShareItems(this.activity).get(position)).type == 2) && MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()){
			//弹出消息提示框
			ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.weixin_not_surpport));
		}else{
			//打开进入等待窗口
			ShareActivity.setLoadingDialog(this.activity, LoadingDialog.create(this.activity));
			// The dialog is shown before the thread starts, and ShareRequestRunnable dismisses
			// this same stored dialog on success or on an exception.
			ShareActivity.getLoadingDialog(this.activity).show();
			//向服务器发送分享请求
			new Thread(new ShareRequestRunnable(this, position)).start();
		}
	}
}
