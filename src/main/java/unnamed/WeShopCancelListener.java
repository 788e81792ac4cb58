package unnamed;

import android.content.DialogInterface;

/** Cancel of the pay retry question: closes the dialog; the pay screen stays. */
final class WeShopCancelListener implements DialogInterface.OnClickListener {
	WeShopCancelListener(WeShopPayTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
