/*
 * Runnable that calls save on the wrapped MOMLSaveVariable, so the save can be scheduled or posted
 * elsewhere.
 */
package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.object.MOMLSaveVariable;

public final class SaveVariableTask implements Runnable {
	private MOMLSaveVariable variable;
	public SaveVariableTask(MOMLSaveVariable var) {
		this.variable = var;
		
	}

	@Override
	public void run() {
		variable.save();
		
	}

}
