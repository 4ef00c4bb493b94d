package org.fenmevex.moml.core.framework;

import java.util.TimerTask;

/**
 * Starts the animation whenever the graph remains untouched for a given time.
 */
final class IdleTimerTask extends TimerTask {
	private GraphView view;
	
	IdleTimerTask(GraphView view) {
		this.view = view;    	
	}
	
	/**
	 * Runs on the Timer thread. startAnimation skips if already running or hidden.
	 */
	public final void run() {
		view.startAnimation();                                                                          
	}
}
