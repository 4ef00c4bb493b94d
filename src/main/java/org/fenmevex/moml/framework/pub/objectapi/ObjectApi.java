package org.fenmevex.moml.framework.pub.objectapi;

/**
 * One script-visible method or property of an object type: its script name, the Java name it maps
 * to, how many arguments it takes (-1 for any) and the versions it exists in.
 */
public class ObjectApi {
	private final String name;
	private final String internalName;
	private final int parameterCount;
	private final boolean property;
	private final boolean withCallContext;
	private final String sinceVersion;
	private final String minVersion;
	private final String deprecatedVersion;

	public ObjectApi(String name, String internalName, boolean property, boolean withCallContext, int parameterCount,
			String sinceVersion, String minVersion, String deprecatedVersion) {
		this.name = name;
		this.internalName = internalName == null ? name : internalName;
		this.property = property;
		this.withCallContext = withCallContext;
		this.parameterCount = parameterCount;
		this.sinceVersion = sinceVersion;
		this.minVersion = minVersion;
		this.deprecatedVersion = deprecatedVersion;
	}

	public String getName() {
		return name;
	}

	public String getInternalName() {
		return internalName;
	}

	/**
	 * 0 for a property read; -1 for a method taking any number of arguments.
	 */
	public int getParameterCount() {
		return parameterCount;
	}

	public boolean isProperty() {
		return property;
	}

	public boolean isWithCallContext() {
		return withCallContext;
	}

	public String getSinceVersion() {
		return sinceVersion;
	}

	public String getMinVersion() {
		return minVersion;
	}

	/**
	 * Empty when the api is not deprecated.
	 */
	public String getDeprecatedVersion() {
		return deprecatedVersion;
	}

	/**
	 * True when the api accepts nParams arguments.
	 */
	public boolean accepts(int nParams) {
		return parameterCount < 0 || parameterCount == nParams;
	}
}
