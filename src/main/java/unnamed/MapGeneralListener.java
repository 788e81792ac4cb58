/*
 * Receives general callbacks from the map library's MKGeneralListener and logs the error code. It
 * warns the user with a long toast built from the application instance, so no activity is needed.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2370490.MyApplication;
import cn.zhui.client2370490.R;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 常用事件监听，用来处理通常的网络错误，授权验证错误等
 * 
 */
public final class MapGeneralListener implements MKGeneralListener {
	
	/**
	 * 网络错误
	 */
	public final void onGetNetworkState(int iError) {
		ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + iError);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.maps_check_network), 
                Toast.LENGTH_LONG).show();
	}
	
	/**
	 * 授权验证错误
	 */
	public final void onGetPermissionState(int iError) {
		ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + iError);
        // Only code 300 shows a toast and clears mapKeyValid on the application; every other
        // permission code is only logged.
        if (iError == 300) {
            // 授权Key错误：
            Toast.makeText(MyApplication.instance.getApplicationContext(), 
                    MyApplication.instance.getString(R.string.maps_check_network), Toast.LENGTH_LONG).show();
            MyApplication.instance.mapKeyValid = false;
        }
	}
}
