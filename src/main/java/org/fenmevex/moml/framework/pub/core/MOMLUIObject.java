package org.fenmevex.moml.framework.pub.core;

import android.view.View;

import org.fenmevex.moml.core.framework.UIElementWrapper;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

/**
 * The face of one view of a MOML page that the hosting app sees: its id and element name, its
 * attributes, script functions and child windows.
 */
public class MOMLUIObject {
	private UIElementWrapper wrapper;

	public MOMLUIObject(MOMLUIFrameLayout control) {
		wrapper = new UIElementWrapper(control);
	}

	/**
	 * Points this object at another view, e.g. when a handler supplies the object for a child.
	 */
	public void setUiControl(MOMLUIFrameLayout control) {
		wrapper.setLayout(control);
	}

	public String getId() {
		return wrapper.getId();
	}

	public String getElementName() {
		return wrapper.getElementName();
	}

	public View getView() {
		return wrapper.getView();
	}

	/**
	 * Resolves a window id relative to this object; null when none matches.
	 */
	public MOMLUIObject findWindow(String id) {
		return wrapper.findObject(id);
	}

	public String getAttribute(String name) {
		return wrapper.getStringAttr(name);
	}

	public void setAttribute(String name, String value) {
		wrapper.setStringAttr(name, value);
	}

	public Object callFunction(String function, Object... params) {
		return wrapper.callFunction(function, params);
	}

	public String runCommand(String command) {
		return wrapper.runElementCommand(command, "");
	}

	public MOMLUIObjectHandler getHandler() {
		return wrapper.getUIObjectHandler();
	}

	public void setHandler(MOMLUIObjectHandler handler) {
		wrapper.setUIObjectHandler(handler);
	}

	/**
	 * The view itself.
	 */
	public android.widget.FrameLayout getFrameLayout() {
		return wrapper.getView();
	}
}
