package org.fenmevex.moml.core.framework;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.ArrayList;

import org.fenmevex.moml.framework.pub.ui.MOMLUIAccelHoleIn;

/**
 * Rolls the ACCELHOLEIN object with the device's tilt: each accelerometer reading moves it by
 * the x and y acceleration (tilting right moves it right, tilting towards you moves it down),
 * kept inside the control. When the object's centre reaches a hole or a goal, the game stops
 * (the sensor is let go) and the piece's script runs, holes first.
 */
public final class AccelSensorListener implements SensorEventListener {
	private static final float SPEED = 1.5f;

	private final MOMLUIAccelHoleIn holeIn;

	public AccelSensorListener(MOMLUIAccelHoleIn holeIn) {
		this.holeIn = holeIn;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event == null || event.values == null || event.values.length < 2) return;
		if (!MOMLUIAccelHoleIn.isListening(holeIn)) return;
		AccelHoleView object = MOMLUIAccelHoleIn.getObjectHole(holeIn);
		if (object == null) return;

		object.xPos -= event.values[0] * SPEED;
		object.yPos += event.values[1] * SPEED;

		float rx = holeIn.getTypeRatio(0) > 0 ? holeIn.getTypeRatio(0) : 1f;
		float ry = holeIn.getTypeRatio(1) > 0 ? holeIn.getTypeRatio(1) : 1f;
		float maxX = holeIn.getWidth() / rx - object.width;
		float maxY = holeIn.getHeight() / ry - object.height;
		if (maxX > 0) object.xPos = Math.max(0, Math.min(object.xPos, maxX));
		if (maxY > 0) object.yPos = Math.max(0, Math.min(object.yPos, maxY));
		object.updatePosition();

		if (check(MOMLUIAccelHoleIn.getHoles(holeIn), object)) return;
		check(MOMLUIAccelHoleIn.getGoals(holeIn), object);
	}

	private boolean check(ArrayList pieces, AccelHoleView object) {
		if (pieces == null) return false;
		for (int i = 0; i < pieces.size(); i++) {
			AccelHoleView piece = (AccelHoleView) pieces.get(i);
			if (piece.contains(object)) {
				MOMLUIAccelHoleIn.deactivate(holeIn);
				if (MOMLUIAccelHoleIn.getSensorManager(holeIn) != null) {
					MOMLUIAccelHoleIn.getSensorManager(holeIn).unregisterListener(this);
				}
				holeIn.runAction(piece.inScript, String.valueOf(i));
				return true;
			}
		}
		return false;
	}
}
