package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.core.CallContext;

/**
 * State for a counted loop. limit and maxCount may be NaN to switch off that bound.
 */
public final class LoopCounter {
	public String	variableName;
	public float	start;
	public float	limit;
	public float	step;
	public float	maxCount;	// NaN : unlimited

	public float	value;
	public float	count;

	public final void advance(final CallContext callContext) {
		this.count += 1f;
		// The value is written back as float text, e.g. "i=2.0".
		this.value += this.step;
		if (this.variableName != null) {
			// write the new value back to the loop variable
			ExpressionEvaluator.execute(callContext, this.variableName + "=" + this.value);
		}
	}

	/**
	 * The limit is inclusive: start 1, step 1, limit 3 passes 1, 2 and 3, then stops at 4. With
	 * step 0, only maxCount can end the loop.
	 */
	public final boolean shouldContinue() {
		if (Float.isNaN(maxCount) == false && count >= maxCount) {
			return false;
		}
		if (Float.isNaN(limit) == false) {
			if (step > 0 && value > limit) {
				return false;
			}
			if (step < 0 && value < limit) {
				return false;
			}
		}
		return true;
	}
}
