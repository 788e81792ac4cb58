/*
 * Touch handler for an InnerWebView that drags a control vertically together with view.menu, and
 * treats a press without a drag as a back tap. DOWN stores the raw Y, MOVE shifts both views by
 * the finger's offset and sets change, and UP navigates back or finishes the activity when change
 * is still false. Drag state is kept in fields of the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.InnerWebView;

public final class MenuDragBackListener implements View.OnTouchListener {
	private InnerWebView view;
	public MenuDragBackListener(InnerWebView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) { 
        case MotionEvent.ACTION_DOWN:
        {
        	view.webviewtool_y=(int) event.getRawY();
    		view.canscroll=true;
    		view.change=false;
            break; 
        }
        case MotionEvent.ACTION_MOVE: 
        { 
            int final_y=((int) event.getRawY());
            // dy is measured from the Y of the last applied move; for example, 500 then 494 gives
            // dy -6, which is enough to move up.
            int dy=final_y-view.webviewtool_y;
            int left =      v.getLeft();
            int leftC=view.menu.getLeft();
            int top =       v.getTop()+dy;
            int right =     v.getRight();
            int rightC=view.menu.getRight();
            int bottom =    v.getBottom()+dy;

            int dyT=Math.abs(top-v.getTop()), dyB=Math.abs(bottom-v.getBottom());
            // Both edge deltas equal |dy|, so only moves of more than 5 pixels count as a drag.
            if(view.canscroll&&(dyT>5 || dyB>5))
            {
                // The view is clamped to the screen: top is pinned to 0, or bottom to
                // screenHeight, and the height is preserved.
                if (top < 0)
                {
                	final int  margin=0;
                    top = margin;
                    bottom = top + v.getHeight();
                }
                if (bottom > view.screenHeight)
                {
                    bottom = view.screenHeight;
                    top = view.screenHeight - v.getHeight();
                }
                
                v.layout(left,  top, right, bottom);
                // menu keeps its own horizontal bounds and takes the dragged view's top and
                // bottom, so it follows the drag.
                view.menu.layout(leftC,  top, rightC, bottom);
                view.webviewtool_y=(int) event.getRawY();
                view.change=true;
            }
            break; 
        }
        case MotionEvent.ACTION_UP: 
        {
        	if(!view.change)
        	{ 
        		// The tap repeats the back button logic: go back when history exists and refresh
        		// the forward icon, otherwise finish the activity.
        		if(view.webView.canGoBack())
		      	{
		    		view.webView.goBack();
		      		// This is evaluated after goBack; it shows the grey forward icon only when
		      		// historyforward has at most one entry and the web view cannot go forward.
		      		if(view.historyforward.size()<=1 && !view.webView.canGoForward())
		      			view.forward.setImageResource(R.drawable.forwardb);
		      		else
		      			view.forward.setImageResource(R.drawable.forward);
		      	}
		      	else
		      		view.context.finish();
        	}
        	view.canscroll=false;
            break; 
        }
        } 
	  return false;
	}//end onTouch
};
