/*
 * Posted to the view's handler when a pulse runs its full length, calling onRefresh.
 */
package org.fenmevex.moml.core.framework;

final class PulseRefreshTask implements Runnable {
	private PulseTask pulse;
	
	PulseRefreshTask(PulseTask pulse) {
		this.pulse = pulse;
	}
	
	public final void run() {
		pulse.view.onRefresh();                            
	}	
}
