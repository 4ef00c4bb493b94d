/*
 * Runs nested Looper.loop() calls and ends the innermost by posting a task whose QuitLoopException
 * unwinds back into loop(); depth counts active loops.
 */
package org.fenmevex.moml.core.framework;

import android.os.Handler;
import android.os.Looper;

public final class NestedLooper {
	private Handler handler;
	private int depth;
	
	public NestedLooper(){
		handler = new Handler();
	}
	
	public final void loop(){
		depth++;
		try{
			Looper.loop();
		}catch(QuitLoopException e){
			
		}
		depth--;
	}
	
	public final void quitLoop(){
		if(depth > 0){
			handler.post(new QuitLoopTask(this));
		}
	}
}
