/*
 * Product detail screen inside a ScrollView. The constructor builds nothing; showProduct lays out
 * everything from the loaded detail and must run before any other method. The page shows a picture
 * gallery, title, price, quantity picker, pictures/share/buy buttons, up to two recommended
 * products, a collapsible grid of recent views, and the latest comments with an input. Click and
 * change listeners get this view and reach its state through the static getters and setters,
 * including the reply target that replyTo sets. pictures is a separate builder for the full list
 * of a product's pictures.
 */
package cn.zhui.client2370490.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.component.MyRange;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DetailPageBinder;
import unnamed.FirstItemClickListener;
import unnamed.ItemDetailResult;
import unnamed.LoadingDialog;
import unnamed.PicturesClickListener;
import unnamed.ProductItem;
import unnamed.ProductOpenClickListener;
import unnamed.QuantityListener;
import unnamed.ProductCommentClickListener;
import unnamed.SearchHistoryAdapter;
import unnamed.SecondItemClickListener;
import unnamed.ProductShareClickListener;
import unnamed.TouchableToggler;

/**
 * A product's detail: pictures, name, price for the picked quantity, recommended items, recent
 * views and the latest comments with a comment box.
 */
public class WeShopDetailPageView extends ScrollView {
	/** The type code of a product's detail: the dispatcher loads it, BaseActivity shows it. */
	public static final int TYPE = 14001;

	/**
	 * Every field but the handler is null until showProduct runs.
	 */
	private BaseActivity activity;
	private ActionItem actionItem;
	private ItemDetailResult detail;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog progressDialog;
	private Gallery gallery;
	private TextView priceText;
	private MyRange quantityPicker;
	private View recentLayout;
	private ImageView recentIcon;
	private GridView recentGrid;
	/**
	 * Holds only the comments block, so setTab can show or hide that one view.
	 */
	private View[] tabs;
	private ListView commentListView;
	private BaseAdapter commentAdapter;
	private EditText inputEdit;
	private String replyPrefix;
	private long replyId;
	private long replyUserId;

	/**
	 * The view stays empty until showProduct gives it its content.
	 */
	public WeShopDetailPageView(Context context) {
		super(context);
	}

	/** Shows the product that the item opened. */
	public void showProduct(BaseActivity activity, ActionItem item, final ItemDetailResult detail) {
		this.activity = activity;
		this.actionItem = item;
		this.detail = detail;
		// Created here, not in the constructor, because it needs the activity.
		progressDialog = LoadingDialog.create(activity);
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(LinearLayout.VERTICAL);
		// A ScrollView holds only one direct child, so showProduct can run only once per view.
		addView(page);

		gallery = new Gallery(activity);
		gallery.setAdapter(new ImageAdapter(detail.product.imageUrls));
		final TouchableToggler toggler = new TouchableToggler(this);
		// Touches go to the toggler only while the activity has a scrollLayout. Returning false
		// leaves the event to the gallery, so swiping still works.
		gallery.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (WeShopDetailPageView.this.activity.scrollLayout != null) {
					toggler.onTouch(event);
				}
				return false;
			}
		});
		// Products with no pictures hide the gallery; isGalleryShown reports this.
		gallery.setVisibility(detail.product.imageUrls.isEmpty() ? GONE : VISIBLE);
		// The gallery is as tall as half the screen width.
		page.addView(gallery, new LinearLayout.LayoutParams(-1, activity.screenWidth / 2));
		page.addView(text(detail.product.title));
		// The symbol and value strings are joined as they are; for example "$" and "12.50" give
		// "$12.50".
		priceText = text(detail.product.price.currencySymbol + detail.product.price.value);
		page.addView(priceText);
		quantityPicker = new MyRange(activity);
		// The picker's top is the product's stock, and its changes go to QuantityListener, which
		// gets this view.
		quantityPicker.setMax(detail.product.stock);
		quantityPicker.setOnChange(new QuantityListener(this));
		page.addView(quantityPicker);
		LinearLayout buttons = new LinearLayout(activity);
		buttons.addView(button(R.string.detail_pictures, new PicturesClickListener(this)));
		buttons.addView(button(R.string.detail_share, new ProductShareClickListener(this)));
		// Buy opens the order-submit screen in a new BaseActivity and passes the whole detail and
		// the picked quantity as extras.
		buttons.addView(button(R.string.detail_buy, new OnClickListener() {
			public void onClick(View v) {
				ActionItem order = new ActionItem();
				order.actionType = WeShopOrderSubmitView.TYPE;
				order.title = WeShopDetailPageView.this.activity.getString(R.string.detail_buy);
				WeShopDetailPageView.this.activity.startActivity(new Intent(getContext(), BaseActivity.class).putExtra("ActionItem", order)
						.putExtra("WeShopItemInfo", detail).putExtra("Quantity", quantityPicker.getQuantity()));
			}
		}));
		page.addView(buttons);

		page.addView(text(activity.getString(R.string.detail_recommend)));
		// The listener at each index opens the recommendation at that index. At most two are
		// shown: with one recommendation only the first is added, and with none only the heading
		// remains.
		OnClickListener[] open = { new FirstItemClickListener(this), new SecondItemClickListener(this) };
		for (int i = 0; i < 2 && i < detail.recommendItems.size(); i++) {
			TextView t = text(((ProductItem) detail.recommendItems.get(i)).title);
			t.setOnClickListener(open[i]);
			page.addView(t);
		}

		LinearLayout recentHeader = new LinearLayout(activity);
		recentIcon = new ImageView(activity);
		recentIcon.setImageResource(R.drawable.recent_collapsed);
		recentHeader.addView(recentIcon);
		recentHeader.addView(text(activity.getString(R.string.detail_recent)));
		// The header toggles the recent grid through DetailPageBinder's listener, which gets this
		// view.
		recentHeader.setOnClickListener(new DetailPageBinder.Listener(this));
		page.addView(recentHeader);
		recentGrid = new GridView(activity);
		recentGrid.setNumColumns(3);
		recentGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			// A tapped cell dispatches the action of the product in that cell.
			public void onItemClick(android.widget.AdapterView<?> parent, View cell, int position, long id) {
				ActionDispatcher.dispatch(WeShopDetailPageView.this.activity, ((ProductItem) parent.getItemAtPosition(position)).action, null);
			}
		});
		// The grid is both the recent layout and the recent grid; it starts hidden, and
		// refreshRecentViews scrolls to its top.
		recentLayout = recentGrid;
		recentLayout.setVisibility(GONE);
		page.addView(recentGrid, new LinearLayout.LayoutParams(-1, activity.screenWidth / 2));

		LinearLayout comments = new LinearLayout(activity);
		comments.setOrientation(LinearLayout.VERTICAL);
		commentListView = new ListView(activity);
		// With no latest comments the list is hidden and commentAdapter stays null until
		// setCommentAdapter sets one.
		if (detail.commentInfo.latestComments.isEmpty()) {
			commentListView.setVisibility(GONE);
		} else {
			commentAdapter = new SearchHistoryAdapter(this, detail.commentInfo.latestComments);
			commentListView.setAdapter(commentAdapter);
		}
		comments.addView(commentListView, new LinearLayout.LayoutParams(-1, activity.screenWidth / 2));
		inputEdit = new EditText(activity);
		inputEdit.setHint(R.string.detail_comment_hint);
		comments.addView(inputEdit);
		comments.addView(button(R.string.detail_send, new ProductCommentClickListener(this)));
		comments.addView(button(R.string.detail_more_comments, new ProductOpenClickListener(this)));
		tabs = new View[] { comments };
		page.addView(comments);
	}

	/** Shows the tab at the index: 0 is the comments. */
	public void setTab(int index) {
		// With one tab, index 0 shows the comments and any other index hides them.
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setVisibility(i == index ? VISIBLE : GONE);
		}
	}

	private TextView text(String s) {
		TextView t = new TextView(activity);
		t.setText(s);
		return t;
	}

	private Button button(int text, OnClickListener listener) {
		Button b = new Button(activity);
		b.setText(text);
		b.setOnClickListener(listener);
		return b;
	}

	/** The screen of a product's pictures (type 200002): each picture under the other. */
	public static View pictures(BaseActivity activity, ArrayList<String> urls) {
		ScrollView scroll = new ScrollView(activity);
		LinearLayout list = new LinearLayout(activity);
		list.setOrientation(LinearLayout.VERTICAL);
		// A null list of URLs gives an empty scroll view. Each picture fills the width and is as
		// tall as the screen is wide.
		for (int i = 0; urls != null && i < urls.size(); i++) {
			ImageView image = new ImageView(activity);
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, urls.get(i), 0, 0), image,
					activity.defaultImage, 0, 0, null, 0);
			list.addView(image, new LinearLayout.LayoutParams(-1, activity.screenWidth));
		}
		scroll.addView(list);
		return scroll;
	}

	/**
	 * getView makes a new ImageView on every call and ignores convertView; each picture is as wide
	 * as the screen.
	 */
	private final class ImageAdapter extends BaseAdapter {
		private final ArrayList urls;

		ImageAdapter(ArrayList urls) {
			this.urls = urls;
		}

		public int getCount() {
			return urls.size();
		}

		public Object getItem(int position) {
			return urls.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView image = new ImageView(activity);
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String) urls.get(position), 0, 0),
					image, activity.defaultImage, 0, 0, null, 0);
			image.setLayoutParams(new Gallery.LayoutParams(activity.screenWidth, -1));
			return image;
		}
	}

	/** Whether a comment is typed; an empty one is refused with a message. */
	public static boolean checkInput(WeShopDetailPageView view) {
		// Input of only spaces trims to empty and is refused with a short toast.
		if (view.inputEdit.getText().toString().trim().length() == 0) {
			Toast.makeText(view.activity, R.string.detail_comment_empty, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	public static void showMessage(WeShopDetailPageView view, Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/** Scrolls the page to the recent views. */
	public static void refreshRecentViews(final WeShopDetailPageView view) {
		// Posted, so any layout queued by showing the grid can run before its top is read.
		view.post(new Runnable() {
			public void run() {
				view.smoothScrollTo(0, view.recentLayout.getTop());
			}
		});
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static ItemDetailResult getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	public static Handler getHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	public static Gallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	public static boolean isGalleryShown(WeShopDetailPageView view) {
		// True when the product had pictures, since only an empty URL list hides the gallery.
		return view.gallery.getVisibility() == VISIBLE;
	}

	public static TextView getPriceText(WeShopDetailPageView view) {
		return view.priceText;
	}

	public static MyRange getQuantityPicker(WeShopDetailPageView view) {
		return view.quantityPicker;
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		// The price value string is parsed on each call, so "12.50" gives 12.5; a value that isn't
		// a number throws NumberFormatException.
		return Double.parseDouble(view.detail.product.price.value);
	}

	public static long getProductId(WeShopDetailPageView view) {
		return view.detail.product.id;
	}

	public static View getRecentLayout(WeShopDetailPageView view) {
		return view.recentLayout;
	}

	public static ImageView getRecentIcon(WeShopDetailPageView view) {
		return view.recentIcon;
	}

	public static GridView getRecentGrid(WeShopDetailPageView view) {
		return view.recentGrid;
	}

	public static ListView getCommentListView(WeShopDetailPageView view) {
		return view.commentListView;
	}

	public static BaseAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, BaseAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static EditText getInputEdit(WeShopDetailPageView view) {
		return view.inputEdit;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** Starts a reply to a comment: the input begins with the prefix, and the reply goes to it while the prefix stays. */
	public static void replyTo(WeShopDetailPageView view, long commentId, long userId, String prefix) {
		// Stores the target, then puts the prefix in the input with the cursor after it, so typing
		// continues the reply.
		view.replyId = commentId;
		view.replyUserId = userId;
		view.replyPrefix = prefix;
		view.inputEdit.setText(prefix);
		view.inputEdit.setSelection(prefix.length());
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static long getReplyId(WeShopDetailPageView view) {
		return view.replyId;
	}

	public static void setReplyId(WeShopDetailPageView view, long id) {
		view.replyId = id;
	}

	public static long getReplyUserId(WeShopDetailPageView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopDetailPageView view, long id) {
		view.replyUserId = id;
	}
}
