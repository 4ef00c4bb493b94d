package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.object.MOMLObjectComponent;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * Lets the hosting app reach the components of a page: a component is a container (found by its
 * full id, e.g. "root.win.panel") or a component object registered with the object manager.
 */
public final class ComponentManager {
	private final MOMLContext momlContext;

	public ComponentManager(MOMLContext momlContext) {
		this.momlContext = momlContext;
	}

	private MOMLUIContainer findContainer(String componentId) {
		MOMLUIContainer root = momlContext.getMomlViewInternal().getRootContainer();
		if (root == null || !MOMLMisc.isNotEmpty(componentId)) return null;
		MOMLUIFrameLayout v = componentId.equals("root") ? root : root.findUIView(componentId, false, false, false, 0);
		return v instanceof MOMLUIContainer ? (MOMLUIContainer) v : null;
	}

	/**
	 * Calls FUNCTION callFunction of the component with (componentName, data); false when there is
	 * no such component.
	 */
	public boolean invokeComponent(String callFunction, String componentId, String componentName, Object data) {
		Object obj = momlContext.getObjectManager().findObject(componentId);
		String dataText = data == null ? "" : data.toString();
		if (obj instanceof MOMLObjectComponent) {
			((MOMLObjectComponent) obj).callFunction(callFunction, new Object[] { componentName, dataText });
			return true;
		}
		MOMLUIContainer c = findContainer(componentId);
		if (c == null) return false;
		if (c.getFunctions() == null || c.getFunctions().findSignature(callFunction) == null) return false;
		momlContext.getFuncManager().callFunction(new CallContext(c), callFunction, c.getFunctions().findSignature(callFunction),
				new Object[] { componentName, dataText });
		ScriptRunner.runQueued();
		return true;
	}

	/**
	 * Tells the component through callFunction (when it has it) and then closes it; false when
	 * there is no such component.
	 */
	public boolean removeComponent(String callFunction, String componentId, String contents, Object data) {
		Object obj = momlContext.getObjectManager().findObject(componentId);
		if (obj instanceof MOMLObjectComponent) {
			if (MOMLMisc.isNotEmpty(callFunction)) {
				((MOMLObjectComponent) obj).callFunction(callFunction, new Object[] { contents, data == null ? "" : data.toString() });
			}
			momlContext.getObjectManager().removeObject(componentId);
			return true;
		}
		MOMLUIContainer c = findContainer(componentId);
		if (c == null) return false;
		if (MOMLMisc.isNotEmpty(callFunction) && c.getFunctions() != null && c.getFunctions().findSignature(callFunction) != null) {
			momlContext.getFuncManager().callFunction(new CallContext(c), callFunction, c.getFunctions().findSignature(callFunction),
					new Object[] { contents, data == null ? "" : data.toString() });
		}
		c.momlClose();
		return true;
	}
}
