/*
 * A dialog button listener that closes the dialog whichever button is pressed, and does nothing
 * else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.view.WeShopMessageLastListView;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public DismissDialogListener2(WeShopMessageLastListView listView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
