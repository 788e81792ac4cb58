/*
 * Runs on the grid's handler after an unsuccessful fetch and passes the failed ContentResult,
 * together with the host activity, to the grid's showResult.
 */
package unnamed;

import cn.zhui.client2370490.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridResultTask implements Runnable {
  /**
   * Captured by GridLoadTask from the page data at the time the task is posted.
   */
  private ContentResult result;
  private GridLoadTask loadTask;
  private String message;

  GridResultTask(GridLoadTask _task, ContentResult _result, String _message) {
    this.loadTask = _task;
    this.result = _result;
    this.message = _message;
  }

  @Override
  public final void run() {
    this.loadTask.gridView.showResult(CListGridImgTxtView.getHostActivity(this.loadTask.gridView), this.result);
    ArrayList l = new ArrayList();
    HashMap m = new HashMap();
    m.put("text", this.message);
    l.add(m);
  }
}
