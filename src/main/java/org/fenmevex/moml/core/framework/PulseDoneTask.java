/*
 * Posted to the view's handler after each pulse round to call onPulseDone.
 */
package org.fenmevex.moml.core.framework;

final class PulseDoneTask implements Runnable {
	private PulseTask pulse;
	
	PulseDoneTask(PulseTask pulse) {
		this.pulse = pulse;
	}
	
	public final void run() {
		pulse.view.onPulseDone();
	}	
}
