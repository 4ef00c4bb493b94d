/*
 * Runnable posted by LightSensorListener that runs the light sensor's script callback through the
 * function manager when a call context is set.
 */
package org.fenmevex.moml.core.framework;

final class LightCallbackTask implements Runnable 
{
	private LightSensorListener owner;
    
	LightCallbackTask(LightSensorListener owner) 
	{
		this.owner = owner;
	}
	
	
	@Override
	public final void run() 
	{
		// 콜백호출
		if (owner.owner.callContext != null) {
			owner.owner.momlContext.getFuncManager().functionExecute(owner.owner.callContext, owner.owner.functionName);	
		}		
	}
}
