package org.fenmevex.moml.framework.pub.core;

/**
 * One listener of an object event: the script function to call and the context it was added
 * from, which is where it runs.
 */
public class ObjectEventFunction {
	private final String funcName;
	private CallContext callContext;

	public ObjectEventFunction(String funcName) {
		this.funcName = funcName;
	}

	public String getFuncName() {
		return funcName;
	}

	public CallContext getCallContext() {
		return callContext;
	}

	public void setCallContext(CallContext callContext) {
		this.callContext = callContext;
	}
}
