/*
 * Background job that fetches commodity detail HTML through ApiClient.loadHtml, using the view's
 * action item for its ids and parameter. It stores the result on the view, then builds the UI from
 * its commodity data. Failures go back to the view's handler as runnables: a status runnable for
 * an unsuccessful result, an error-dialog runnable for a thrown exception.
 */
package unnamed;

import cn.zhui.client2370490.view.CommodityDetailPageView;

public final class CommodityDetailLoadTask implements Runnable {
	
	final CommodityDetailPageView view;

	public CommodityDetailLoadTask(CommodityDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		// The view's loading flag stops runs from overlapping; a run that finds it already set
		// does nothing at all.
		if(!CommodityDetailPageView.isLoading(this.view)){
			CommodityDetailPageView.setLoading(view, true);
			ApiClient.log("ZhuiDebug", "StartLoadingHtml");
			try{
				CommodityDetailPageView.setDetailResult(view, ApiClient.loadHtml(CommodityDetailPageView.getHostActivity(view), CommodityDetailPageView.getActionItem(view).zid, 
						CommodityDetailPageView.getActionItem(view).actionId, "", CommodityDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(view), true));
				ApiClient.log("ZhuiDebug", "EndLoadingHtml");
				// On an unsuccessful status, that status is handed to the view's handler to be
				// shown, and setUI is never reached.
				if(!CommodityDetailPageView.getDetailResult(view).status.success){
	    			ContentResult status = CommodityDetailPageView.getDetailResult(view).status;
	        		CommodityDetailPageView.getHandler(view).post(new CommodityDetailResultRunnable(this, status));
	        		return;
	    		}
				this.view.setUI(CommodityDetailPageView.getHostActivity(view), CommodityDetailPageView.getDetailResult(view).detail.commodityData);
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getLoadingDialog(view).dismiss();
			} catch (Exception e) {
				// The flag is cleared before the error dialog is posted, so the dialog's retry
				// button can start this task again and get past the guard at the top of run.
				CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getLoadingDialog(view).dismiss();
        		CommodityDetailPageView.getHandler(view).post(new CommodityDetailErrorRunnable(this, e));
			}
		}
	}
}
