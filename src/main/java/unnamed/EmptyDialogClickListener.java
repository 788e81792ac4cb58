/*
 * A dialog button listener that does nothing, so pressing the button only closes the dialog. The
 * ShareActivity argument is accepted but not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.ShareActivity;

/**
 * 空白点击类
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener{
	/**
	 * 构造器
	 * @param activity 窗体
	 */
	public EmptyDialogClickListener(ShareActivity activity){
		super();
	}
	/**
	 * 对话框按钮的点击事件监听方法，不做任何处理
	 */
	@Override
	public final void onClick(DialogInterface dialog, int id){
	}
}
