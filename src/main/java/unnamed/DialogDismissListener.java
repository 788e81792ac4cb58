/*
 * Dismisses the dialog whatever button was pressed; the list view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.view.WeShopCommentListView;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(WeShopCommentListView weShopCommentListView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
