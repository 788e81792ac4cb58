/*
 * Passes results from a deeper select-city screen up the chain. Result 10000 carries the chosen
 * path and is forwarded unchanged before this screen finishes. Result 10001 finishes the screen
 * without a result, so nested screens close one after another.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2370490.view.WeShopSelectCityView;

public final class SelectCityResultListener implements ActivityResultListener {
	private WeShopSelectCityView selectCityView;
	
	public SelectCityResultListener(WeShopSelectCityView view) {
		this.selectCityView = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 60234 && resultCode == 10000) {
			WeShopSelectCityView.getActivity(this.selectCityView).setResult(10000, data);			
			WeShopSelectCityView.getActivity(this.selectCityView).finish();
		}
		else if(requestCode == 60234 && resultCode == 10001) {			
			WeShopSelectCityView.getActivity(this.selectCityView).finish();
		}
	}

}
