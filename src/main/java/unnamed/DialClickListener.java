/*
 * Opens the phone dialer for the map card shown by the owning task's activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2370490.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
	private MapCardPopulateTask owner;
	
	DialClickListener(MapCardPopulateTask task) {
		owner = task;
	}
	
	public final void onClick(View view) {
		// The number is read from the activity's card at click time, so the current card's phone
		// is used. ACTION_DIAL only fills in the number and leaves placing the call to the user.
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(owner.activity).phone); 
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		owner.activity.startActivity(intent);
	}
}
