/*
 * Touch handler that lets the user drag a control vertically on a ContentShowView, moving
 * view.goback with it, and treats a press without a drag as a tap. DOWN records the raw Y and arms
 * dragging, MOVE shifts both views, and UP uses the change flag to tell a drag from a tap. Drag
 * state lives in fields of the view (webviewtool_y, canscroll, change), not in this listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2370490.view.ContentShowView;

public final class GobackDragListener implements View.OnTouchListener {
	private ContentShowView view;
	private ActionItem item;
	public GobackDragListener(ContentShowView view, ActionItem item) {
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
            // dy is the travel since the last applied move, because webviewtool_y is reset after
            // each layout; for example, last 300 and now 308 gives dy 8.
            int dy=final_y-view.webviewtool_y;
            int left =      view.goback.getLeft();
            int leftV=v.getLeft();
            int top =       v.getTop()+dy;
            int right =     view.goback.getRight();
            int rightV=v.getRight();
            int bottom =    v.getBottom()+dy;

            int dyT=Math.abs(top-v.getTop()), dyB=Math.abs(bottom-v.getBottom());
            // dyT and dyB both equal |dy|, so moves of 5 pixels or less are ignored as jitter and
            // leave change false.
            if(view.canscroll&&(dyT>5 || dyB>5))
            {
                // This clamps the view to the screen. A negative top pins it to the top edge, a
                // bottom past screenHeight pins it to the bottom, and the height is kept either
                // way.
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
                
                v.layout(leftV,  top, rightV, bottom);
                // goback keeps its own left and right but takes the dragged view's top and bottom,
                // so the two stay level.
                view.goback.layout(left,  top, right, bottom);
                view.webviewtool_y=(int) event.getRawY();
                view.change=true;
            }
            break; 
        }
        case MotionEvent.ACTION_UP: 
        {
        	// On a tap with no drag, this swaps to the toolbar and hides goback and menu, unless
        	// item.state is 1.
        	if(!view.change && item.state!=1)           
        	{ 
        		view.goback.setVisibility(View.GONE);
        		view.menu.setVisibility(View.GONE);
        		view.toolbar.setVisibility(View.VISIBLE);
        	}
        	view.canscroll=false;
            break; 
        }
        } 
	  // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
	  return false;
	}
	
};
