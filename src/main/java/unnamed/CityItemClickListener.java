/*
 * Handles a tap on one row of the city list, choosing by row position and the screen's current
 * level. Rows at or past the level index are cities. Below level 2, a worker thread fetches that
 * city's children through CityLoadTask. At level 2, the tapped city is appended to the shared path
 * and returned to the caller. Rows below the level index close this screen, and row 0 at level 2
 * also sets result 10001 first.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2370490.view.WeShopSelectCityView;

final class CityItemClickListener implements OnClickListener {
	final CityListAdapter adapter;
	final int position;
	
	CityItemClickListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View controlView) {
		WeShopSelectCityView.getLoadingDialog(adapter.selectCityView).show();
        
		// Example: at level 2, rows 0 and 1 are header rows and row 2 onward are cities; at level
		// 1, only row 0 is a header.
		if(position >= WeShopSelectCityView.getLevel(adapter.selectCityView)) {
			 if(WeShopSelectCityView.getLevel(adapter.selectCityView) < 2) {
				 // The fetch runs off the UI thread, and CityLoadTask dismisses the loading dialog
				 // itself when it ends.
				 Thread td = new Thread(new CityLoadTask(CityItemClickListener.this));
	        	 td.start();
	        }
			 else {  //return
				 // The path list lives on the screen, so adding here makes the returned list end
				 // with the tapped city.
				 WeShopSelectCityView.getPreCities(adapter.selectCityView).add(adapter.cities.get(position));				 
                 Intent intent = new Intent();     
                 Bundle bundle = new Bundle();
                 bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(adapter.selectCityView));
                 intent.putExtras(bundle);

                 WeShopSelectCityView.getActivity(adapter.selectCityView).setResult(10000, intent);
                 WeShopSelectCityView.getActivity(adapter.selectCityView).finish();
			 }		 
		}
		else {
			switch(position) {
			   case 1: {
				   WeShopSelectCityView.getActivity(adapter.selectCityView).finish();
				   
				   break;
			   }
			   default: {
				   if(position == 0) {
					   if(WeShopSelectCityView.getLevel(adapter.selectCityView) == 2) {
						   // Result 10001 makes the parent screen's SelectCityResultListener
						   // finish as well.
						   WeShopSelectCityView.getActivity(adapter.selectCityView).setResult(10001);
					   }
					   
					   WeShopSelectCityView.getActivity(adapter.selectCityView).finish();
				   }
			   }
						
			   break;
			}
		}

		WeShopSelectCityView.getLoadingDialog(adapter.selectCityView).dismiss();
	}

}
