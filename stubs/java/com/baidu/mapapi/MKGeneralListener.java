// Stand-in for the Baidu map SDK's listener of network and key errors (com.baidu.mapapi), which
// can't be had here; the map is only a renderer.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
