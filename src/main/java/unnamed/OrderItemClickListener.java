/*
 * A row click listener from OrderDetailAdapter that dispatches the bound order's own action
 * through the adapter's activity, without changing its params.
 */
package unnamed;

import android.view.View;

final class OrderItemClickListener implements View.OnClickListener {
	private OrderDetailAdapter adapter;

	private OrderItem item;

	OrderItemClickListener(OrderDetailAdapter adapter,
			OrderItem order) {
		this.adapter = adapter;
		this.item = order;
	}

	public final void onClick(View v) {
		ActionDispatcher.dispatch(this.adapter.activity, this.item.action, null);
	}
}
