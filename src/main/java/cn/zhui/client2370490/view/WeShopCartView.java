/*
 * Shopping cart screen: a list of the cart above a bar with a select-all icon, the total, the
 * checked count and a settle button. The constructor builds the views, then fetches the cart on a
 * worker thread and flattens it into one row list, with each shop's header followed by its
 * products. The list and adapter are set on the main thread. The adapter is kept in a static field
 * so the static helpers, given this view, can read and update the icon, total, checked rows and
 * count. Settle opens a new BaseActivity whose order item carries the cart id.
 */
package cn.zhui.client2370490.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CartAdapter;
import unnamed.CartItem;
import unnamed.ContentResult;
import unnamed.HttpClient;
import unnamed.ProductItem;

/** The cart: its products by shop, each shop's row checks its products, and the checked total. */
public class WeShopCartView extends LinearLayout {
	public static final int TYPE = 14002;

	/** The adapter of the cart on screen. */
	private static CartAdapter adapter;

	/** Whether each row is checked, by position. */
	public final SparseBooleanArray checkedStates = new SparseBooleanArray();

	private final BaseActivity activity;
	private final ListView list;
	private final ImageView selectAllIcon;
	private final TextView totalText;
	private final TextView selectedText;
	/**
	 * The running total of checked rows; it starts at 0 to match the "0.00" shown until something
	 * updates it through setTotalPrice.
	 */
	private Double totalPrice = Double.valueOf(0);
	/**
	 * Written by the loading thread from the response; it stays null until that thread sets it, so
	 * a settle tap before then sends a null source id.
	 */
	private String cartId;

	public WeShopCartView(final BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		list = new ListView(activity);
		// Height 0 with weight 1 lets the list take all the height the bottom bar leaves.
		addView(list, new LayoutParams(-1, 0, 1f));
		LinearLayout bar = new LinearLayout(activity);
		selectAllIcon = new ImageView(activity);
		selectAllIcon.setImageResource(R.drawable.select_all_off);
		bar.addView(selectAllIcon);
		TextView label = new TextView(activity);
		label.setText(R.string.cart_total);
		bar.addView(label);
		totalText = new TextView(activity);
		totalText.setText("0.00");
		bar.addView(totalText);
		selectedText = new TextView(activity);
		bar.addView(selectedText);
		Button settle = new Button(activity);
		settle.setText(R.string.cart_settle);
		// Settle opens the order-from-cart screen as a new BaseActivity, passing the loaded cart
		// id as the item's source.
		settle.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ActionItem order = new ActionItem();
				order.actionType = WeShopOrderCartView.TYPE;
				order.sourceId = cartId;
				order.title = activity.getString(R.string.cart_settle);
				activity.startActivity(new Intent(activity, BaseActivity.class).putExtra("ActionItem", order));
			}
		});
		bar.addView(settle);
		addView(bar);
		final Handler handler = new Handler(Looper.getMainLooper());
		// The cart is fetched off the main thread; only the adapter setup is posted back to the
		// main looper.
		new Thread() {
			public void run() {
				try {
					JSONObject o = new JSONObject(HttpClient.get(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/cart/WsCartList."
							+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity), 0, true, false));
					final ContentResult status = new ContentResult(o.optJSONObject("status"));
					// optString gives an empty string, not null, when the response has no cartId.
					cartId = o.optString("cartId");
					final ArrayList items = new ArrayList();
					// Shops and products go into one list. For example, shops A with p1 and p2,
					// then B with none, become [A, p1, p2, B]. Shop rows keep product null, which
					// updateSelection uses to skip them.
					JSONArray shops = o.optJSONArray("shops");
					// optJSONArray returns null for a missing array, so a cart with no shops, or a
					// shop with no items, adds no rows.
					for (int i = 0; shops != null && i < shops.length(); i++) {
						CartItem shop = new CartItem();
						shop.shopName = shops.getJSONObject(i).optString("name");
						items.add(shop);
						JSONArray products = shops.getJSONObject(i).optJSONArray("items");
						for (int j = 0; products != null && j < products.length(); j++) {
							CartItem c = new CartItem();
							c.product = new ProductItem(products.getJSONObject(j));
							c.quantity = products.getJSONObject(j).optInt("quantity");
							c.stock = products.getJSONObject(j).optInt("stock");
							items.add(c);
						}
					}
					handler.post(new Runnable() {
						public void run() {
							// On a refused load the message is shown and the list keeps no
							// adapter, so getAdapter returns whatever an earlier cart set.
							if (!status.success) {
								ActionDispatcher.showMessage(activity, status.message, status);
								return;
							}
							// The static adapter is replaced on each successful load, so the
							// helpers always work on the cart loaded most recently.
							adapter = new CartAdapter(WeShopCartView.this, activity, items);
							list.setAdapter(adapter);
						}
					});
				} catch (Exception e) {
					// Network and JSON errors end here on the worker thread, shown with the
					// exception's message and no status.
					ActionDispatcher.showError(activity, e.getMessage(), null);
				}
			}
		}.start();
	}

	public static CartAdapter getAdapter() {
		return adapter;
	}

	public static ImageView getSelectAllIcon(WeShopCartView view) {
		return view.selectAllIcon;
	}

	public static TextView getTotalText(WeShopCartView view) {
		return view.totalText;
	}

	public static Double getTotalPrice(WeShopCartView view) {
		return view.totalPrice;
	}

	public static void setTotalPrice(WeShopCartView view, Double price) {
		view.totalPrice = price;
	}

	/** Whether every row of the cart is checked. */
	public static boolean isAllSelected(WeShopCartView view) {
		// Reads the row count from the static adapter, so the cart must be loaded first. Unset
		// positions read as false and count as unchecked. An adapter with no rows counts as all
		// selected.
		for (int i = 0; i < adapter.getCount(); i++) {
			if (!view.checkedStates.get(i)) {
				return false;
			}
		}
		return true;
	}

	/** Shows how many products are checked. */
	public static void updateSelection(WeShopCartView view, ArrayList items) {
		// Only product rows that are checked count, not shop headers. Three products with two
		// checked put "2" in place of "#" in the cart_selected string.
		int n = 0;
		for (Object o : items) {
			CartItem c = (CartItem) o;
			if (c.product != null && c.checked) {
				n++;
			}
		}
		view.selectedText.setText(view.activity.getString(R.string.cart_selected).replace("#", String.valueOf(n)));
	}
}
