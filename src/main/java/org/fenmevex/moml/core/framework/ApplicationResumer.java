package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.object.MOMLApplication;

/**
 * Sets the resumed flag to true only; nothing here clears it.
 */
public final class ApplicationResumer implements Runnable {
	private MOMLApplication	application;
	private final String	name;

    public ApplicationResumer(MOMLApplication application, String s) {
		this.application = application;
        name = s;
	}

	public final void run() {
        MOMLApplication.setResumed(application, true);
	}
}
