/*
 * Worker-thread job, started by CityItemClickListener, that fetches the children of the tapped
 * city and decides what comes next. A failed result or a city without children posts an alert to
 * the main thread through ActionDispatcher.handler. When children exist, it opens a BaseActivity
 * one level deeper for result, passing the child list prefixed with the path so far. On success
 * and on exception, it dismisses the loading dialog that the click listener showed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask implements Runnable {
	private CityItemClickListener clickListener;
	
	CityLoadTask(CityItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
       	    // The row's entry is cast to CityItem and its id is sent to the list API; a network or
       	    // cast failure goes to the catch block.
       	    final CityListInfo cityInfo = ApiClient.getCityList(WeShopSelectCityView.getActivity(clickListener.adapter.selectCityView), ((CityItem)clickListener.adapter.cities.get(clickListener.position)).id);
       	        
       	    // Dialogs are shown on the main thread: this runs on a worker thread.
       	    if(!cityInfo.result.success) {
       	    	ActionDispatcher.handler.post(new Runnable() { public void run() {
       	    	new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.selectCityView)).setIcon(R.drawable.prompt)  
       	        .setTitle(R.string.dialog_title)   
       	        .setMessage(cityInfo.result.message)  
       	        .setNeutralButton(R.string.close, new CityErrorDialogListener(CityLoadTask.this)).show();
       	    	} });
       	    }
       	    else if(cityInfo.hasSubCities) {
       		   // The tapped city is pushed onto the shared path only while the extras are built;
       		   // it is removed below, so this screen's path is unchanged if the user comes back.
       		   WeShopSelectCityView.getPreCities(clickListener.adapter.selectCityView).add(clickListener.adapter.cities.get(clickListener.position));

       		   Intent intent = new Intent(WeShopSelectCityView.getActivity(clickListener.adapter.selectCityView), BaseActivity.class);
               Bundle bundle = new Bundle();
               // The path entries become the first rows of the next screen's list, ahead of the
               // children.
               cityInfo.cities.addAll(0, WeShopSelectCityView.getPreCities(clickListener.adapter.selectCityView));
               bundle.putSerializable("cityListInfo", cityInfo);
               // The next screen's level is one higher; once it reaches 2, CityItemClickListener
               // returns a result instead of loading again.
               bundle.putInt("level", WeShopSelectCityView.getLevel(clickListener.adapter.selectCityView) + 1);
               
               // The clone is taken before the removal, so the extra keeps the tapped city while
               // this screen's path drops it again.
               ArrayList preCities = (ArrayList) WeShopSelectCityView.getPreCities(clickListener.adapter.selectCityView).clone();
               WeShopSelectCityView.getPreCities(clickListener.adapter.selectCityView).remove(WeShopSelectCityView.getPreCities(clickListener.adapter.selectCityView).size() - 1);

               bundle.putParcelableArrayList("preCity", preCities);
               
               intent.putExtras(bundle);
               ActionItem actionItem = new ActionItem();
               actionItem.actionType = 200005;     //next levelCity
               intent.putExtra("ActionItem", actionItem);
               // SelectCityResultListener checks request code 60234 when the child screen returns.
               WeShopSelectCityView.getActivity(clickListener.adapter.selectCityView).startActivityForResult(intent, 60234);
            }
       	    else {
       	    	ActionDispatcher.handler.post(new Runnable() { public void run() {
       	    	new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.selectCityView)).setIcon(R.drawable.prompt)  
       	        .setTitle(R.string.dialog_title)   
       	        .setMessage(R.string.no_data)  
       	        .setNeutralButton(R.string.close, new CityNoDataDialogListener(CityLoadTask.this)).show();
       	    	} });
       	    }
       		                 
       	    WeShopSelectCityView.getLoadingDialog(clickListener.adapter.selectCityView).dismiss();
       	}
       	catch(Exception e) {
       		// Any failure, including a bad cast of the entry, dismisses the dialog and shows the error.
       		WeShopSelectCityView.getLoadingDialog(clickListener.adapter.selectCityView).dismiss();
           	
       		e.printStackTrace();
       		// The exception message reaches the user through ActionDispatcher.showError.
       		ActionDispatcher.showError(WeShopSelectCityView.getActivity(clickListener.adapter.selectCityView), e.getMessage(), null);
       	}

	}

}
