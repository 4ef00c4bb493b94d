package org.fenmevex.moml.framework.pub.core;

/**
 * Lets the hosting app watch and replace the objects of a MOML page. A handler registered for a
 * view id (MOMLViewCore.registerHandler) gets that view's events; a container's handler may
 * supply the object for each child it creates.
 */
public interface MOMLUIObjectHandler {
	/**
	 * Returns a replacement object for the child, or null to keep the default one.
	 */
	MOMLUIObject onCreateChild(MOMLUIObject parent, String elementName, String id);

	/**
	 * Returns the event's result, or null when the handler leaves it to the script.
	 */
	String onEvent(MOMLUIObject object, String eventName, String[] args);
}
