/*
 * Click handler for a shake result: it always dispatches the first action of the view's stored
 * shake result, so that action list must not be empty when clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.CShakeView;

final class ShakeItemClickListener implements View.OnClickListener {
	
	private ShakeViewHolder owner;

	ShakeItemClickListener(ShakeViewHolder owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(CShakeView.getHostActivity(owner.shakeView), (ActionItem) CShakeView.getShakeResult(owner.shakeView).actions.get(0),null);
	}
}
