package org.fenmevex.moml.core.framework;

/**
 * Each constant's key is the same as its own name.
 */
public enum MediaColumn {
	TITLE("TITLE"), SRC("SRC");

	private final String key;

	private MediaColumn(final String value) {
		this.key = value;
	}

	public final String getKey() {
		return this.key;
	}

}
