/*
 * Runs one action call off the UI thread and hands the parsed reply back to the UI. run builds the
 * Result request from the ActionItem parameters. With no files to upload it sends them in the
 * query string as a GET; otherwise it sends them in the body of a POST that carries the UploadFile
 * array. The reply is wrapped in an ActionResponse, and one of three runnables is posted to
 * ActionDispatcher's handler, chosen by how many items the reply holds. Failures are reported
 * through ActionDispatcher.showError, and the loading dialog is dismissed after the try block.
 */
package unnamed;

import android.app.Activity;

/**
 * Action调用线程
 * 
 */
final class ActionResultThread extends Thread
{
	/**
	 * 要上传的文件列表
	 */
	private UploadFile[] requests;

	/**
	 * 当前活动
	 */
	final Activity activity;

	/**
	 * Action调用参数
	 */
    final ActionItem params;

    /**
     * 调用地址后缀
     */
    private String suffix;

    /**
     * 内部回调信息
     */
    final InnerItemInfo callback;

    /**
     * 加载对话框
     */
	private LoadingDialog loadingDialog;

	/**
	 * 构造函数
	 * 
	 * @param requests 上传请求
	 * @param activity 当前活动
	 * @param params Action参数
	 * @param suffix 调用地址后缀
	 * @param item 内部回调信息
	 * @param loadingDialog 加载对话框
	 */
    ActionResultThread(UploadFile[] requests, Activity activity, ActionItem params, String suffix, InnerItemInfo item, LoadingDialog loadingDialog)
    {
        super();
        this.requests=requests;
        this.activity=activity;
        this.params = params;
        this.suffix = suffix;
        this.callback=item;
        this.loadingDialog=loadingDialog;
    }
	
	/**
	 * 线程方法
	 */
	public final void run() {
		try
		{
			ActionResponse response;
			// A null upload array selects the GET form, with the parameters in the address. The
			// POST branch below moves the same ActionID, ZID, common and SourceID parameters into
			// the body.
			if (requests == null) {
				String additional = getAdditionalSuffix();
				String requestUrl = AppConfig.getBaseUrl(activity, params.domain) + "/action/Result."
						+ AppConfig.pageExtension + "?ActionID=" + params.actionId + "&ZID=" + params.zid
						+ AppConfig.getCommonParams(activity);
				// SourceID is added only when the item carries one.
				if (params.sourceId != null) {
					requestUrl += "&SourceID=" + params.sourceId;
				}
				if (additional != null) {
					requestUrl += additional;
				}
    			response = new ActionResponse(HttpClient.get(activity, 
    					requestUrl, 
    					params.body, false, true));
			} else {
				String additional = getAdditionalSuffix();
				String requestUrl = AppConfig.getBaseUrl(activity, params.domain) + "/action/Result."
						+ AppConfig.pageExtension;
				String postData = "ActionID=" + params.actionId + "&ZID=" + params.zid
						+ AppConfig.getCommonParams(activity);
				if (params.sourceId != null) {
					postData += "&SourceID=" + params.sourceId;
				}
				if (additional != null) {
					postData += additional;
				}
				// The POST sends the same parameter string as the GET branch, but as form data
				// alongside the files in requests.
				response = new ActionResponse (HttpClient.post(activity, 
						requestUrl, postData, 
						requests));
			}
			
			// Do it on UI thread.
			if (response.items.size() > 1) {
				// Several items go to DispatchRunnable with the whole response, and a single item
				// is run as an action by ActionRunnable. An empty list is passed to
				// EmptyResultRunnable. All three are posted so that the follow-up runs on the
				// handler's thread rather than this one.
				ActionDispatcher.handler.post(new DispatchRunnable(this, response));
			} else if (response.items.size() == 1) {
				ActionItem item = (ActionItem) response.items.get(0);
				ActionDispatcher.handler.post(new ActionRunnable(this, item));
			} else {
				ActionDispatcher.handler.post(new EmptyResultRunnable(this, response));
			}
		}
		// 显示错误
		catch(Exception e)
		{
			// Any exception from building, sending or parsing the request lands here, and its
			// message is shown through ActionDispatcher.
			loadingDialog.dismiss();
			ActionDispatcher.showError(activity, e.getMessage(), null);
		}
		loadingDialog.dismiss();
		
	}
	
	/**
	 * 获取附加地址
	 * 
	 * @return 附加地址
	 */
	private String getAdditionalSuffix() {
		// Joins the item's prefix with the suffix given to the constructor; the result is appended
		// after all other parameters in both branches.
		return params.prefix + suffix;
	}
}
