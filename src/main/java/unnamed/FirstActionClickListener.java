package unnamed;

import android.view.View;

final class FirstActionClickListener implements View.OnClickListener {
	private OrderDetailAdapter adapter;

	private OrderItem item;

	FirstActionClickListener(OrderDetailAdapter adapter,
			OrderItem order) {
		this.adapter = adapter;
		this.item = order;
	}

	/**
	 * For type 235 the current screen's FilterType is appended to the action's params, or 0 when
	 * absent. For example, current "a=1&FilterType=3b" adds "&FilterType=3", and a trailing
	 * "FilterType=" adds "&FilterType=".
	 */
	public final void onClick(View v) {
        ActionItem ai = (ActionItem) item.actions.get(0);
        if (((ActionItem) item.actions.get(0)).actionType == 235) {
            // A copy is sent, so the order's own action keeps its params for the next tap.
            ai = ai.copy();
            String currentParams = adapter.activity.currentAction.params;
            int offset = currentParams.indexOf("FilterType=");
            if (offset >= 0) {
                // take the single-character value that follows "FilterType="
                int start = offset + "FilterType=".length();
                ai.params = ((ActionItem) item.actions.get(0)).params + "&FilterType=" + currentParams.substring(start, Math.min(start + 1, currentParams.length()));
            } else {
                ai.params = ((ActionItem) item.actions.get(0)).params + "&FilterType=0";
            }
        }
        ActionDispatcher.dispatch(adapter.activity, ai, null);
    }
}
