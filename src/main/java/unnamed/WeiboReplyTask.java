/*
 * Sends a reply from the detail page on a worker thread. Type 1 sends the comment content and type
 * 2 the reply content, both to the page's target id. Success posts ReplySuccessPoster. A rejected
 * reply posts ReplyErrorPoster with its result and closes the loading dialog.
 */
package unnamed;

import cn.zhui.client2370490.view.WeiboDetailPageView;

public final class WeiboReplyTask implements Runnable {
	final WeiboDetailPageView view;

	public WeiboReplyTask(WeiboDetailPageView v) {
		this.view = v;
	}

	@Override
	public final void run() {
	    try {
	    	// With any other reply type no request is made, and the check below reads whatever
	    	// result the page already holds.
	    	switch(WeiboDetailPageView.getReplyType(this.view)) {
	    	   case 1	: {
	    		         WeiboDetailPageView.setReplyResult(this.view, ApiClient.sendReply(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getTargetId(this.view), WeiboDetailPageView.getCommentContent(this.view), false));
	    		         
	    		         break;
	    	   }
	    	   case 2	: {
	    		         WeiboDetailPageView.setReplyResult(this.view, ApiClient.sendReply(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getTargetId(this.view), WeiboDetailPageView.getReplyContent(this.view), false));
	    		         
	    		         break;
	    	   }
	    	}
	    	  
	        if(WeiboDetailPageView.getReplyResult(this.view).result.success) {   
		          WeiboDetailPageView.getHandler(this.view).post(new ReplySuccessPoster(this));
		    }
		    else {
		    	ContentResult result = WeiboDetailPageView.getReplyResult(this.view).result;	
		        WeiboDetailPageView.getHandler(this.view).post(new ReplyErrorPoster(this, result));
		        
		        WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
		    }
	    }
	    catch(Exception e) {
	    	e.printStackTrace();	  
	    	
	    	// An exception closes the loading dialog without posting any message.
	    	WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
	    }
	}

}
