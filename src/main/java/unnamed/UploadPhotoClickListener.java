package unnamed;

import android.os.Build;
import android.view.View;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class UploadPhotoClickListener
    implements android.view.View.OnClickListener {

    UploadPhotoClickListener(EvaluationAdapter evaluationadapter, int i)
    {
        adapter = evaluationadapter;
        position = i;
    }

    /**
     * Starts an upload of the photo at this position.
     */
    public final void onClick(View view)
    {
        PhotoUploadTask task = new PhotoUploadTask(adapter.listView, position);
        // executeOnExecutor exists only from API 11. Each click gets its own pool, so uploads are
        // not queued behind each other.
        if(Build.VERSION.SDK_INT >= 11)
            task.executeOnExecutor(new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()), new Void[0]);
        else
            task.execute(new Void[0]);
    }

    private EvaluationAdapter adapter;
    private int position;
}
