package org.fenmevex.moml.core.framework;

/**
 * Words of an align value ("linear:vertical|hCenter"); the names are in AlignConstants.alignNames.
 */
public enum AlignKind {
	VERTICAL, HORIZONTAL, WIDESIDE, NARROWSIDE, CENTER, VCENTER, HCENTER, LEFT, RIGHT, HFILL, HJUSTIFY,
	TOP, BOTTOM, VFILL, VJUSTIFY, FILL, JUSTIFY, SUBCENTER, SUBLEFT, SUBRIGHT, SUBTOP, SUBBOTTOM
}
