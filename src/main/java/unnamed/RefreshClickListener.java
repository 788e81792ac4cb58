/*
 * Click handler that delegates directly to the ContentShowView's refresh() method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
	private ContentShowView view;
	public RefreshClickListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		view.refresh();			
	}
	
};
