/*
 * Handles a click on the manage-account option row: it reads the stored username and shows a
 * dialog naming it. The dialog's confirm button goes to ManageAccountClickListener, and its cancel
 * button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client2370490.R;

/** The "manage account" option: names the logged-in user and offers to manage the account. */
final class ManageHolder implements View.OnClickListener {
	final OptionListAdapter adapter;

	ManageHolder(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		// With no stored username, the label is followed by empty text.
		String name = adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.settings).setTitle(R.string.manage_account)
				.setMessage(adapter.activity.getString(R.string.userinfo_username) + "：" + name)
				.setPositiveButton(R.string.manage_account, new ManageAccountClickListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
