/*
 * Worker loop that, until animEnd passes, sets the view's progress to the elapsed fraction of the
 * animStart to animEnd window, requests a redraw about every 10 ms, then pins progress to 1.
 */
package org.fenmevex.moml.core.framework;

final class AnimationTask implements Runnable {
	private GraphView view;

	AnimationTask(GraphView view) {
		this.view = view;
	}
	
	public final void run() {
		long currentTime;
		while ((currentTime = System.currentTimeMillis()) <= view.animEnd) {
			long animDuration = view.animEnd - view.animStart;

			view.progress = (float)(currentTime - view.animStart) / (animDuration);

			view.scheduleRedraw();                   

			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		view.progress = 1.0f;

		view.scheduleRedraw();
	}
}
