package cn.zhui.client2370490.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.TestServer;
import unnamed.ActionItem;

/** What the shop's tests share: opening a screen as the program does, and finding its views. */
final class ShopTests {
	private ShopTests() {
	}

	/** What the client sent the stub server, for a wait's condition. */
	static String sent() {
		try {
			return TestServer.sent();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static BaseActivity open(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	static BaseActivity open(int type, String param) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		return open(new Intent().putExtra("ActionItem", item));
	}

	static Activity host() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** The first view of the class in the activity's tree. */
	static <T extends View> T find(Activity a, Class<T> type) {
		return find(a.getWindow().getDecorView(), type);
	}

	static <T extends View> T find(View v, Class<T> type) {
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
