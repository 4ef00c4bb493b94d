package org.fenmevex.moml.core.framework;

/**
 * Layout of the result array of a script call: slot 0 the status, slot 1 the class name of the
 * value, slot 2 the value itself.
 */
public final class ReturnFields {
	public static final int SIZE = 3;
	public static final int CLASS_NAME_INDEX = 1;
	public static final int VALUE_INDEX = 2;
	/** Same slot as VALUE_INDEX, under the name the bridge reads it by. */
	public static final int RESULT = VALUE_INDEX;
	/** Status written once a call has run; slot 0 stays 0 otherwise. */
	public static final int DEFAULT_STATUS = 1;
	/** Boxed DEFAULT_STATUS, compared with equals against slot 0. */
	public static final Integer STATUS = Integer.valueOf(DEFAULT_STATUS);

	private ReturnFields() {
	}
}
