/*
 * Uploads one photo of the evaluation grid in the background and tracks its state on the adapter
 * item at position. The constructor marks the item as uploading before the task runs.
 * doInBackground compresses the picture and sends it with HttpClient.uploadFiles, which also
 * receives the handler, adapter and item. onPostExecute records the result and sets percent to
 * 100. On an exception, UploadFailRunnable is posted to mark the item failed.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client2370490.view.WeShopEvaluationView;

public final class PhotoUploadTask
    extends AsyncTask
{

    final WeShopEvaluationView view;
    int position;
    private UploadResult result;

    protected final Object doInBackground(Object aobj[])
    {
        return uploadImage();
    }

    protected final void onPostExecute(Object obj)
    {
        WeShopEvaluationView.getUploadResults(view).add(obj);
        WeShopEvaluationView.getAdapter(view).getEvaluation(position).percent = 100;
        WeShopEvaluationView.getAdapter(view).notifyDataSetChanged();
    }

    public PhotoUploadTask(WeShopEvaluationView view, int position)
    {
        super();
        this.view = view;
        this.position = position;
        // The reset runs on the thread that builds the task, so the tile shows 0% and loses its
        // retry button before the upload starts.
        WeShopEvaluationView.getAdapter(view).getEvaluation(position).uploadFailed = 0;
        WeShopEvaluationView.getAdapter(view).getEvaluation(position).percent = 0;
        WeShopEvaluationView.getAdapter(view).notifyDataSetChanged();
    }

    private UploadResult uploadImage()
    {
        try
        {
            UploadFile file;
            byte bytes[];
            // Only type 1 items have a picture file to read; for any other type the byte array is
            // null.
            if(WeShopEvaluationView.getAdapter(view).getEvaluation(position).type == 1)
                bytes = ImageCompressor.compress(BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(view, WeShopEvaluationView.getAdapter(view).getEvaluation(position).imageId)), false);
            else
                bytes = null;
            // The item's imageId, as a string, is sent with the fixed file name Camera.jpg and the
            // JPEG content type.
            file = new UploadFile("Camera.jpg", bytes, (new StringBuilder()).append("").append(WeShopEvaluationView.getAdapter(view).getEvaluation(position).imageId).toString(), "image/jpeg");
            // The URL is the base URL plus /api/PicUpload with the configured page extension. The
            // parameters are itemId 0 and picType 2, followed by the common parameters.
            result = new UploadResult(HttpClient.uploadFiles(WeShopEvaluationView.getActivity(view), (new StringBuilder()).append(AppConfig.getBaseUrl(WeShopEvaluationView.getActivity(view), "")).append("/api/PicUpload.").append(AppConfig.pageExtension).toString(), (new StringBuilder()).append("itemId=0").append("&picType=2").append(AppConfig.getCommonParams(WeShopEvaluationView.getActivity(view))).toString(), new UploadFile[] {
                file
            }, WeShopEvaluationView.getHandler(view), WeShopEvaluationView.getAdapter(view), WeShopEvaluationView.getAdapter(view).getEvaluation(position)));
            return result;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Reached only after an exception. The failure is posted to the handler, because this
        // method runs on a background thread.
        WeShopEvaluationView.getHandler(view).post(new UploadFailRunnable(this));
        return result;
    }
}
