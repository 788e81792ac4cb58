/*
 * Shows an action's outcome on the given activity. With a null result or no items, it shows a
 * plain alert with the stored message and a close button. Otherwise it starts AlertDialogActivity
 * for a result, passing the return code, the status and the first item with its UI control.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultDialogRunnable implements Runnable {
	private ActionResult result;
	private Activity activity;
	private String messagePrompt;

	ResultDialogRunnable(ActionResult result, Activity activity, String message) {
		this.result = result;
		this.activity = activity;
		this.messagePrompt = message;
	}

	public final void run() {
		if ((this.result == null) || (this.result.items == null) || (this.result.items.size() <= 0)) {
			new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_title).setMessage(this.messagePrompt).setNegativeButton(R.string.close, new ResultPromptCloseListener(this)).show();
			return;
		}

		Intent intent = new Intent(this.activity, AlertDialogActivity.class);

		intent.putExtra("ReturnCode", this.result.returnCode);
		intent.putExtra("Status", this.result.status);
		intent.putExtra("UIControl", ((ActionItem)this.result.items.get(0)).uiControl);
		// Only the first item is passed, and it has to be Serializable for this cast to succeed.
		intent.putExtra("ActionItem", (Serializable)this.result.items.get(0));

		// The activity's onActivityResult receives the reply under this request code.
		this.activity.startActivityForResult(intent, 60234);
	}
}
