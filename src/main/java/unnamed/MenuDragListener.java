/*
 * Touch handler for a ContentShowView that drags a control vertically along with view.menu, and
 * treats a press without a drag as a back action. DOWN records the raw Y, MOVE applies the offset
 * to both views and flags change, and UP calls back() or finishes the activity if no move was
 * applied. Drag state sits in fields of the view shared with its other touch listeners.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2370490.view.ContentShowView;

public final class MenuDragListener implements View.OnTouchListener {
	private ContentShowView view;
	public MenuDragListener(ContentShowView view) {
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
            // The offset is taken from the last applied Y; for example, 200 then 212 gives dy 12,
            // and both views move down 12 pixels.
            int dy=final_y-view.webviewtool_y;
            int left =      v.getLeft();
            int leftM=view.menu.getLeft();
            int top =       v.getTop()+dy;
            int right =     v.getRight();
            int rightM=view.menu.getRight();
            int bottom =    v.getBottom()+dy;

            int dyT=Math.abs(top-v.getTop()), dyB=Math.abs(bottom-v.getBottom());
            // dyT and dyB both equal |dy|, so moves of 5 pixels or less are treated as jitter and
            // keep the touch a tap.
            if(view.canscroll&&(dyT>5 || dyB>5))
            {
                // Clamps the view to the screen by pinning top to 0 or bottom to screenHeight,
                // keeping its height.
                if (top < 0)
                {
                	final int margin=0;
                    top = margin;
                    bottom = top + v.getHeight();
                }
                if (bottom > view.screenHeight)
                {
                    bottom = view.screenHeight;
                    top = view.screenHeight - v.getHeight();
                }
                
                v.layout(left,  top, right, bottom);
                view.menu.layout(leftM,  top, rightM, bottom);
                view.webviewtool_y=(int) event.getRawY();
                view.change=true;
            }
            break; 
        }
        case MotionEvent.ACTION_UP: 
        {
        	if(!view.change)                 
        	{
	        	// Same rule as the back click: step back while historyback has more than one
	        	// entry, otherwise close the activity.
	        	if(view.historyback.size()>1)
	        		view.back();
	        	else
	        		view.context.finish();
        	}
        	view.canscroll=false;
            break; 
        }
        } 
	  return false;
	}
	
};
