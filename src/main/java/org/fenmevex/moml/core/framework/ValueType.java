package org.fenmevex.moml.core.framework;

/**
 * Kinds of attribute value NumberCheck can recognise.
 */
public enum ValueType {
	NUMBER, PERCENT, COLOR
}
