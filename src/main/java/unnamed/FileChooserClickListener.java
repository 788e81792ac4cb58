/*
 * Opens FileListActivity to pick a file for an ActionView, passing isExtends true and request code
 * 3, which arrives in the activity's result callback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2370490.FileListActivity;
import cn.zhui.client2370490.view.ActionView;

public final class FileChooserClickListener implements View.OnClickListener
{
	private ActionView view;
	
	public FileChooserClickListener(ActionView view)
	{
		this.view=view;
	}
	
	public final void onClick(View v)
	{//选取图片就用我们提供的文件选择器了
		Intent it = new Intent(v.getContext(), FileListActivity.class);
		it.putExtra("isExtends", true);
		ActionView.getActivity(view).startActivityForResult(it, 3);
	}
}
