package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.object.MOMLApplication;

/**
 * Marks the application running on whichever thread runs this task.
 */
public final class ApplicationStarter implements Runnable {
	private MOMLApplication	application;
	private final String	name;

	public ApplicationStarter(MOMLApplication application, String name) {
		this.application = application;
		this.name = name;
	}

	public final void run() {
		MOMLApplication.setRunning(application, true);
	}
}
