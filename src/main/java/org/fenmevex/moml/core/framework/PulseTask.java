/*
 * Runs on its own thread while pulseProgress is non-negative: each round sleeps two seconds, skips
 * if the view is off screen, then ramps pulseProgress linearly from about -2 to 1 over roughly
 * three seconds, redrawing every 10 ms. The ramp stops early once an animation moves progress
 * below 1; PulseRefreshTask is posted only on a full ramp, PulseDoneTask after every visible
 * round.
 */
package org.fenmevex.moml.core.framework;

final class PulseTask implements Runnable {
	GraphView view;
	
	PulseTask(GraphView view) {
		this.view = view;
	}
	
	public final void run() {
		while (view.pulseProgress >= 0) {
			try {
				Thread.sleep(GraphView.DEFAULT_PULSATION_INTERLEAVE_MILLIS);
				
				if (view.isVisibleOnScreen() == false) continue;
				
				long currentTime;
				long startTime = System.currentTimeMillis() + GraphView.DEFAULT_PULSATION_INTERLEAVE_MILLIS;
				while (view.progress == 1.0f) {
					currentTime = System.currentTimeMillis();
					if (currentTime > startTime+GraphView.DEFAULT_PULSATION_DURATION_MILLIS) {
						view.pulseProgress = 1;
						view.handler.post(new PulseRefreshTask(this));
						view.scheduleRedraw();
						break;
					}
					
					view.pulseProgress = ((float)(currentTime-startTime))/((float)GraphView.DEFAULT_PULSATION_DURATION_MILLIS);
					view.scheduleRedraw();
					
					Thread.sleep(10);
				}
				view.handler.post(new PulseDoneTask(this));
				view.pulseProgress = 0;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
