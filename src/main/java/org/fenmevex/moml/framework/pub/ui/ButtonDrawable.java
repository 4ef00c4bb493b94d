package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * The pressed look a button derives from its default image: the darkened bitmap, drawn over the
 * whole button like the default image. It wraps the bitmap drawable so the bounds the state list
 * gives reach it, and its own colour filter (if one is set later) replaces the darkening one.
 */
public class ButtonDrawable extends Drawable {
	private final BitmapDrawable inner;

	public ButtonDrawable(BitmapDrawable inner) {
		this.inner = inner;
	}

	public BitmapDrawable getInner() {
		return inner;
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		if (inner != null) inner.setBounds(bounds);
	}

	@Override
	public void draw(Canvas canvas) {
		if (inner == null) return;
		inner.setBounds(getBounds());
		inner.draw(canvas);
	}

	@Override
	public void setAlpha(int alpha) {
		if (inner != null) inner.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		if (inner != null) inner.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return inner != null ? inner.getOpacity() : PixelFormat.TRANSPARENT;
	}

	@Override
	public int getIntrinsicWidth() {
		return inner != null ? inner.getIntrinsicWidth() : -1;
	}

	@Override
	public int getIntrinsicHeight() {
		return inner != null ? inner.getIntrinsicHeight() : -1;
	}
}
