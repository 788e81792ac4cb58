// Stand-in for the Baidu map SDK's map view (com.baidu.mapapi.map.MapView), which can't be had
// here: a plain view that keeps whether it is paused and its saved state.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class MapView extends View {
	private boolean paused;

	public MapView(Context context) {
		super(context);
		setBackgroundColor(0xffb3d9a3);
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	public void onSaveInstanceState(Bundle bundle) {
		bundle.putBoolean("mapPaused", paused);
	}

	public void onRestoreInstanceState(Bundle bundle) {
		paused = bundle.getBoolean("mapPaused", paused);
	}
}
