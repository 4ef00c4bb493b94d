/*
 * Posted by NestedLooper.quitLoop; throwing from run escapes Looper.loop() into
 * NestedLooper.loop().
 */
package org.fenmevex.moml.core.framework;

final class QuitLoopTask implements Runnable{
	private NestedLooper looper;
	
	QuitLoopTask(NestedLooper looper){
		this.looper = looper;
	}
	
	@Override
	public void run() {
		throw new QuitLoopException();
	}
}
