package unnamed;

import cn.zhui.client2370490.ShareActivity;

/**
 * 分享选择的列表项类
 */
public final class ShareItem{
	/**
	 * 列表项图标
	 */
	Integer icon;
	/**
	 * 列表项标题
	 */
	String title;
	/**
	 * 分享的类型
	 */
	int type;
	/**
	 * 构造器
	 * @param activity 对应的主窗体
	 * @param icon 列表项图标
	 * @param title 标题
	 * @param type 类型
	 */
	public ShareItem(ShareActivity activity, Integer icon, String title, int type){
		super();
		this.icon = icon;
		this.title = title;
		this.type = type;
	}
}
