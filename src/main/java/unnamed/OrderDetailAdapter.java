/*
 * Builds the rows of an order detail list from one OrderListData object. An entry with goods
 * becomes a product row showing its image, an optional remark, the title, subtitle, price and
 * count, plus up to two action buttons. Each button is wired to FirstActionClickListener or
 * SecondActionClickListener, and a tap on the row itself dispatches the entry's own action. An
 * entry without goods becomes a summary row, which shows the receiver and the order message and
 * cost taken from the data object itself rather than from the entry.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter {
	/**
	 * The field is package-visible because the click listeners created below dispatch their
	 * actions through this activity.
	 */
	BaseActivity activity;

	private LayoutInflater inflater;

	private OrderListData data;

	public OrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity activity,
			OrderListData data) {
		this.activity = activity;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this gives the
		// same inflater that LayoutInflater.from(activity) returns.
		this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
		this.data = data;
	}

	public final int getCount() {
		return data.items.size();
	}

	public final Object getItem(int position) {
		return data.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderItemViewHolder holder;
		OrderItem order = (OrderItem) data.items.get(position);
		// A null entry binds nothing, and convertView is returned as given.
		if (order == null) {
			return convertView;
		}
		if (order.goods != null) {
			if ((convertView == null) || (convertView.getTag() == null)) {
				OrderItemViewHolder viewHolder = new OrderItemViewHolder(this);
				convertView = this.inflater.inflate(R.layout.weshop_order_detail_item, null);
				viewHolder.image = (ImageView) convertView.findViewById(R.id.item_thumb);
				viewHolder.remark = (TextView) convertView.findViewById(R.id.item_name);
				viewHolder.title = (TextView) convertView.findViewById(R.id.item_title);
				viewHolder.subtitle = (TextView) convertView.findViewById(R.id.item_subtitle);
				viewHolder.price = (TextView) convertView.findViewById(R.id.order_price);
				viewHolder.quantity = (TextView) convertView.findViewById(R.id.item_number);
				viewHolder.firstAction = (TextView) convertView.findViewById(R.id.order_action_first);
				viewHolder.secondAction = (TextView) convertView.findViewById(R.id.order_action_opt);
				holder = viewHolder;
			} else {
				holder = (OrderItemViewHolder) convertView.getTag();
			}
			this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, order.imageUrl, 0, 0), holder.image, this.activity.defaultImage, 0, 0, null, 0);
			// A null or empty remark hides its view with GONE, so the row collapses with no blank
			// line left where the remark would be.
			if ((order.remark == null) || (order.remark.equals(""))) {
			    holder.remark.setVisibility(View.GONE);
			} else {
			    holder.remark.setVisibility(View.VISIBLE);
			    holder.remark.setText(order.remark);
			}
			holder.title.setText(order.title);
			holder.subtitle.setText(order.subtitle);
			holder.price.setText(order.price.format());
			// The count follows the localized order_number label text directly, with no separator
			// added here.
			holder.quantity.setText(this.activity.getString(R.string.order_number) + order.count);
			// A button shows only when the action list has a non-null entry at its index. For
			// example, a one-element list shows the first button and hides the second.
			if (order.actions != null) {
			    if ((order.actions.size() > 0) && (order.actions.get(0) != null)) {
			        holder.firstAction.setVisibility(View.VISIBLE);
			        holder.firstAction.setText(((ActionItem) order.actions.get(0)).title);
			        // Types 244 and 245 get one background and a color resource. Every other type
			        // gets the other background with white text.
			        if ((((ActionItem) order.actions.get(0)).actionType == 244) || (((ActionItem) order.actions.get(0)).actionType == 245)) {
			            holder.firstAction.setBackgroundResource(R.drawable.order_action_light);
			            holder.firstAction.setTextColor(this.activity.getResources().getColor(2131230756));
			        } else {
			            holder.firstAction.setBackgroundResource(R.drawable.order_action_dark);
			            holder.firstAction.setTextColor(Color.WHITE);
			        }
			        // A new listener on each bind captures this order, so the button acts on
			        // whichever order the row shows now.
			        holder.firstAction.setOnClickListener(new FirstActionClickListener(this, order));
			    } else {
			        holder.firstAction.setVisibility(View.GONE);
			    }
			    if ((order.actions.size() > 1) && (order.actions.get(1) != null)) {
			        holder.secondAction.setVisibility(View.VISIBLE);
			        holder.secondAction.setText(((ActionItem) order.actions.get(1)).title);
			        if ((((ActionItem) order.actions.get(1)).actionType == 244) || (((ActionItem) order.actions.get(1)).actionType == 245)) {
			            holder.secondAction.setBackgroundResource(R.drawable.order_action_light);
			            holder.secondAction.setTextColor(this.activity.getResources().getColor(2131230756));
			        } else {
			            holder.secondAction.setBackgroundResource(R.drawable.order_action_dark);
			            holder.secondAction.setTextColor(Color.WHITE);
			        }
			        // Types 244 and 245 are styled the same way as on the first button, with the
			        // light background and the color resource.
			        holder.secondAction.setOnClickListener(new SecondActionClickListener(this, order));
			    } else {
			        holder.secondAction.setVisibility(View.GONE);
			    }
			} else {
			    // Without an action list, both buttons are hidden so that a reused row does not
			    // keep buttons from an earlier order.
			    holder.firstAction.setVisibility(View.GONE);
			    holder.secondAction.setVisibility(View.GONE);
			}
			// A tap anywhere else on the product row dispatches the order's own action instead of
			// a button's action.
			convertView.setOnClickListener(new OrderItemClickListener(this, order));
		} else {
			// This branch fills the summary layout for an entry whose goods are null.
			OrderSummaryViewHolder viewHolder = null;
			if ((convertView == null) || (convertView.getTag() == null)) {
				viewHolder = new OrderSummaryViewHolder(this);
				convertView = this.inflater.inflate(R.layout.weshop_order_detail_footer_standard, null);
				viewHolder.receiverView = (TextView) convertView.findViewById(R.id.order_opt_name);
				viewHolder.phoneView = (TextView) convertView.findViewById(R.id.order_opt_phone);
				viewHolder.addressView = (TextView) convertView.findViewById(R.id.order_opt_address);
				viewHolder.countView = (TextView) convertView.findViewById(R.id.order_message);
				viewHolder.totalView = (TextView) convertView.findViewById(R.id.order_cost);
			} else {
				viewHolder = (OrderSummaryViewHolder) convertView.getTag();
			}
			// These values come from the shared data and not from the entry, so every entry
			// without goods shows the same receiver and totals.
			viewHolder.receiverView.setText(this.data.receiver.name);
			viewHolder.phoneView.setText(this.data.receiver.phone);
			viewHolder.addressView.setText(this.data.receiver.address);
			viewHolder.countView.setText(this.data.summary.message);
			viewHolder.totalView.setText(this.data.summary.cost);
		}
		return convertView;
	}
}
