package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2370490.UserInfoActivity;

/** The "my account" option: the user's information, or log in / register when no one is. */
final class FirstOptionClickListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	FirstOptionClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.activity.startActivity(new Intent(adapter.activity, UserInfoActivity.class).putExtra("isExtends", true));
	}
}
