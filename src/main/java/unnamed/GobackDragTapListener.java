/*
 * Touch handler for an InnerWebView that drags a control and view.goback vertically together and
 * treats an untouched release as a tap. ACTION_DOWN stores the raw Y and arms canscroll;
 * ACTION_MOVE relayouts both views by the finger's offset and sets change; ACTION_UP reads change
 * to decide whether it was a tap. The state is kept in fields of the InnerWebView, not in this
 * listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2370490.view.InnerWebView;

public final class GobackDragTapListener implements View.OnTouchListener {
	private InnerWebView view;
	private ActionItem item;
	public GobackDragTapListener(InnerWebView view, ActionItem item) {
		this.view = view;
		this.item = item;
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
            // The offset is measured from the last Y where a move was applied; for example, 420
            // after 410 gives dy 10, and the view moves down 10 pixels.
            int dy=final_y-view.webviewtool_y;
            int left =      view.goback.getLeft();
            int leftC=v.getLeft();
            int top =       v.getTop()+dy;
            int right =     view.goback.getRight();
            int rightC=v.getRight();
            int bottom =    v.getBottom()+dy;

            int dyT=Math.abs(top-v.getTop()), dyB=Math.abs(bottom-v.getBottom());
            // Because top and bottom both shift by dy, this passes only when |dy| exceeds 5, which
            // filters finger jitter.
            if(view.canscroll&&(dyT>5 || dyB>5))
            {
                // Keeps the dragged view inside 0..screenHeight; when either edge would cross, the
                // view is placed flush against that edge at its current height.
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
                
                v.layout(leftC,  top, rightC, bottom);
                // goback is laid out with its own horizontal bounds and the dragged view's
                // vertical bounds.
                view.goback.layout(left,  top, right, bottom);
                // The baseline is reset only after an applied move, so small steps add up until
                // they pass the 5-pixel threshold.
                view.webviewtool_y=(int) event.getRawY();
                view.change=true;
            }
            break; 
        }
        case MotionEvent.ACTION_UP: 
        {
        	// A release without any applied move shows the toolbar and hides goback and menu,
        	// except when item.state is 1.
        	if(!view.change && item.state!=1)     
        	{
        		view.goback.setVisibility(View.GONE);
        		view.menu.setVisibility(View.GONE);
        		view.toolbar.setVisibility(View.VISIBLE);
        	}
        	view.canscroll=false;
            break; 
        }
        }//end switch 
	  return false;
	}//end onTouch
};
