/*
 * Loads a post's detail on a worker thread and shows it on the detail page. A loading flag on the
 * page blocks overlapping runs; it is set before the request and cleared on success or exception.
 * A rejected result is handed to WeiboDetailResultPoster and an exception to
 * WeiboDetailErrorDialog, both posted to the page's handler.
 */
package unnamed;

import cn.zhui.client2370490.view.WeiboDetailPageView;

public final class WeiboDetailLoadTask implements Runnable {
	final WeiboDetailPageView view;
	
	public WeiboDetailLoadTask(WeiboDetailPageView v) {
		this.view = v;
	}
    	
	@Override
	public final void run() {
         // A run that starts while another is in progress returns at once without touching the
         // dialog.
         if(!WeiboDetailPageView.isLoading(this.view)) {
        	 WeiboDetailPageView.setLoading(this.view, true);

        	 ApiClient.log("ZhuiDebug", "StartLoadingHtml");

        	 try {
        		 // The response is stored on the page first; the checks below read it back from
        		 // there, as does WeiboDetailRefreshListener.
        		 WeiboDetailPageView.setDetail(
        			 this.view, ApiClient.loadWeiboDetail(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getWeiboItem(this.view).groupId, WeiboDetailPageView.getWeiboItem(this.view).weiboId, "", 
         		     WeiboDetailPageView.getWeiboItem(this.view).userId, 1, 0, "", "", 200, WeiboDetailPageView.getWeiboItem(this.view), true));
        		 
        		 ApiClient.log("ZhuiDebug", "EndLoadingHtml");

        		 if(!WeiboDetailPageView.getDetail(this.view).result.success) {
       		         ContentResult result = WeiboDetailPageView.getDetail(this.view).result; 
       			     WeiboDetailPageView.getHandler(this.view).post(new WeiboDetailResultPoster(this, result));
        		 }
        		 else {
                     WeiboDetailPageView.showDetail(this.view, WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getDetail(this.view).item.content);  
               
                     WeiboDetailPageView.setLoading(this.view, false);

        			 WeiboDetailPageView.getLoadingDialog(this.view).dismiss();        		 
        		 }
        	 }
        	 catch(Exception e) {
        		 e.printStackTrace();  
        		 
        		 WeiboDetailPageView.setLoading(this.view, false);

        		 WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
        		 
        		 // The alert is posted after the flag is cleared, so its retry button can start a
        		 // fresh run.
        		 WeiboDetailPageView.getHandler(this.view).post(new WeiboDetailErrorDialog(this, e));  
        	 }
         }
	}

}
