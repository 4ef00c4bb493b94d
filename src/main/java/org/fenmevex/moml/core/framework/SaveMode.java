package org.fenmevex.moml.core.framework;

/**
 * The constant order fixes the ordinals.
 */
public enum SaveMode {
	NONE, SAVED, USE
}
