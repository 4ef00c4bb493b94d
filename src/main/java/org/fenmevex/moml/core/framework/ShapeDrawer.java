package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Draws the shape controls (SHAPEBUTTON, SHAPEIMAGE, SHAPELABEL): a colour or gradient shape,
 * rounded corners and an image filter.
 * <ul>
 * <li>A colour is "#RRGGBB" or "#AARRGGBB"; gradient is "#end", "#start,#end" or with a third
 * part the direction "vertical" (default) or "horizontal".</li>
 * <li>roundValue is the corner radius in px; roundRect says per corner (top-left, top-right,
 * bottom-right, bottom-left) whether it is rounded ("true"/"1").</li>
 * <li>Filters: "gray", "sepia", "invert", "bright", "dark", "transparent"; others do nothing.</li>
 * </ul>
 */
public class ShapeDrawer {
	private final Context context;

	public ShapeDrawer(Context context) {
		this.context = context;
	}

	private static int parseColor(String value, int fallback) {
		if (value == null) return fallback;
		try {
			return Color.parseColor(value.trim());
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			return fallback;
		}
	}

	public Drawable createGradientDrawable(String color, String gradient) {
		int start = parseColor(color, Color.TRANSPARENT);
		if (gradient == null || gradient.trim().length() == 0) {
			GradientDrawable solid = new GradientDrawable();
			solid.setColor(start);
			return solid;
		}
		String[] parts = gradient.split(",");
		int from = start;
		int to;
		GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
		if (parts.length >= 2 && parts[1].trim().startsWith("#")) {
			from = parseColor(parts[0], start);
			to = parseColor(parts[1], start);
			if (parts.length >= 3 && parts[2].trim().equalsIgnoreCase("horizontal")) orientation = GradientDrawable.Orientation.LEFT_RIGHT;
		} else {
			to = parseColor(parts[0], start);
			if (parts.length >= 2 && parts[1].trim().equalsIgnoreCase("horizontal")) orientation = GradientDrawable.Orientation.LEFT_RIGHT;
		}
		return new GradientDrawable(orientation, new int[] { from, to });
	}

	/**
	 * Draws the drawable over a new bitmap of the size (at least 1x1).
	 */
	public Bitmap createShapeBitmap(Drawable drawable, int width, int height) {
		int w = Math.max(1, width);
		int h = Math.max(1, height);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		if (drawable != null) {
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, w, h);
			drawable.draw(canvas);
		}
		return bitmap;
	}

	/**
	 * Rounds the corners and applies the filter; a null bitmap gives null.
	 */
	public Bitmap applyFilter(Bitmap source, String roundValue, String[] roundRect, String filterType) {
		if (source == null) return null;
		int w = source.getWidth();
		int h = source.getHeight();
		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

		float radius = 0;
		try {
			if (roundValue != null) radius = Float.parseFloat(roundValue.trim());
		} catch (NumberFormatException e) {
			radius = 0;
		}
		if (radius > 0) {
			float[] radii = new float[8];
			for (int i = 0; i < 4; i++) {
				boolean rounded = roundRect == null || roundRect.length <= i || isTrue(roundRect[i]);
				radii[i * 2] = rounded ? radius : 0;
				radii[i * 2 + 1] = rounded ? radius : 0;
			}
			Path path = new Path();
			path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
			paint.setColor(Color.BLACK);
			canvas.drawPath(path, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		}
		ColorMatrix matrix = filterMatrix(filterType);
		if (matrix != null) paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		canvas.drawBitmap(source, 0, 0, paint);
		return output;
	}

	/**
	 * The drawable's bitmap filtered as above; non-bitmap drawables come back unchanged.
	 */
	public Drawable applyFilter(Drawable source, String roundValue, String[] roundRect, String filterType) {
		if (!(source instanceof BitmapDrawable) || ((BitmapDrawable) source).getBitmap() == null) return source;
		Bitmap filtered = applyFilter(((BitmapDrawable) source).getBitmap(), roundValue, roundRect, filterType);
		return new BitmapDrawable(context.getResources(), filtered);
	}

	public StateListDrawable createStateDrawable(Bitmap normal, Bitmap pressed) {
		StateListDrawable sld = new StateListDrawable();
		if (pressed != null) {
			sld.addState(new int[] { android.R.attr.state_pressed }, new BitmapDrawable(context.getResources(), pressed));
		}
		if (normal != null) {
			sld.addState(new int[] { -android.R.attr.state_pressed }, new BitmapDrawable(context.getResources(), normal));
		}
		return sld;
	}

	private static boolean isTrue(String v) {
		if (v == null) return false;
		v = v.trim();
		return v.equalsIgnoreCase("true") || v.equals("1");
	}

	static ColorMatrix filterMatrix(String type) {
		if (type == null) return null;
		type = type.trim();
		ColorMatrix m = new ColorMatrix();
		if (type.equalsIgnoreCase("gray") || type.equalsIgnoreCase("grey") || type.equalsIgnoreCase("grayscale")) {
			m.setSaturation(0f);
		} else if (type.equalsIgnoreCase("sepia")) {
			m.setSaturation(0f);
			ColorMatrix tint = new ColorMatrix();
			tint.setScale(1f, 0.95f, 0.82f, 1f);
			m.postConcat(tint);
		} else if (type.equalsIgnoreCase("invert")) {
			m.set(new float[] { -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0 });
		} else if (type.equalsIgnoreCase("bright")) {
			m.set(new float[] { 1, 0, 0, 0, 50, 0, 1, 0, 0, 50, 0, 0, 1, 0, 50, 0, 0, 0, 1, 0 });
		} else if (type.equalsIgnoreCase("dark")) {
			m.setScale(0.6f, 0.6f, 0.6f, 1f);
		} else if (type.equalsIgnoreCase("transparent")) {
			m.setScale(1f, 1f, 1f, 0.5f);
		} else {
			return null;
		}
		return m;
	}
}
