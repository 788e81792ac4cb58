/*
 * Back click handler for a ContentShowView: it calls back() while historyback holds more than one
 * entry, and otherwise finishes the context activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {
	private ContentShowView view;
	public BackClickListener(ContentShowView view) {
		this.view = view;
	}
	@Override
	public void onClick(View v) {
		if(view.historyback.size()>1)
			view.back();
		else
			view.context.finish();
		
	}//end onClick
};
