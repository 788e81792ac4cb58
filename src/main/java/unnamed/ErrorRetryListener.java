/*
 * Handles the positive button of the error dialog built by LoadErrorTask by showing the grid's
 * progress dialog again and rerunning the grid's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2370490.view.CListGridImgTxtView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
  private LoadErrorTask errorTask;

  ErrorRetryListener(LoadErrorTask _task) {
    this.errorTask = _task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    CListGridImgTxtView.getProgressDialog(this.errorTask.loadTask.gridView).show();
    new Thread(CListGridImgTxtView.getLoadTask(this.errorTask.loadTask.gridView)).start();
  }
}
