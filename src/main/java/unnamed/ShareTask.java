package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** Opens the screen of a user's item (the seller's messages) like HistoryTask. */
public final class ShareTask extends HistoryTask {
	public ShareTask(Activity activity, ActionItem item, int requestCode, InnerItemInfo innerInfo, Bundle extras, String title) {
		super(activity, item, requestCode, innerInfo, extras, title);
	}
}
