package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2370490.view.CListGridImgTxtView;

/**
 * Shows the load error with retry and cancel buttons. Any exception while building or showing the
 * dialog is ignored.
 */
final class LoadErrorTask implements Runnable {
  private Exception error;
  final GridLoadTask loadTask;

  LoadErrorTask(GridLoadTask _task, Exception _e) {
    this.loadTask = _task;
    this.error = _e;
  }

  @Override
  public final void run() {
    try{
      new AlertDialog.Builder(CListGridImgTxtView.getHostActivity(this.loadTask.gridView)).setIcon(2130837650).setTitle(2131165222).setMessage(this.error.getMessage()).setPositiveButton(2131165221, new ErrorRetryListener(this)).setNegativeButton(2131165223, new ErrorCancelListener(this)).show();
    }catch(Exception e) {
    }
  }
}
