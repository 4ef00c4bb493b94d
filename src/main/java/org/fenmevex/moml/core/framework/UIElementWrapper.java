/*
 * Exposes a MOMLUIFrameLayout through the JNI object bridge: its id, element name, view and event
 * handler. It also runs commands on view elements and looks up other objects by id relative to
 * this element.
 */
package org.fenmevex.moml.core.framework;

import android.widget.FrameLayout;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLUIObject;
import org.fenmevex.moml.framework.pub.core.MOMLUIObjectHandler;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

public final class UIElementWrapper extends JniObjectBridge {
	private MOMLUIFrameLayout layout;

	public UIElementWrapper(MOMLUIFrameLayout element) {
		super(element.getMomlContext(), element);
		layout = element;
	}

	public final MOMLUIObjectHandler getUIObjectHandler() {
		return layout.uiObjectHandler;
	}

	public final void setUIObjectHandler(MOMLUIObjectHandler eventHandler) {
		layout.uiObjectHandler = eventHandler;
	}

	public final void setLayout(MOMLUIFrameLayout layout) {
		this.layout = layout;
	}

	public final String getElementName() {
		return layout.uiElement.getName();
	}

	/**
	 * Only a MOMLViewElement runs commands; any other layout returns an empty string.
	 */
	public final String runElementCommand(String command, String params) {
		if (layout instanceof MOMLViewElement) {
			MOMLViewElement v = (MOMLViewElement)layout;
			return v.runCommand(command, params);
		} else {
			return "";
		}
	}

	public final String getId() {
		return layout.id;
	}

	public final FrameLayout getView() {
		return layout;
	}

	/**
	 * Looks id up through resolveView with childOnly false, and creates the found view's
	 * MOMLUIObject on first use so later calls return the same one. Returns null when nothing is
	 * found.
	 */
	public final MOMLUIObject findObject(String id) {
		CallContext callContext = new CallContext(layout);
		layout.getMomlContext().getUIManager();
		MOMLUIFrameLayout view = InputLayoutManager.resolveView(callContext, id, false);
		if (view != null) {
			if (view.uiObject == null) {
				view.uiObject = new MOMLUIObject(view);
			}

			return view.uiObject;
		} else {
			return null;
		}
	}
}
