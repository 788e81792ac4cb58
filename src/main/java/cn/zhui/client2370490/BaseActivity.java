package cn.zhui.client2370490;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ImageLoader;
import unnamed.ProgressHeaderLayout;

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

	/** The header: the screen's title above a divider. */
	protected ProgressHeaderLayout header;

	/** The view that ProgressAsyncTask slides, and whether it is sliding. */
	protected View movingView;
	protected boolean animating;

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
			View screen = currentAction == null ? null : buildScreen(currentAction);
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** The screen for an item's type code; null for a code that has none. */
	protected View buildScreen(ActionItem item) {
		switch (item.actionType) {
		case 200003:
			return new cn.zhui.client2370490.view.WeShopFinishView(this);
		case 232:
		case 235:
			return new cn.zhui.client2370490.view.WeShopMyOrderView(this);
		case 17001:
			return new cn.zhui.client2370490.view.WeShopOrderDetailPage(this);
		case 17002:
			return new cn.zhui.client2370490.view.WeShopLogisticView(this);
		default:
			return null;
		}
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
