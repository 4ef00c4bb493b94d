/*
 * Runnable posted by ProximitySensorListener that runs the proximity sensor's script callback with
 * its stored call context.
 */
package org.fenmevex.moml.core.framework;

final class ProximityCallbackTask implements Runnable 
{
	private ProximitySensorListener owner;
    
	ProximityCallbackTask(ProximitySensorListener owner) 
	{
		this.owner = owner;
	}
	
	
	@Override
	public final void run() 
	{
		// 콜백호출
		owner.owner.momlContext.getFuncManager().functionExecute(owner.owner.callContext, owner.owner.functionName);
	}
}
