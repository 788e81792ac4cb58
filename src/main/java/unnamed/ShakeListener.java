package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.zhui.client2370490.view.CShakeView;

/** Listens to the accelerometer; a shake (well over gravity) asks the shake view's server for a result. */
public final class ShakeListener implements SensorEventListener {
	/** m/s² of acceleration that count as a shake. */
	private static final float SHAKE = 2.5f * SensorManager.GRAVITY_EARTH;

	private final CShakeView view;
	private final SensorManager sensors;

	public ShakeListener(CShakeView view) {
		this.view = view;
		sensors = (SensorManager) view.getContext().getSystemService(Context.SENSOR_SERVICE);
	}

	public void start() {
		sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		sensors.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		if (Math.sqrt(x * x + y * y + z * z) > SHAKE) {
			view.shake();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
