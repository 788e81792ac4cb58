/*
 * Click handler that delegates straight to the ContentShowView's forward() method and adds no
 * checks of its own.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
	private ContentShowView view;
	public ForwardClickListener(ContentShowView view) {
		this.view = view;
	}
	@Override
	public void onClick(View v) {
		view.forward();		
	}
	
};
