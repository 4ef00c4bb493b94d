package org.fenmevex.moml.core.framework;

/**
 * One entry of the uri scheme table: a scheme such as "market", the app's display name and the
 * Android package that handles it.
 */
public final class UriSchemeInfo {
	public final String scheme;
	public final String name;
	public final String packageName;

	public UriSchemeInfo(String scheme, String name, String packageName) {
		this.scheme = scheme == null ? "" : scheme;
		this.name = name;
		this.packageName = packageName;
	}
}
