/*
 * Re-applies layout once the start page has loaded, then runs a load deferred for lack of size,
 * clearing the flag first so loadUrl does not skip it.
 */
package org.fenmevex.moml.core.framework;

final class PostLayoutRunnable implements Runnable {

	private MOMLViewCore core;

	PostLayoutRunnable(MOMLViewCore core){
		this.core = core;
	}
	@Override
	public void run() {
		if (core.startLoaded == true) {
			core.applyLayout();
		}
		
		if(core.needsRelayout){
			core.needsRelayout = false;
			MOMLViewCore.startLoad(core);
		}
	}}
