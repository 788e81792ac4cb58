/*
 * Dialog button handler that only dismisses the dialog it is attached to; the view given to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.view.WeShopEvaluationView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(WeShopEvaluationView view) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
