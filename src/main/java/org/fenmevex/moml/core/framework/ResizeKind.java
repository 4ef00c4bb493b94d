package org.fenmevex.moml.core.framework;

/**
 * Words of a resize value ("right|bottom"); the names are in AlignConstants.resizeNames.
 */
public enum ResizeKind {
	LEFT, RIGHT, BOTTOM, FILL
}
