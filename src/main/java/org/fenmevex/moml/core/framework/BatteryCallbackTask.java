/*
 * Runnable that calls the info object's callback function through the function manager, only when
 * a call context is set.
 */
package org.fenmevex.moml.core.framework;

final class BatteryCallbackTask implements Runnable 
{
	private BatteryStateReceiver owner;
    
	BatteryCallbackTask(BatteryStateReceiver owner) 
	{
		this.owner = owner;
	}
	
	
	@Override
	public final void run() 
	{
		// 콜백호출
		if (owner.info.callContext != null) {
			owner.info.momlContext.getFuncManager().functionExecute(owner.info.callContext, owner.info.callbackFunction);
		}
		
	}
}
