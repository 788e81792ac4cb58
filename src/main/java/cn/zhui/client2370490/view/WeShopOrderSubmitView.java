/*
 * Builds the order form for one product, taken from the intent's item detail and quantity, and
 * loads the order info for it on a thread. The reply is posted to the main thread, where
 * updateOrderInfo fills in discount, freight and total, plus the default receiver if none is
 * chosen yet. The click listeners, the quantity dialog and the activity result listener are
 * separate classes. They read and change this form only through its static accessors: the quantity
 * and whether it changed, the receiver and region, the comment and the money values. orderInfo
 * stays null until a load succeeds.
 */
package cn.zhui.client2370490.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ItemDetailResult;
import unnamed.LoadingDialog;
import unnamed.OrderInfoClickListener;
import unnamed.OrderSubmitActivityResultListener;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitResult;
import unnamed.QuantityDialogOpener;
import unnamed.SubmitButtonClickListener;

/**
 * The order of a product (type 15002, "WeShopItemInfo" the product's detail, "Quantity" how many):
 * the receiver, the product, its quantity (changed in the quantity dialog), discount, freight and
 * total, a comment, and submit.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	public static final int TYPE = 15002;

	/** The product ordered: productId and itemId name the same product, buyCount is the quantity the order info is for. */
	public static final class ProductInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public long productId;
		public long itemId;
		public long shopId;
		/**
		 * Never set in this class, so it stays 0 unless changed through getProductInfo. It is sent
		 * as the spec id of the order info request.
		 */
		public long skuId;
		public String title;
		public ItemDetailResult.Price price;
		public int stock;
		public int quantity;
		public int buyCount;
	}

	private final BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final LoadingDialog loadingDialog;
	private final ProductInfo product = new ProductInfo();
	private OrderSubmitResult orderInfo;
	private final LinearLayout receiverLayout;
	private final TextView receiverNameView;
	private final TextView receiverPhoneView;
	private final TextView receiverAddressView;
	private final TextView noReceiverView;
	private final TextView quantityView;
	private final TextView discountView;
	private final TextView freightView;
	private final TextView totalPriceView;
	private final EditText commentInput;
	/**
	 * Set through setQuantityDialog, and null until then.
	 */
	private Dialog quantityDialog;
	private String comment = "";
	private long receiverId;
	/**
	 * Taken from the default address in updateOrderInfo, or set through setRegionId.
	 */
	private int regionId;
	/**
	 * The picked quantity. It can run ahead of product.buyCount until order info for it has been
	 * loaded.
	 */
	private int quantity;
	private boolean quantityChanged;
	/**
	 * Starts true; only setFirstLoad changes it.
	 */
	private boolean firstLoad = true;
	private double discount;
	private double freight;
	private double totalPrice;

	public WeShopOrderSubmitView(final BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		loadingDialog = LoadingDialog.create(activity);
		// The detail must be in the intent, since the product, shop, title, price and stock all
		// come from it.
		ItemDetailResult detail = (ItemDetailResult) activity.getIntent().getSerializableExtra("WeShopItemInfo");
		product.productId = product.itemId = detail.product.id;
		product.shopId = detail.shop.id;
		product.title = detail.product.title;
		product.price = detail.product.price;
		product.stock = detail.product.stock;
		// Defaults to 1 without a Quantity extra. The picked quantity, product.quantity and
		// buyCount all start equal.
		product.quantity = product.buyCount = quantity = activity.getIntent().getIntExtra("Quantity", 1);

		OrderSubmitClickListener receiverClick = new OrderSubmitClickListener(this);
		receiverLayout = new LinearLayout(activity);
		receiverLayout.setOrientation(VERTICAL);
		receiverNameView = text(receiverLayout, "");
		receiverPhoneView = text(receiverLayout, "");
		receiverAddressView = text(receiverLayout, "");
		// The receiver block and the add-receiver prompt share one listener, and updateOrderInfo
		// shows exactly one of the two.
		receiverLayout.setOnClickListener(receiverClick);
		// Hidden until a receiver is known.
		receiverLayout.setVisibility(GONE);
		addView(receiverLayout);
		noReceiverView = text(this, activity.getString(R.string.order_add_receiver));
		noReceiverView.setOnClickListener(receiverClick);
		TextView orderInfoView = text(this, detail.shop.name);
		orderInfoView.setOnClickListener(new OrderInfoClickListener(this));
		text(this, product.title);
		// The price shows as the symbol followed by the raw value text, without formatting.
		text(this, product.price.currencySymbol + product.price.value);
		quantityView = text(this, String.valueOf(quantity));
		quantityView.setOnClickListener(new QuantityDialogOpener(this));
		discountView = text(this, "");
		freightView = text(this, "");
		totalPriceView = text(this, "");
		commentInput = new EditText(activity);
		commentInput.setHint(R.string.order_comment_hint);
		addView(commentInput);
		Button submit = new Button(activity);
		submit.setText(R.string.order_submit);
		submit.setOnClickListener(new SubmitButtonClickListener(this));
		addView(submit);
		// Activity results now go to OrderSubmitActivityResultListener for this form.
		activity.activityResultListener = new OrderSubmitActivityResultListener(this);

		new Thread() {
			public void run() {
				try {
					// Requested off the main thread with the shop, the starting quantity, the spec
					// id and the product id.
					final OrderSubmitResult r = ApiClient.getOrderInfo(activity, product.shopId, quantity, product.skuId, product.productId);
					handler.post(new Runnable() {
						public void run() {
							// Both outcomes touch views, so both run inside the posted runnable.
							if (r.result.success) {
								updateOrderInfo(WeShopOrderSubmitView.this, r);
							} else {
								showErrorDialog(WeShopOrderSubmitView.this, activity, r.result.message);
							}
						}
					});
				} catch (Exception e) {
					// The failure is caught on the loading thread, so showError posts the dialog
					// to the main thread.
					showError(e.getMessage());
				}
			}
		}.start();
	}

	private void showError(final String message) {
		handler.post(new Runnable() {
			public void run() {
				showErrorDialog(WeShopOrderSubmitView.this, activity, message);
			}
		});
	}

	private TextView text(LinearLayout parent, String s) {
		TextView t = new TextView(activity);
		t.setText(s);
		parent.addView(t);
		return t;
	}

	private static double amount(OrderSubmitResult.Money m) {
		// A missing money object, missing amount or empty amount counts as 0. Anything else must
		// parse as a number.
		return m == null || m.amount == null || m.amount.length() == 0 ? 0 : Double.parseDouble(m.amount);
	}

	/**
	 * Shows order info for the quantity picked: discount, freight and total, and the default
	 * receiver while none is chosen.
	 */
	public static void updateOrderInfo(WeShopOrderSubmitView v, OrderSubmitResult r) {
		v.orderInfo = r;
		// The info now matches the picked quantity, so buyCount takes that quantity and the
		// changed flag clears.
		v.quantityChanged = false;
		v.product.buyCount = v.quantity;
		// The discount counts only when discountInfo.count is above 0.
		v.discount = r.discountInfo.count > 0 ? amount(r.discountInfo.discount) : 0;
		v.freight = amount(r.freightInfo.freight);
		String symbol = v.product.price.currencySymbol;
		v.discountView.setText(v.activity.getString(R.string.order_discount) + symbol + String.format("%.2f", v.discount));
		v.freightView.setText(v.activity.getString(R.string.order_freight) + symbol + String.format("%.2f", v.freight));
		// Example: price "12.50" at quantity 2 with discount 3 and freight 5 gives 25 - 3 + 5 =
		// 27.00.
		v.totalPrice = Double.parseDouble(v.product.price.value) * v.quantity - v.discount + v.freight;
		v.totalPriceView.setText(symbol + String.format("%.2f", v.totalPrice));
		v.quantityView.setText(String.valueOf(v.quantity));
		// The receiver block shows if a receiver was chosen before or the reply carries a default
		// address.
		boolean shown = v.receiverId != 0 || r.address != null;
		// The default fills the fields only while no receiver is chosen, so a chosen receiver
		// survives later reloads of the order info.
		if (v.receiverId == 0 && r.address != null) {
			v.receiverNameView.setText(r.address.receiverName);
			v.receiverPhoneView.setText(r.address.phone);
			v.receiverAddressView.setText(r.address.address);
			v.receiverId = r.address.id;
			v.regionId = r.address.regionId;
		}
		v.receiverLayout.setVisibility(shown ? VISIBLE : GONE);
		v.noReceiverView.setVisibility(shown ? GONE : VISIBLE);
	}

	public static void showErrorDialog(WeShopOrderSubmitView v, Context context, String message) {
		// OK has no listener, so it only dismisses the dialog.
		new AlertDialog.Builder(context).setTitle(R.string.dialog_title).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView v) {
		return v.activity;
	}

	/** Sets the quantity picked in the dialog. */
	public static void setQuantity(WeShopOrderSubmitView v, int quantity) {
		v.quantity = quantity;
	}

	/** Marks the picked quantity as changed from the order info's. */
	public static void setQuantityChanged(WeShopOrderSubmitView v, boolean changed) {
		v.quantityChanged = changed;
	}

	public static void setQuantityDialog(WeShopOrderSubmitView v, Dialog dialog) {
		v.quantityDialog = dialog;
	}

	/** Sets the buyer's comment. */
	public static void setComment(WeShopOrderSubmitView v, String comment) {
		v.comment = comment;
	}

	/** The order info. */
	public static OrderSubmitResult getOrderInfo(WeShopOrderSubmitView v) {
		return v.orderInfo;
	}

	/**
	 * Returns the same orderInfo as getOrderInfo.
	 */
	public static OrderSubmitResult getAddressState(WeShopOrderSubmitView v) {
		return v.orderInfo;
	}

	public static LoadingDialog getLoadingDialog(WeShopOrderSubmitView v) {
		return v.loadingDialog;
	}

	public static EditText getCommentInput(WeShopOrderSubmitView v) {
		return v.commentInput;
	}

	public static ProductInfo getProductInfo(WeShopOrderSubmitView v) {
		return v.product;
	}

	public static String getComment(WeShopOrderSubmitView v) {
		return v.comment;
	}

	/** The receiver the order goes to; 0 while there is none. */
	public static long getReceiverId(WeShopOrderSubmitView v) {
		return v.receiverId;
	}

	public static void setReceiverId(WeShopOrderSubmitView v, long id) {
		v.receiverId = id;
	}

	/** How the order is delivered. */
	public static String getDeliver(WeShopOrderSubmitView v) {
		// Reads from orderInfo, which is null until a load succeeds.
		return v.orderInfo.deliver;
	}

	public static Handler getHandler(WeShopOrderSubmitView v) {
		return v.handler;
	}

	public static Dialog getQuantityDialog(WeShopOrderSubmitView v) {
		return v.quantityDialog;
	}

	/** The quantity the order info is for. */
	public static int getOrderQuantity(WeShopOrderSubmitView v) {
		// buyCount changes only when updateOrderInfo runs, unlike the picked quantity from
		// getQuantity.
		return v.product.buyCount;
	}

	/** Whether the picked quantity differs from the order info's. */
	public static boolean isQuantityChanged(WeShopOrderSubmitView v) {
		return v.quantityChanged;
	}

	/**
	 * The picked quantity, which may not yet have order info loaded for it.
	 */
	public static int getQuantity(WeShopOrderSubmitView v) {
		return v.quantity;
	}

	public static long getSpecId(WeShopOrderSubmitView v) {
		return v.product.skuId;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView v) {
		// The symbol comes from the product's price, not from the order info.
		return v.product.price.currencySymbol;
	}

	public static double getDiscount(WeShopOrderSubmitView v) {
		return v.discount;
	}

	/**
	 * These setters change only the fields. The text views keep their text until changed through
	 * the view getters or by updateOrderInfo.
	 */
	public static void setDiscount(WeShopOrderSubmitView v, double discount) {
		v.discount = discount;
	}

	public static double getFreight(WeShopOrderSubmitView v) {
		return v.freight;
	}

	public static void setFreight(WeShopOrderSubmitView v, double freight) {
		v.freight = freight;
	}

	public static double getTotalPrice(WeShopOrderSubmitView v) {
		return v.totalPrice;
	}

	public static void setTotalPrice(WeShopOrderSubmitView v, double total) {
		v.totalPrice = total;
	}

	public static boolean isFirstLoad(WeShopOrderSubmitView v) {
		return v.firstLoad;
	}

	public static void setFirstLoad(WeShopOrderSubmitView v, boolean first) {
		v.firstLoad = first;
	}

	public static int getRegionId(WeShopOrderSubmitView v) {
		return v.regionId;
	}

	public static void setRegionId(WeShopOrderSubmitView v, int regionId) {
		v.regionId = regionId;
	}

	public static TextView getQuantityView(WeShopOrderSubmitView v) {
		return v.quantityView;
	}

	public static TextView getTotalPriceView(WeShopOrderSubmitView v) {
		return v.totalPriceView;
	}

	public static View getReceiverLayout(WeShopOrderSubmitView v) {
		return v.receiverLayout;
	}

	public static TextView getReceiverNameView(WeShopOrderSubmitView v) {
		return v.receiverNameView;
	}

	public static TextView getReceiverPhoneView(WeShopOrderSubmitView v) {
		return v.receiverPhoneView;
	}

	public static TextView getReceiverAddressView(WeShopOrderSubmitView v) {
		return v.receiverAddressView;
	}

	public static TextView getNoReceiverView(WeShopOrderSubmitView v) {
		return v.noReceiverView;
	}
}
