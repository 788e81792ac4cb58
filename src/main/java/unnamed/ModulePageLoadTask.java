/*
 * Background job that fetches a module page by the view's page id and URL, stores the result on
 * the view and asks the view to show it, dismissing the loading dialog on success. An unsuccessful
 * status goes to the result handler. A thrown exception clears the loading flag and posts an error
 * dialog to the error handler; its retry runs this task again.
 */
package unnamed;

import cn.zhui.client2370490.view.ModulePageView;

public final class ModulePageLoadTask implements Runnable {
	
	final ModulePageView view;

	public ModulePageLoadTask(ModulePageView view) {
		this.view = view;
	}

	public final void run() {
		try{
			// A run that finds the view already loading does nothing.
			if (!ModulePageView.isLoading(view)) {
				ModulePageView.setLoading(view, true);
				ModulePageView.setPageResult(view, ApiClient.loadPage(ModulePageView.getHostActivity(view), ModulePageView.getPageId(view), ModulePageView.getUrl(view)));
				if(!ModulePageView.getPageResult(view).status.success){
	    			ContentResult status = ModulePageView.getPageResult(view).status;
	    			ModulePageView.getResultHandler(view).post(new ModulePageResultRunnable(this, status));
	        		return;
	    		}
				ModulePageView.showPage(view);
				ModulePageView.getLoadingDialog(view).dismiss();
			}
		} catch (Exception e){
			e.printStackTrace();
			ModulePageView.setLoading(view, false);
			ModulePageView.getLoadingDialog(view).dismiss();
			ModulePageView.getErrorHandler(view).post(new ModulePageErrorRunnable(this, e));
		}
	}
}
