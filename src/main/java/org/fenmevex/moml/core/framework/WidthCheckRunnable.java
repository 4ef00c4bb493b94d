/*
 * Wraps a single Runnable, created with the instance, that asks the core's OrientationHandler to
 * run its strategy; asRunnable returns that same object each time.
 */
package org.fenmevex.moml.core.framework;

final class WidthCheckRunnable {

	private MOMLViewCore core;

	WidthCheckRunnable(MOMLViewCore core){
		this.core = core;
	}
	private Runnable r = new Runnable(){

		@Override
		public void run() {
				new StringBuilder("momlView width").append(core.view.getWidth());
				core.viewHelper.runStrategy();
		}};

	public Runnable asRunnable() {
			return r;
	}
}
