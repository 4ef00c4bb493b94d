/*
 * A thread whose run passes a null drawable to the listener given at construction. The view,
 * context and theme folder arguments are not stored, and the selector setters only record a TYPE_
 * constant in type.
 */
package org.fenmevex.moml.framework.pub.core;

import org.fenmevex.moml.core.framework.DrawableHandler;
import org.fenmevex.moml.core.framework.BaseControlView;

public class MOMLDrawableThread extends Thread {
	
	public static final int TYPE_WINDOW = 0;
	public static final int TYPE_BTN = 1;
	public static final int TYPE_CHECKBOX = 2;
	public static final int TYPE_TAB = 3;
	
	private int type;
	private DrawableListener listener;
	
	public MOMLDrawableThread(BaseControlView v, MOMLContext context, String themeFolder, DrawableListener l) {
		listener = l;
		new DrawableHandler();
	}
	
	@Override
	public void run() {
		// The listener is called on this thread, not the UI thread, when the thread is started
		// with start().
		listener.onStateListDrawable(null);
	}
	
	public void setButtonSelector(String normal, String pressed) {
		type = TYPE_BTN;
	}

	public void setCheckBoxSelector(String normal, String pressed, String disabled, String checked) {
		type = TYPE_CHECKBOX;
	}
	
	public void setTabSelector(String normal, String pressed, String disabled, String checked) {
		type = TYPE_TAB;
	}

	public void setWindowSelector(String window) {
		type = TYPE_WINDOW;
	}
}
