/*
 * Button handler that only dismisses the no-data dialog; the task argument is dropped.
 */
package unnamed;

import android.content.DialogInterface;

final class CityNoDataDialogListener implements DialogInterface.OnClickListener {

	CityNoDataDialogListener(CityLoadTask cityLoadTask) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();         
	}

}
