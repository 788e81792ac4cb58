/*
 * Person page built on the shared HTML detail page: the constructor gives it a load task, a
 * listener told once the HTML shows, and the activity's reload callback, then starts the first
 * load at once.
 */
package cn.zhui.client2370490.view;

import android.content.Context;

import cn.zhui.client2370490.BaseActivity;
import unnamed.ActionItem;
import unnamed.PersonDetailContentCallback;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshCallback;

/** A person's page (type 13002; the item's actionId names the person). */
public class PersonDetailPageView extends HtmlDetailPageView {
	public PersonDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity, item);
		// These two must be set before load(), which runs loadTask on a new thread, and before
		// show(), which calls loadedListener.
		loadTask = new PersonDetailLoadTask(this);
		loadedListener = new PersonDetailRefreshCallback(this);
		activity.reloadCallback = new PersonDetailContentCallback(this);
		load();
	}

	public static void refreshContent(PersonDetailPageView view, Context context) {
		view.load();
	}

	public static void updateUI(PersonDetailPageView view, Context context, String html) {
		view.show(context, html);
	}
}
