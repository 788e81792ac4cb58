/*
 * Click handler that starts ShareActivity, passing the given ActionItem under "ActionItem" and the
 * page title from PageInfo under "Title".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2370490.ShareActivity;
import cn.zhui.client2370490.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener {
	private ContentShowView view;
	private ActionItem item;
	private PageInfo info;
	public ShareClickListener(ContentShowView view, ActionItem item,PageInfo info) {
		this.view = view;
		this.item = item;
		this.info = info;
	}
	@Override
	public void onClick(View v) {
		Intent it=new Intent(view.context,ShareActivity.class);
		// putExtra accepts this object only as a Serializable or Parcelable, so ActionItem must
		// stay one of those.
		it.putExtra("ActionItem", item);
		it.putExtra("Title", info.title);
		view.context.startActivity(it);

	}//end onClick
};
