package org.fenmevex.moml.framework.pub.ui;

import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

/**
 * COMPONENTWINDOW: a window whose document is a component. Besides the window's own API, every
 * FUNCTION its document declares can be called on it from script like a method (the script
 * engine asks getComponentObjectApiInfo for the name and arity before calling).
 */
public class MOMLUIComponentWindow extends MOMLUIWindow {

	public static ObjectApiInfo objApiInfo;

	private ObjectApiInfo componentApiInfo;

	public MOMLUIComponentWindow(MOMLContext momlContext, MOMLUIFrameLayout superView, ElementNode uiElement) {
		super(momlContext, superView, uiElement);
	}

	public MOMLUIComponentWindow(MOMLContext momlContext) {
		super(momlContext);
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("COMPONENTWINDOW", "1.1.0", "1.1.0", "", MOMLUIComponentWindow.class.getSuperclass());
		}
		return objApiInfo;
	}

	/**
	 * The document's functions, looked up when asked, so functions of a document loaded later
	 * count too; other names fall back to the window's API.
	 */
	public ObjectApiInfo getComponentObjectApiInfo() {
		if (componentApiInfo == null) {
			componentApiInfo = new ObjectApiInfo(id, "1.1.0", "1.1.0", "", MOMLUIComponentWindow.class) {
				@Override
				public String getInternalFuncName(String funcName, int nParams) {
					if (getFunctions() != null && getFunctions().findSignature(funcName) != null) {
						return funcName;
					}
					return MOMLUIComponentWindow.getObjectApiInfo().getInternalFuncName(funcName, nParams);
				}
			};
		}
		return componentApiInfo;
	}
}
