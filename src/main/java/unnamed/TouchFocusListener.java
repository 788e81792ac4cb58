/*
 * When the finger lifts, records in the adapter's focusPosition the row whose amount field was
 * touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final
class TouchFocusListener implements View.OnTouchListener {
    
    private int position;
    
    private OrderCartAdapter adapter;
    
    TouchFocusListener(OrderCartAdapter adapter, int position) {
    	
        this.adapter = adapter;
        
        this.position = position;
        
    }
    
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		
		if (event.getAction() == MotionEvent.ACTION_UP) {
			
			this.adapter.focusPosition = this.position;
			
		}
		
		// Returning false leaves the touch to the field, so it still handles it normally.
		return false;
		
	}

}
