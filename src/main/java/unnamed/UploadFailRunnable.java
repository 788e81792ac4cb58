/*
 * Marks the task's item as failed, with percent 0 and uploadFailed 1, then redraws the grid. The
 * tile then shows its mask at 0% and the retry button.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopEvaluationView;

final class UploadFailRunnable
    implements Runnable {

    UploadFailRunnable(PhotoUploadTask task)
    {
        this.task = task;
    }

    public final void run()
    {
        WeShopEvaluationView.getAdapter(task.view).getEvaluation(task.position).percent = 0;
        WeShopEvaluationView.getAdapter(task.view).getEvaluation(task.position).uploadFailed = 1;
        WeShopEvaluationView.getAdapter(task.view).notifyDataSetChanged();
    }

    private PhotoUploadTask task;
}
