package org.fenmevex.moml.framework.pub.core;

import org.fenmevex.moml.core.framework.JniObjectBridge;

/**
 * The face of a non-visual script object (application, device, ...) that the hosting app sees.
 */
public class MOMLObject {
	private final Object target;
	private final JniObjectBridge bridge;

	public MOMLObject(MOMLContext momlContext, Object target) {
		this.target = target;
		this.bridge = new JniObjectBridge(momlContext, target);
	}

	public Object getTarget() {
		return target;
	}

	public Object callFunction(String function, Object... params) {
		return bridge.callFunction(function, params);
	}
}
