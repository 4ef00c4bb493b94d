/*
 * One plotted number; NaN marks a gap that range and slice sums skip.
 */
package org.fenmevex.moml.core.framework;

final class DataValue {
	public float value;
}
