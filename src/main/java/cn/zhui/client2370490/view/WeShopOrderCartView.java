/*
 * Builds the order screen for one cart. A thread fetches the cart's shops and products as JSON and
 * posts the reply to the main thread, where show turns it into list rows. Each shop contributes
 * one row per product, each with a CartAmountEntry holding its amount, followed by a summary row.
 * The amount entries and the shops' freight rows live in the two public maps, keyed by running
 * product index and by shop index. updateTotals recomputes each shop's goods total from those
 * entries and shifts the order total by the change, so amounts added through addToOrderTotal are
 * kept.
 */
package cn.zhui.client2370490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.CartAmountEntry;
import unnamed.CartItemFee;
import unnamed.ContentResult;
import unnamed.DialogDismissListener2;
import unnamed.HttpClient;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartItem;
import unnamed.OrderCartReceiverListener;
import unnamed.OrderSubmitResult;
import unnamed.ReceiverAddressList;

/**
 * The order of a cart (type 15003, sourceId the cart): its products by shop with their amounts,
 * each shop's goods total and freight, the receiver, and the order total.
 */
public class WeShopOrderCartView extends LinearLayout {
	public static final int TYPE = 15003;

	/** Each shop's freight rows (CartItemFee), by the shop's index. */
	public final HashMap itemGroups = new HashMap();
	/** The amount typed for each product row, by the row's index among the products. */
	public final HashMap amountEntries = new HashMap();

	private final BaseActivity activity;
	private final String cartId;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final ListView list;
	private final TextView addReceiverView;
	private final TextView receiverInfoView;
	private final TextView receiverPhoneView;
	private final TextView totalPriceView;
	private String currencySymbol = "";
	private long receiverId;
	private int feeReceiverId;
	/**
	 * Goods total at the last updateTotals call. The next call adds only the difference to
	 * orderTotal.
	 */
	private double goodsTotal;
	/**
	 * Goods plus whatever has been added through addToOrderTotal or set through setOrderTotal.
	 */
	private double orderTotal;
	private final ArrayList rows = new ArrayList();
	private OrderCartAdapter adapter;

	public WeShopOrderCartView(final BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.cartId = item.sourceId;
		setOrientation(VERTICAL);
		OnClickListener chooseReceiver = new OnClickListener() {
			public void onClick(View v) {
				chooseReceiver();
			}
		};
		addReceiverView = text(activity.getString(R.string.order_add_receiver));
		receiverInfoView = text("");
		receiverPhoneView = text("");
		// All three receiver views open the same receiver chooser, whichever of them is showing.
		for (TextView t : new TextView[] { addReceiverView, receiverInfoView, receiverPhoneView }) {
			t.setOnClickListener(chooseReceiver);
		}
		// Name and phone stay hidden, leaving only the add-receiver prompt, until a receiver is
		// known.
		receiverInfoView.setVisibility(GONE);
		receiverPhoneView.setVisibility(GONE);
		list = new ListView(activity);
		// text() adds views in call order. That puts the receiver views on top, this list filling
		// the middle with its weight, and the total view at the bottom.
		addView(list, new LayoutParams(-1, 0, 1f));
		totalPriceView = text("");
		new Thread() {
			public void run() {
				try {
					final JSONObject o = new JSONObject(HttpClient.get(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartList."
							+ AppConfig.pageExtension + "?cartId=" + cartId + AppConfig.getCommonParams(activity), 0, true, false));
					// The JSON is parsed off the main thread, but rows and views are built only in
					// show, on the main thread.
					uiHandler.post(new Runnable() {
						public void run() {
							show(o);
						}
					});
				} catch (Exception e) {
					// A failed request or an unparsable reply is reported from this thread, and no
					// rows are built.
					ActionDispatcher.showError(activity, e.getMessage(), null);
				}
			}
		}.start();
	}

	private TextView text(String s) {
		TextView t = new TextView(activity);
		t.setText(s);
		addView(t);
		return t;
	}

	private void show(JSONObject o) {
		ContentResult status = new ContentResult(o.optJSONObject("status"));
		if (!status.success) {
			// On a failed status nothing is built, so the list keeps no adapter.
			showErrorDialog(this, activity, status.message);
			return;
		}
		currencySymbol = o.optString("currencySymbol");
		JSONArray shops = o.optJSONArray("shops");
		// A missing shops array gives an empty list rather than an error.
		for (int g = 0; shops != null && g < shops.length(); g++) {
			JSONObject shop = shops.optJSONObject(g);
			JSONArray items = shop.optJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				JSONObject p = items.optJSONObject(i);
				OrderCartItem row = new OrderCartItem();
				row.title = p.optString("title");
				row.price = p.optDouble("price");
				row.cartItemId = p.optInt("cartItemId");
				rows.add(row);
				CartAmountEntry entry = new CartAmountEntry(this);
				entry.itemId = row.cartItemId;
				entry.value = String.valueOf(p.optInt("quantity"));
				// Keyed by the number of entries so far, which is the product's position among all
				// product rows across shops. updateTotals depends on this order matching the order
				// of product rows in rows.
				amountEntries.put(Integer.valueOf(amountEntries.size()), entry);
			}
			CartItemFee fee = new CartItemFee(this);
			fee.itemId = shop.optInt("id");
			fee.feeText = activity.getString(R.string.order_freight);
			// Freight is unknown until a receiver is chosen, so the shop's fee row shows the
			// choose-receiver prompt in its place.
			fee.feeValue = activity.getString(R.string.order_choose_receiver);
			ArrayList fees = new ArrayList();
			fees.add(fee);
			itemGroups.put(Integer.valueOf(g), fees);
			// The summary row never gets a title here. updateTotals treats a row without a title
			// as the close of a shop.
			OrderCartItem sum = new OrderCartItem();
			sum.name = shop.optString("name");
			sum.unit = items.length();
			sum.label = activity.getString(R.string.order_goods_total);
			sum.hasExtra = true;
			// extraId is the shop index g, the same key the shop's fee rows have in itemGroups.
			sum.extraId = g;
			sum.noteText = shop.optString("note");
			// The flags hold the text lengths, so they are 0 when the shop sent no note or tag.
			sum.noteFlag = sum.noteText.length();
			sum.tagText = shop.optString("tag");
			sum.tagFlag = sum.tagText.length();
			rows.add(sum);
		}
		adapter = new OrderCartAdapter(this, rows, activity);
		list.setAdapter(adapter);
		// Receiver results now reach OrderCartReceiverListener with this adapter. This view
		// registers no listener unless a load has succeeded.
		activity.activityResultListener = new OrderCartReceiverListener(this, adapter);
		updateTotals();
	}

	/** Sums each shop's goods at their amounts, and moves the order total (freight included) by the change. */
	public void updateTotals() {
		double goods = 0;
		double subtotal = 0;
		int product = 0;
		// Product rows add into subtotal until a summary row closes the shop. Example: products at
		// 2.50 x 2 and 10.00 x 1 give the summary "15.00". From goodsTotal 0 and orderTotal 0 the
		// total becomes 15.00, and raising the first amount to 3 moves it by 2.50 to 17.50.
		for (Object o : rows) {
			OrderCartItem row = (OrderCartItem) o;
			if (row.title != null) {
				// product counts product rows in list order, which matches the keys given to the
				// entries in show.
				String amount = ((CartAmountEntry) amountEntries.get(Integer.valueOf(product++))).value;
				// An empty amount counts as zero. Any other text must parse as a whole number, or
				// Long.parseLong throws.
				subtotal += row.price * (amount.length() == 0 ? 0 : Long.parseLong(amount));
			} else {
				row.totalFee = new OrderSubmitResult.Money(String.format("%.2f", subtotal), currencySymbol);
				goods += subtotal;
				subtotal = 0;
			}
		}
		// Shifting by the change only keeps any amount already added to orderTotal on top of the
		// goods.
		orderTotal += goods - goodsTotal;
		goodsTotal = goods;
		totalPriceView.setText(currencySymbol + String.format("%.2f", orderTotal));
		adapter.notifyDataSetChanged();
	}

	/** The amount that a product row shows. */
	public String amountOf(int cartItemId) {
		// Linear search by cart item id. Returns "" when no entry has that id.
		for (Object entry : amountEntries.values()) {
			if (((CartAmountEntry) entry).itemId == cartItemId) {
				return ((CartAmountEntry) entry).value;
			}
		}
		return "";
	}

	/** Opens the saved receivers to choose from, or the form for the first one. */
	private void chooseReceiver() {
		new Thread() {
			public void run() {
				try {
					// Fetched off the main thread. With none saved, action type 211 opens with
					// IsFirst set; otherwise action type 210 opens with the saved list.
					ReceiverAddressList saved = ApiClient.getReceiverAddresses(activity);
					ActionItem item = new ActionItem();
					item.actionType = saved.addresses.isEmpty() ? 211 : 210;
					Intent intent = new Intent(activity, BaseActivity.class).putExtra("ActionItem", item);
					// The result comes back under request code 60234 to whatever
					// activityResultListener the activity holds.
					activity.startActivityForResult(saved.addresses.isEmpty() ? intent.putExtra("IsFirst", true) : intent.putExtra("ReceiverInfo", saved), 60234);
				} catch (Exception e) {
					ActionDispatcher.showError(activity, e.getMessage(), null);
				}
			}
		}.start();
	}

	/** Draws a shop's freight rows into its row's extra layout. */
	public void showExtraItems(List fees, LinearLayout layout) {
		// Cleared first, so drawing into the same layout again does not stack duplicate rows.
		layout.removeAllViews();
		for (Object o : fees) {
			CartItemFee fee = (CartItemFee) o;
			TextView t = new TextView(activity);
			t.setText(fee.feeText + " " + fee.feeValue);
			layout.addView(t);
		}
	}

	public static void showErrorDialog(WeShopOrderCartView v, Context context, String message) {
		// Its OK button carries DialogDismissListener2 for this view.
		new AlertDialog.Builder(context).setTitle(R.string.dialog_title).setMessage(message)
				.setPositiveButton(R.string.ok, new DialogDismissListener2(v)).show();
	}

	public static BaseActivity getActivity(WeShopOrderCartView v) {
		return v.activity;
	}

	public static String getCartId(WeShopOrderCartView v) {
		return v.cartId;
	}

	public static String getCurrencySymbol(WeShopOrderCartView v) {
		return v.currencySymbol;
	}

	public static Handler getUiHandler(WeShopOrderCartView v) {
		return v.uiHandler;
	}

	public static TextView getAddReceiverView(WeShopOrderCartView v) {
		return v.addReceiverView;
	}

	public static TextView getReceiverInfoView(WeShopOrderCartView v) {
		return v.receiverInfoView;
	}

	public static TextView getReceiverPhoneView(WeShopOrderCartView v) {
		return v.receiverPhoneView;
	}

	public static TextView getTotalPriceView(WeShopOrderCartView v) {
		return v.totalPriceView;
	}

	public static long getReceiverId(WeShopOrderCartView v) {
		return v.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView v, long id) {
		v.receiverId = id;
	}

	public static int getFeeReceiverId(WeShopOrderCartView v) {
		return v.feeReceiverId;
	}

	public static void setFeeReceiverId(WeShopOrderCartView v, int id) {
		v.feeReceiverId = id;
	}

	public static double getGoodsTotal(WeShopOrderCartView v) {
		return v.goodsTotal;
	}

	public static double getOrderTotal(WeShopOrderCartView v) {
		return v.orderTotal;
	}

	public static void setOrderTotal(WeShopOrderCartView v, double total) {
		v.orderTotal = total;
	}

	/**
	 * Adds on top of the goods. updateTotals leaves such additions in place because it moves
	 * orderTotal only by the change in goods.
	 */
	public static void addToOrderTotal(WeShopOrderCartView v, double fee) {
		v.orderTotal += fee;
	}
}
