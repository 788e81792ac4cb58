/*
 * Button handler that only dismisses the city-load error dialog; the constructor ignores its task
 * argument.
 */
package unnamed;

import android.content.DialogInterface;

final class CityErrorDialogListener implements DialogInterface.OnClickListener {

	CityErrorDialogListener(CityLoadTask cityLoadTask) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss(); 
	}

}
