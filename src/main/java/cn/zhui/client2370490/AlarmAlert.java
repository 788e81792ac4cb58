/*
 * Clears the new-item count that CheckAlarmReceiver shares, then shows the intent's "NewContent"
 * text in a dialog; OK starts the app's launch activity and closes this one, and cancelling only
 * closes it.
 */
package cn.zhui.client2370490;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/** Opened from the new-content notification: shows the new content, then opens the app. */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The count is cleared as soon as the content is seen, however the dialog ends.
		CheckAlarmReceiver.newCount = 0;
		new AlertDialog.Builder(this).setTitle(R.string.new_content).setMessage(getIntent().getStringExtra("NewContent"))
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
						finish();
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						finish();
					}
				}).show();
	}
}
