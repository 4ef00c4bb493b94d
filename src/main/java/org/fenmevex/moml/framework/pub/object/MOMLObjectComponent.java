package org.fenmevex.moml.framework.pub.object;

import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.core.framework.FunctionSignature;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;

/**
 * A script object backed by a loaded document: its script methods are the FUNCTIONs of the
 * document in its container, so scripts call "name.f(args)" on it like on a built-in object.
 */
public class MOMLObjectComponent extends BaseObject {
	private final MOMLUIContainer container;
	private ObjectApiInfo apiInfo;

	public MOMLObjectComponent(MOMLContext context, String name, MOMLUIContainer container) {
		super(context);
		this.container = container;
		setName(name);
	}

	public MOMLUIContainer getContainer() {
		return container;
	}

	/**
	 * Every FUNCTION of the document is a script method taking any number of arguments.
	 */
	public ObjectApiInfo getComponentObjectApiInfo() {
		if (apiInfo == null) {
			apiInfo = new ObjectApiInfo(getName(), "1.0.0", "1.0.0", "", null) {
				@Override
				public String getInternalFuncName(String funcName, int nParams) {
					if (container != null && container.getFunctions() != null
							&& container.getFunctions().findSignature(funcName) != null) {
						return funcName;
					}
					return super.getInternalFuncName(funcName, nParams);
				}
			};
		}
		return apiInfo;
	}

	/**
	 * Runs FUNCTION name of the document with args; its RETURN value, or null when there is no
	 * such function.
	 */
	public Object callFunction(String name, Object[] args) {
		if (container == null || container.getFunctions() == null) return null;
		FunctionSignature sig = container.getFunctions().findSignature(name);
		if (sig == null) return null;
		return getMomlContext().getFuncManager().callFunction(new CallContext(container), name, sig, args);
	}
}
