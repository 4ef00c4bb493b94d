/*
 * Runnable posted by UsbStorageReceiver that runs the USB storage script callback when a call
 * context is set.
 */
package org.fenmevex.moml.core.framework;

final class UsbStorageCallbackTask implements Runnable 
{
	private UsbStorageReceiver owner;
    
	UsbStorageCallbackTask(UsbStorageReceiver owner) 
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
