/*
 * Checks the update service and posts the outcome to the options activity's handler. On success it
 * posts a dialog runnable with a summary and the download URL. A failed status goes to
 * UpdateFailedRunnable and any exception to UpdateErrorRunnable.
 */
package unnamed;

import cn.zhui.client2370490.OptionListActivity;
import cn.zhui.client2370490.R;

/**
 * 检查更新
 * 
 */
final class UpdateCheckRunnable implements Runnable {
	final UpdateClickListener owner;
	
	UpdateCheckRunnable (UpdateClickListener a) {
		owner = a;
	}
	
	public final void run() {
		try
        {
        	OptionListActivity activity = owner.adapter.activity;
        	String requestUrl = AppConfig.getBaseUrl(activity, "");
        	requestUrl += "/utility/Update." + AppConfig.pageExtension;
        	// Here the common parameters follow the question mark directly, with no other query
        	// parameter before them.
        	requestUrl += "?" + AppConfig.getCommonParams(activity);
            UpdateResult updateResult=new UpdateResult(
            HttpClient.get(activity, requestUrl, 0, true, true));
            
            if(updateResult.status.success)
            {
            	// The message has three lines: the new-version label with the debug string, the
            	// version number and the package size, each after a full-width colon.
            	String message = owner.adapter.activity.getString(R.string.the_new_version)+"：" + owner.adapter.activity.getString(R.string.debug) + "\n"
            			+ owner.adapter.activity.getString(R.string.new_version_num) + "：" + updateResult.version + "\n"
            			+ owner.adapter.activity.getString(R.string.new_version_size) + "：" + updateResult.size;
            	owner.adapter.activity.handler.post(new UpdateDialogRunnable(this, message, updateResult.downloadUrl));
            }
            else
            {
            	owner.adapter.activity.handler.post(new UpdateFailedRunnable(this, updateResult));
            }
        }
        catch(Exception e)
        {
        	// Exceptions from the request or from parsing UpdateResult go to UpdateErrorRunnable.
        	owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
        }
	}
}
