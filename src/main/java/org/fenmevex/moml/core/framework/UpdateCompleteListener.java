/*
 * Resumes the view's start sequence once a resource update finishes, by running its deferred load.
 */
package org.fenmevex.moml.core.framework;

public final class UpdateCompleteListener {
	
	private MOMLViewCore owner;
	
	public UpdateCompleteListener(MOMLViewCore owner) {
		this.owner = owner;
	}

	public final void onUpdateFinished() {
		MOMLViewCore.startLoad(this.owner);
	}
}
