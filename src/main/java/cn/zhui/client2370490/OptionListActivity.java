/*
 * onCreate sets the title and installs OptionListView. loadOptions builds OptionItems, each a
 * label with a numeric code, and sets them on listView through OptionListAdapter.
 */
package cn.zhui.client2370490;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListView;

/** The "more" menu: account, settings, update check, share link, orders. */
public class OptionListActivity extends BaseActivity {
	/**
	 * It is not assigned in onCreate here, and it must be set before loadOptions runs, or
	 * setAdapter fails on null.
	 */
	public ListView listView;
	public final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.more_options);
		setContentView(new OptionListView(this, this));
	}

	/** Fills the list; the account options are left out when the home page hides them. */
	public static void loadOptions(OptionListActivity activity) {
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		// A missing extra counts as false, so the two account options show by default.
		if (!activity.getIntent().getBooleanExtra("HideAccount", false)) {
			// The codes are not in list order: with the account options the list reads 1, 5, 2, 3,
			// 4, 6, and without them 2, 3, 4, 6.
			items.add(new OptionItem(activity, activity.getString(R.string.dialog_userinfo_title), 1));
			items.add(new OptionItem(activity, activity.getString(R.string.manage_account), 5));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.local_settings), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.check_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.share_app), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.txt_pay_order), 6));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}
}
