package cn.zhui.client2370490.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import cn.zhui.client2370490.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ContentResult;

/**
 * Shows an action's result ("Status") with the item the server offers next ("ActionItem"): OK, or
 * Retry where it failed, dispatches the item and returns "ReturnCode"; Cancel closes.
 */
public class AlertDialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContentResult status = (ContentResult) getIntent().getSerializableExtra("Status");
		final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		final int returnCode = getIntent().getIntExtra("ReturnCode", RESULT_OK);
		new AlertDialog.Builder(this).setTitle(item.title).setMessage(status.message)
				.setPositiveButton(status.success ? R.string.ok : R.string.retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						setResult(returnCode);
						ActionDispatcher.dispatch(AlertDialogActivity.this, item, null);
						finish();
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						finish();
					}
				}).setCancelable(false).show();
	}
}
