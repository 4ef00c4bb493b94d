/*
 * Runnable that closes the held MOMLApplication by calling MOMLApplication.close with false when
 * run.
 */
package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.object.MOMLApplication;

public final class ApplicationCloseTask implements Runnable {

	private final String name;

	private MOMLApplication application;

	public ApplicationCloseTask(MOMLApplication application, String name) {
		this.application = application;
		this.name = name;
	}

	@Override
	public void run() {
		// The false argument is fixed here and cannot be changed through this task.
		MOMLApplication.close(this.application, false);
	}
}
