// Stand-in for the Baidu map SDK's manager (com.baidu.mapapi.BMapManager), which can't be had here:
// it takes the key and the listener of network and key errors, and reports none.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}
}
