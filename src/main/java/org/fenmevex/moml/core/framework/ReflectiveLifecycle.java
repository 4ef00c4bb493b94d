/*
 * Calls stored no-argument start and stop methods on a target by reflection; all three public
 * fields must be set first, and any exception is discarded.
 */
package org.fenmevex.moml.core.framework;

import java.lang.reflect.Method;

public final class ReflectiveLifecycle {
	public Object target;
	public Method startMethod;
	public Method stopMethod;

	public void invokeStart() {
		try {
			this.startMethod.invoke(this.target, new Object[0]);
		} catch (Exception e) {}
	}

	public void invokeStop() {
		try {
			this.stopMethod.invoke(this.target, new Object[0]);
		} catch (Exception e) {}
	}
}
