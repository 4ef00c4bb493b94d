package org.fenmevex.moml.core.framework;

/**
 * Sides of a padding or margin value, in the order they are written: left, top, right, bottom.
 */
public enum PaddingSide {
	LEFT, TOP, RIGHT, BOTTOM
}
