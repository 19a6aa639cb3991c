/*
 * Registers with the platform sensor service for accelerometer readings at game rate, and keeps
 * the latest x, y and z acceleration in package-visible fields that callers read directly.
 */
package uk.co.ixtaza.framework.impl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class Accelerometer implements SensorEventListener {
	float accelX;
	float accelY;
	float accelZ;
	
	public Accelerometer(Context context) 
	{
		SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// With no accelerometer nothing is registered, and all three values stay 0.
		if (manager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0) 
		{
			Sensor accelerometer = manager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
			manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}
	
	@SuppressWarnings("static-access")
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) 
	{
		return;
	}

	@SuppressWarnings("static-access")
	@Override
	public void onSensorChanged(SensorEvent sensor) 
	{
		// Each event overwrites the previous values; readings are not queued.
		accelX = sensor.values[0];
		accelY = sensor.values[1];
		accelZ = sensor.values[2];
	}
}
