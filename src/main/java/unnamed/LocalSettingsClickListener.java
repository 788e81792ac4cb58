/*
 * Opens the local settings screen from an options row, using the adapter's activity as the launch
 * context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2370490.LocalSettingsActivity;

final class LocalSettingsClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;
	
	LocalSettingsClickListener(OptionListAdapter a) {
		adapter = a;
	}
	
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity,
                LocalSettingsActivity.class);
		adapter.activity.startActivity(intent);
	}
}
