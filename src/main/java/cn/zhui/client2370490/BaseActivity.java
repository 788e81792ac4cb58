package cn.zhui.client2370490;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2370490.view.ActionView;
import cn.zhui.client2370490.view.ContentShowView;
import cn.zhui.client2370490.view.InnerWebView;
import unnamed.ActionDispatcher;
import java.util.ArrayList;

import cn.zhui.client2370490.component.LayoutRelative;
import cn.zhui.client2370490.view.WeShopCartView;
import cn.zhui.client2370490.view.WeShopDetailPageView;
import cn.zhui.client2370490.view.WeShopLoginView;
import cn.zhui.client2370490.view.CListGalleryView;
import cn.zhui.client2370490.view.CListGridImgTxtView;
import cn.zhui.client2370490.view.CListMapView;
import cn.zhui.client2370490.view.CShakeView;
import cn.zhui.client2370490.view.ModulePageView;
import unnamed.ListPage;
import cn.zhui.client2370490.view.WeShopOrderCartView;
import cn.zhui.client2370490.view.WeShopOrderSubmitView;
import cn.zhui.client2370490.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2370490.view.WeShopSelectCityView;
import unnamed.ActionItem;
import unnamed.PageResult;
import unnamed.ItemDetailResult;
import unnamed.ActivityResultListener;
import unnamed.HtmlResult;
import unnamed.ImageLoader;
import unnamed.InnerItemInfo;
import unnamed.LoadCallback;
import unnamed.ProgressHeaderLayout;
import unnamed.WeiboDetail;

import cn.zhui.client2370490.view.CommodityDetailPageView;
import cn.zhui.client2370490.view.PersonDetailPageView;
import cn.zhui.client2370490.view.WeShopCommentListView;
import cn.zhui.client2370490.view.WeShopMessageHistroyListView;
import cn.zhui.client2370490.view.WeShopMessageLastListView;
import cn.zhui.client2370490.view.WeiboDetailPageView;

/**
 * Base of the app's activities, and the host of the server's screens: started with an
 * "ActionItem" extra, it builds the screen that the item's actionType names.
 */
public class BaseActivity extends Activity {
	public ImageLoader imageLoader;
	public Bitmap defaultImage;
	public Bitmap defaultAvatar;
	public int screenWidth;
	public int screenHeight;

	/** The item this activity shows. */
	public ActionItem currentAction;

	/** The screen that waits for the result of an activity it started. */
	public ActivityResultListener activityResultListener;

	/** Loads the screen's page again: the "Refresh" menu item shows when a screen sets it. */
	public LoadCallback reloadCallback;

	/** The screen built for the item. */
	protected View screen;

	/** The header: the screen's title above a divider. */
	protected ProgressHeaderLayout header;

	/** The layout around the screen, whose touches a screen may hold back (see LayoutRelative.setTouchable). */
	public LayoutRelative scrollLayout;

	/** The view that ProgressAsyncTask slides, and whether it is sliding. */
	protected View movingView;
	protected boolean animating;

	/** Set by a tap in the row of the group's items: the screen that the tap opens takes this one's place. */
	private boolean replacing;

	/** The column that holds the row above the content, where the screen has no header. */
	private LinearLayout column;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = new ImageLoader();
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		currentAction = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (getClass() == BaseActivity.class) {
			screen = currentAction == null ? null : buildScreen(currentAction);
			if (screen == null) {
				finish();
				return;
			}
			LinearLayout frame = new LinearLayout(this);
			frame.setOrientation(LinearLayout.VERTICAL);
			header = new ProgressHeaderLayout(this, this);
			header.label.setText(currentAction.title);
			frame.addView(header);
			frame.addView(screen, new LinearLayout.LayoutParams(-1, 0, 1f));
			setContentView(frame);
		}
	}

	/**
	 * Shows the items of the group or section that the screen came with ("InnerItem") in one row under
	 * the header (above the screen where it has none), the shown item marked; a tap on another opens it.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		final InnerItemInfo inner = (InnerItemInfo) getIntent().getSerializableExtra("InnerItem");
		final ArrayList items = inner == null ? null : inner.group != null ? inner.group.items : inner.section.items;
		ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
		if (items == null || items.size() < 2 || isFinishing() || content.getChildCount() == 0) {
			return;
		}
		ActionItem shown = (ActionItem) items.get(0); // as the group's listeners pick it: the first marked selected, or the first
		for (Object item : items) {
			if (((ActionItem) item).selected) {
				shown = (ActionItem) item;
				break;
			}
		}
		LinearLayout row = new LinearLayout(this);
		for (final Object item : items) {
			TextView tab = new TextView(this);
			tab.setText(((ActionItem) item).title);
			tab.setPadding(16, 12, 16, 12);
			if (item == shown) {
				tab.setBackgroundColor(getResources().getColor(R.color.highlight));
			} else {
				tab.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						for (Object other : items) { // the tapped item is the one shown next
							((ActionItem) other).selected = other == item;
						}
						replacing = true;
						ActionDispatcher.dispatch(BaseActivity.this, (ActionItem) item, inner);
					}
				});
			}
			row.addView(tab);
		}
		HorizontalScrollView bar = new HorizontalScrollView(this);
		bar.addView(row);
		if (header != null) {
			((ViewGroup) header.getParent()).addView(bar, 1);
		} else {
			View root = content.getChildAt(0);
			content.removeView(root);
			column = new LinearLayout(this);
			column.setOrientation(LinearLayout.VERTICAL);
			column.addView(bar);
			column.addView(root, new LinearLayout.LayoutParams(-1, 0, 1f));
			content.addView(column);
		}
	}

	/** Content set once the row is up (the web app's splash) goes under the row. */
	@Override
	public void setContentView(View view) {
		if (column == null) {
			super.setContentView(view);
			return;
		}
		column.removeViewAt(1);
		column.addView(view, new LinearLayout.LayoutParams(-1, 0, 1f));
	}

	/** A screen that an item opens (it carries the group's "InnerItem") takes this one's place after a tap in the row. */
	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
		if (replacing && intent.hasExtra("InnerItem")) {
			finish();
		}
		replacing = false;
	}

	/** The answer to a tap in the row shows as a message or dialog: this screen stays. */
	public static void keepScreen(Activity activity) {
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).replacing = false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (reloadCallback != null) {
			menu.add(0, R.id.menu_refresh, 0, R.string.refresh);
		}
		if (screen instanceof ContentShowView) {
			((ContentShowView) screen).onCreateOptionsMenu(menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.menu_refresh && reloadCallback != null) {
			reloadCallback.reloadPage();
			return true;
		}
		return super.onOptionsItemSelected(menuItem);
	}

	/** Shows the title of a loaded detail page in the header. */
	public void showResult(HtmlResult result) {
		if (header != null && result.title.length() > 0) {
			header.label.setText(result.title);
		}
	}

	/** Shows the title of a loaded weibo in the header. */
	public void updateDetail(WeiboDetail detail) {
		if (header != null && detail.item != null && detail.item.title.length() > 0) {
			header.label.setText(detail.item.title);
		}
	}

	/** Shows the title of a loaded list page in the header. */
	public void onPageLoaded(ListPage page) {
		if (header != null && page.title.length() > 0) {
			header.label.setText(page.title);
		}
	}

	/** The screen for an item's type code; null for a code that has none. */
	protected View buildScreen(ActionItem item) {
		switch (item.actionType) {
		case CListGridImgTxtView.TYPE:
			return new CListGridImgTxtView(this, item);
		case CListGalleryView.TYPE:
			return new CListGalleryView(this, item);
		case CListMapView.TYPE:
			return new CListMapView(this, item);
		case CShakeView.TYPE:
			return new CShakeView(this, item);
		case ModulePageView.TYPE:
			ModulePageView page = new ModulePageView(this);
			PageResult loaded = (PageResult) getIntent().getSerializableExtra("ModulePage");
			if (item.title.length() == 0 && loaded != null) { // the loaded page's title where the item has none
				item.title = loaded.title;
			}
			page.setup(this, item, loaded);
			return page;
		case 3: // a server form
			return new ActionView(this);
		case ContentShowView.TYPE:
			return new ContentShowView(this);
		case InnerWebView.TYPE: // in the layout whose touches its swipes hold back
			scrollLayout = new LayoutRelative(this);
			scrollLayout.addView(new InnerWebView(this), -1, -1);
			return scrollLayout;
		case WeShopDetailPageView.TYPE:
			WeShopDetailPageView detail = new WeShopDetailPageView(this);
			detail.showProduct(this, item, (ItemDetailResult) getIntent().getSerializableExtra("WeShopItemInfo"));
			scrollLayout = new LayoutRelative(this);
			scrollLayout.addView(detail, -1, -1);
			return scrollLayout;
		case 200002:
			return WeShopDetailPageView.pictures(this, (ArrayList<String>) getIntent().getSerializableExtra("Pictures"));
		case WeShopCartView.TYPE:
			return new WeShopCartView(this, item);
		case WeShopLoginView.TYPE:
			return new WeShopLoginView(this, item);
		case WeShopSelectCityView.TYPE:
		case 200005:
			return new WeShopSelectCityView(this, item);
		case 210:
		case 211:
		case 200004:
			return new WeShopReceiverAddressMgtView(this, item);
		case WeShopOrderSubmitView.TYPE:
			return new WeShopOrderSubmitView(this, item);
		case WeShopOrderCartView.TYPE:
			return new WeShopOrderCartView(this, item);
		case 13001:
			return new WeiboDetailPageView(this, item);
		case 13002:
			return new PersonDetailPageView(this, item);
		case 13003:
			return new CommodityDetailPageView(this, item);
		case 13004:
			return new WeShopCommentListView(this, item);
		case 18001:
			return new WeShopMessageLastListView(this);
		case 240:
			return new WeShopMessageHistroyListView(this, item);
		case 200003:
			return new cn.zhui.client2370490.view.WeShopFinishView(this);
		case 232:
		case 235:
			return new cn.zhui.client2370490.view.WeShopMyOrderView(this);
		case 17001:
			return new cn.zhui.client2370490.view.WeShopOrderDetailPage(this);
		case 17002:
			return new cn.zhui.client2370490.view.WeShopLogisticView(this);
		case 17003:
			return new cn.zhui.client2370490.view.WeShopEvaluationView(this);
		case 200007:
			return new cn.zhui.client2370490.view.WeShopPhotoPickerView(this);
		default:
			return null;
		}
	}

	/** Shows a title in the header (the button beside it is not used here). */
	public void showTitle(String title, View button) {
		if (header != null) {
			header.label.setText(title);
		}
	}

	/** Calls the item's action (ActionDispatcher.runAction) with the extra query, when given. */
	public void runAction(ActionItem item, String suffix) {
		ActionDispatcher.runAction(this, item, suffix == null ? "" : suffix, null, null);
	}

	public static void moveBy(BaseActivity activity, int distance) {
		if (activity.movingView != null) {
			activity.movingView.offsetTopAndBottom(distance);
		}
	}

	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
	}
}
