/*
 * A BaseObject subclass whose constructor hands the context to BaseObject and keeps no state of
 * its own.
 */
package org.fenmevex.moml.core.framework;

import java.util.ArrayList;
import java.util.Stack;

import org.fenmevex.moml.framework.pub.core.MOMLContext;

public class StackObject extends BaseObject {
	
	static {
		StackObject.class.getName();
	}

	public StackObject(MOMLContext ctx) {
		super(ctx);
		new Stack<>();
		new ArrayList<>();
	}
}
