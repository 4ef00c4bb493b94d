/*
 * Runs on the view's handler: invalidates, then clears redrawPending so scheduleRedraw can post
 * again.
 */
package org.fenmevex.moml.core.framework;

final class RedrawTask implements Runnable {
	private GraphView view;
	
	RedrawTask(GraphView view) {
		this.view = view;
	}
	
	public final void run() {
		view.invalidate();
		view.redrawPending = false;
	}
}
