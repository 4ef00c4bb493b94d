package org.fenmevex.moml.core.framework;

/**
 * Where a resource path points, told by its scheme prefix: "embed:/" the app's assets,
 * "storage:" the app's storage folder, "http://" and "https://" the network, "file://" a local
 * file; a path without a known prefix is relative to the page.
 */
public enum FontSourceType {
	EMBED("embed:/"),
	STORAGE("storage:"),
	HTTP("http://"),
	HTTPS("https://"),
	FILE("file://"),
	RELATIVE("");

	private final String scheme;

	FontSourceType(String scheme) {
		this.scheme = scheme;
	}

	public String getScheme() {
		return scheme;
	}

	/**
	 * True when the path starts with this type's prefix (case-insensitive). RELATIVE matches a
	 * path with no known prefix.
	 */
	public boolean matches(String path) {
		if (path == null) return false;
		if (this == RELATIVE) return of(path) == RELATIVE;
		return path.regionMatches(true, 0, scheme, 0, scheme.length());
	}

	public static FontSourceType of(String path) {
		if (path != null) {
			for (FontSourceType t : values()) {
				if (t != RELATIVE && t.matches(path)) return t;
			}
		}
		return RELATIVE;
	}

	/**
	 * The path without its prefix.
	 */
	public String strip(String path) {
		if (path == null || !matches(path)) return path;
		return path.substring(scheme.length());
	}
}
