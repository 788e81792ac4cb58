/*
 * Handles the negative button of the error dialog built by LoadErrorTask by finishing the grid's
 * host activity, reached through the task's GridLoadTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.view.CListGridImgTxtView;

final class ErrorCancelListener implements DialogInterface.OnClickListener {
  private LoadErrorTask errorTask;

  ErrorCancelListener(LoadErrorTask _task) {
    this.errorTask = _task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
	  CListGridImgTxtView.getHostActivity(this.errorTask.loadTask.gridView).finish();
  }
}
