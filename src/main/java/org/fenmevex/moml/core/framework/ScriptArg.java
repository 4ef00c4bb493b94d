/*
 * Ordinals 0, 1 and 2 index the argument array invokeMethod receives.
 */
package org.fenmevex.moml.core.framework;

public enum ScriptArg {
	OBJNAME, METHODNAME, PARAMS
}
