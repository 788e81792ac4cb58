/*
 * Touch handler on the InnerWebView's web view that shows the floating menu and goback controls
 * when touched, and decides whether the enclosing scrollLayout may take the gesture. It records
 * the X at DOWN and compares it to the X at each MOVE.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2370490.view.InnerWebView;

public final class WebViewSwipeListener implements View.OnTouchListener {
	private InnerWebView view;
	private ActionItem item;
	public WebViewSwipeListener(InnerWebView view,ActionItem item) {
		this.view = view;
		this.item = item;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        // This runs on every touch event, not only on DOWN; item.state 1 keeps the toolbar as it
        // is.
        if(item.state!=1)           
    	{
    		view.toolbar.setVisibility(View.GONE);
    		view.menu.setVisibility(View.VISIBLE);
            view.goback.setVisibility(View.VISIBLE);
    	}
        switch (event.getAction())  
        {
         case MotionEvent.ACTION_DOWN:  
        	 view.x1 = event.getX();  
            break;
         case MotionEvent.ACTION_UP:
        	 if(!v.hasFocus())
        		 v.requestFocus();
        	 if(!v.hasFocus())
        		 v.requestFocus();
        	 break;
         case MotionEvent.ACTION_MOVE:
        	 view.x2 = event.getX();  
        	  
        	 // The scroll layout becomes touchable only when the page is at its left edge and the
        	 // finger moves right; for example, x1 100 and x2 140 give -40, so it is enabled.
        	 if(v.getScrollX() == 0 && view.x1-view.x2<0)
        		 view.context.scrollLayout.setTouchable(true);  
             else  
                 view.context.scrollLayout.setTouchable(false);
        	 break;
        }//end switch  
	  // Returns false so the web view still gets the event for its own scrolling.
	  return false;
	}//end onTouch
	
};
