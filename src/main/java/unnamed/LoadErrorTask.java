/*
 * Posted by GridLoadTask when the fetch throws. It shows an alert with the exception message, a
 * retry button that runs ErrorRetryListener and a close button that runs ErrorCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.CListGridImgTxtView;

final class LoadErrorTask implements Runnable {
  private Exception error;
  final GridLoadTask loadTask;

  LoadErrorTask(GridLoadTask _task, Exception _e) {
    this.loadTask = _task;
    this.error = _e;
  }

  @Override
  public final void run() {
    // Any failure while the dialog is built or shown is ignored, and no alert then appears.
    try{
      new AlertDialog.Builder(CListGridImgTxtView.getHostActivity(this.loadTask.gridView)).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ErrorRetryListener(this)).setNegativeButton(R.string.close, new ErrorCancelListener(this)).show();
    }catch(Exception e) {
    }
  }
}
