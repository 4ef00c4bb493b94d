package org.fenmevex.moml.core.framework;

/**
 * One DATASOURCE of a document: its name, and how its data is got. The loader evaluates the
 * script type with paths resolving against the directory expression, e.g. type
 * "readText('embed:/moml/data.xml')".
 */
public final class DataSourceItem {
	public final String name;
	public final String expression;
	public final String type;

	public DataSourceItem(String name, String expression, String type) {
		this.name = name;
		this.expression = expression;
		this.type = type;
	}
}
