package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

/**
 * Turns one layout value of a view into a number or a numeric expression. idx is the position in
 * left,top,width,height (or the side of a padding or margin): even indices measure across, odd
 * ones down.
 *
 * "50%" is that share of the parent's size, in the view's own units; "auto" is the size the view
 * needs for its content (0 until it is known); anything else is a script expression such as
 * "prev.right+10".
 */
public final class LayoutValueConverter {

	private LayoutValueConverter() {
	}

	private static float parentSize(MOMLUIFrameLayout view, int idx) {
		MOMLUIFrameLayout parent = view.superView;
		int sizeIdx = idx % 2 == 0 ? 2 : 3;
		float ratio = view.getTypeRatio(idx);
		if (ratio == 0) ratio = 1;
		if (parent == null) {
			return sizeIdx == 2 ? view.getWidth() / ratio : view.getHeight() / ratio;
		}
		return parent.ctrlLayoutValues[sizeIdx] / ratio;
	}

	/**
	 * The value as a number string; a percentage is worked out, "auto" gives the content size and
	 * text that is no number gives "0".
	 */
	public static String toNumberString(String value, MOMLUIFrameLayout view, int idx) {
		if (value == null) return "0";
		String v = value.trim();
		if (v.endsWith("%")) {
			float pct = (float) ExpressionEvaluator.toNumber(v.substring(0, v.length() - 1));
			return Float.toString(parentSize(view, idx) * pct / 100f);
		}
		if (v.equals("auto")) {
			return Float.toString(autoSize(view, idx));
		}
		if (NumberCheck.check(ValueType.NUMBER, v)) return v;
		return "0";
	}

	private static float autoSize(MOMLUIFrameLayout view, int idx) {
		if (idx < 2) return 0;
		float s = view.getMOMLAutoSize(idx);
		return s < 0 ? 0 : s;
	}

	/**
	 * An expression ExpressionEvaluator.evaluate returns as a Float.
	 */
	public static String toExpression(String value, MOMLUIFrameLayout view, int idx) {
		if (value == null) return ExpressionEvaluator.NUMERIC_PREFIX + "0";
		String v = value.trim();
		if (v.equals("auto") || NumberCheck.isNumber(v)) {
			return ExpressionEvaluator.NUMERIC_PREFIX + toNumberString(v, view, idx);
		}
		return ExpressionEvaluator.NUMERIC_PREFIX + v;
	}
}
