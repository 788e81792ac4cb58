/*
 * Gives touch feedback to a city row. It paints the highlight colour on press. On any later action
 * except a move, it restores the resting background that CityListAdapter.getView assigns for that
 * row's position and level.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopSelectCityView;

final class CityItemTouchListener implements OnTouchListener {
	private CityListAdapter adapter;
	private int position;
	
	CityItemTouchListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(R.color.highlight));
        }
        else if(motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
        	switch(WeShopSelectCityView.getLevel(adapter.selectCityView)) {
	            case 1: {
	            	if(position == 0) {
		        		 view.setBackgroundResource(R.color.ash_bg);
		        	}
		        	else {
		        		 view.setBackgroundResource(R.color.white_bg);
		        	}
	           	 
	                break;
	            }
	            case 2: {
	           	 if(position == 0) {
	           		 view.setBackgroundResource(R.color.ash_bg);
	           	 }
	           	 else if(position == 1) {
	           		 // The colour resource is read as a string and its "#ff" alpha prefix turned
	           		 // into "#7f", so a value like #ffeeeeee becomes #7feeeeee, the same colour at
	           		 // about half opacity; the adapter applies the same rule.
	           		 String matchColor = WeShopSelectCityView.getActivity(adapter.selectCityView).getString(R.color.ash_bg);	        		 
	        		 view.setBackgroundColor(Color.parseColor(matchColor.replace("#ff", "#7f")));
	           	 }
	           	 else {
	           		 view.setBackgroundResource(R.color.white_bg);
	           	 }
	           	 
	                break;
	            }
	            default: {
	           	 view.setBackgroundResource(R.color.white_bg);
	           	 
	           	 break;
	            }
            }
        }

        // Returning false leaves the event unconsumed, so the row's click listener still fires.
        return false;
	}

}
