package cn.zhui.client2370490.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.TestServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ReceiverAddress;

/** What the shop's tests share: opening a screen as the program does, and finding its views. */
public final class ShopTests {
	private ShopTests() {
	}

	/** What the client sent the stub server, for a wait's condition. */
	public static String sent() {
		try {
			return TestServer.sent();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static BaseActivity open(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	public static BaseActivity open(int type, String param) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		return open(new Intent().putExtra("ActionItem", item));
	}

	/** A fake receiver address in the region of Hangzhou's Xihu district. */
	public static ReceiverAddress receiver(long id, String name) {
		try {
			return new ReceiverAddress(new JSONObject().put("id", id).put("name", name).put("phone", "13800138000")
					.put("area", "Zhejiang Hangzhou Xihu").put("street", "1 Lake Road").put("cityId", 11).put("regionId", 111));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Opens the order of the product with the quantity, by its detail's Buy button. */
	public static BaseActivity order(String productId, int quantity) throws Exception {
		Activity host = host();
		ActionItem item = new ActionItem();
		item.actionType = WeShopDetailPageView.TYPE;
		item.sourceId = productId;
		ActionDispatcher.dispatch(host, item, null);
		TestServer.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		BaseActivity detail = open(shadowOf(host).getNextStartedActivity());
		WeShopDetailPageView view = find(detail, WeShopDetailPageView.class);
		WeShopDetailPageView.getQuantityPicker(view).setCount(quantity);
		((LinearLayout) ((LinearLayout) view.getChildAt(0)).getChildAt(4)).getChildAt(2).performClick();
		return open(shadowOf(detail).getNextStartedActivity());
	}

	public static Activity host() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** The first view of the class in the activity's tree. */
	public static <T extends View> T find(Activity a, Class<T> type) {
		return find(a.getWindow().getDecorView(), type);
	}

	public static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T t = find(((ViewGroup) v).getChildAt(i), type);
			if (t != null) {
				return t;
			}
		}
		return null;
	}
}
