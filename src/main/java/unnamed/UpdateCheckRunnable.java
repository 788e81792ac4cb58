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
        	requestUrl += "?" + AppConfig.getCommonParams(activity);
            UpdateResult restpResult=new UpdateResult(
            HttpClient.get(activity, requestUrl, 0, true, true));
            
            if(restpResult.status.success)
            {
            	String mybug = owner.adapter.activity.getString(R.string.the_new_version)+"：" + owner.adapter.activity.getString(R.string.debug) + "\n"
            			+ owner.adapter.activity.getString(R.string.new_version_num) + "：" + restpResult.version + "\n"
            			+ owner.adapter.activity.getString(R.string.new_version_size) + "：" + restpResult.size;
            	final String down_url = restpResult.downloadUrl;
            	owner.adapter.activity.handler.post(new UpdateDialogRunnable(this, mybug, down_url));
            }
            else
            {
            	owner.adapter.activity.handler.post(new UpdateFailedRunnable(this, restpResult));
            }
        }
        catch(Exception e)
        {
        	owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
        }
	}
}
