package unnamed;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

final class UploadPhotoClickListener
    implements android.view.View.OnClickListener {

    UploadPhotoClickListener(EvaluationAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Starts an upload of the photo at this position.
     */
    public final void onClick(View view)
    {
        PhotoUploadTask task = new PhotoUploadTask(adapter.evaluationView, position);
        // executeOnExecutor exists only from API 11. The shared pool runs uploads side by side, so
        // they are not queued behind each other.
        if(Build.VERSION.SDK_INT >= 11)
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        else
            task.execute(new Void[0]);
    }

    private EvaluationAdapter adapter;
    private int position;
}
