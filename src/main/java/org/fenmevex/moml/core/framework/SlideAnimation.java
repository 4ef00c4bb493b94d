/*
 * Animates a view by warping its rectangle with a perspective matrix. Matrix.setPolyToPoly maps
 * the corners top-left, top-right, bottom-right and bottom-left (indices 0 to 3) onto the same
 * corners moved by per-corner offsets scaled with the interpolated time. initialize stores the
 * view size and lets applyDirection replace the constructor offsets, reading the first offset pair
 * as its x and y. Types 31 and 33 run from no offset to full offset; all other types run from full
 * offset back to none.
 */
package org.fenmevex.moml.core.framework;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class SlideAnimation extends Animation {
	private int animationType;
	private int width;
	private int height;
	private String side;
	private float offsetX0;
	private float offsetY0;
	private float offsetX1;
	private float offsetY1;
	private float offsetX2;
	private float offsetY2;
	private float offsetX3;
	private float offsetY3;

	public SlideAnimation(int animationType, String side, float offsetX0, float offsetY0, float offsetX1, float offsetY1, float offsetX2,
			float offsetY2, float offsetX3, float offsetY3) {
		this.animationType = animationType;
		this.side = side;
		this.offsetX0 = offsetX0;
		this.offsetY0 = offsetY0;
		this.offsetX1 = offsetX1;
		this.offsetY1 = offsetY1;
		this.offsetX2 = offsetX2;
		this.offsetY2 = offsetY2;
		this.offsetX3 = offsetX3;
		this.offsetY3 = offsetY3;
	}

	/**
	 * For the four edge sides, y is the new length of that edge and x shifts its centre. f is half
	 * the change in length, so the edge's two corners move by x-f and x+f along it. Example for
	 * "left" with height 100, x 0 and y 40: f is -30, so the top-left corner moves down 30 and the
	 * bottom-left corner up 30, leaving a left edge 40 long centred on the view. Corner sides move
	 * one corner by (x, y), and any other side keeps the constructor offsets.
	 */
	private void applyDirection(String side, float x, float y) {
		if (side.equals("left")) {
			float f = (y - this.height) / 2.0F;
			this.offsetX0 = 0.0F;
			this.offsetY0 = (-f + x);
			this.offsetX1 = 0.0F;
			this.offsetY1 = 0.0F;
			this.offsetX2 = 0.0F;
			this.offsetY2 = 0.0F;
			this.offsetX3 = 0.0F;
			this.offsetY3 = (f + x);
		} else if (side.equals("right")) {
			float f = (y - this.height) / 2.0F;
			this.offsetX0 = 0.0F;
			this.offsetY0 = 0.0F;
			this.offsetX1 = 0.0F;
			this.offsetY1 = (-f + x);
			this.offsetX2 = 0.0F;
			this.offsetY2 = (f + x);
			this.offsetX3 = 0.0F;
			this.offsetY3 = 0.0F;
		} else if (side.equals("top")) {
			float f = (y - this.width) / 2.0F;
			this.offsetX0 = (-f + x);
			this.offsetY0 = 0.0F;
			this.offsetX1 = (f + x);
			this.offsetY1 = 0.0F;
			this.offsetX2 = 0.0F;
			this.offsetY2 = 0.0F;
			this.offsetX3 = 0.0F;
			this.offsetY3 = 0.0F;
		} else if (side.equals("bottom")) {
			float f = (y - this.width) / 2.0F;
			this.offsetX0 = 0.0F;
			this.offsetY0 = 0.0F;
			this.offsetX1 = 0.0F;
			this.offsetY1 = 0.0F;
			this.offsetX2 = (f + x);
			this.offsetY2 = 0.0F;
			this.offsetX3 = (-f + x);
			this.offsetY3 = 0.0F;
		} else if (side.equals("leftTop")) {
			this.offsetX0 = x;
			this.offsetY0 = y;
			this.offsetX1 = 0.0F;
			this.offsetY1 = 0.0F;
			this.offsetX2 = 0.0F;
			this.offsetY2 = 0.0F;
			this.offsetX3 = 0.0F;
			this.offsetY3 = 0.0F;
		} else if (side.equals("rightTop")) {
			this.offsetX0 = 0.0F;
			this.offsetY0 = 0.0F;
			this.offsetX1 = x;
			this.offsetY1 = y;
			this.offsetX2 = 0.0F;
			this.offsetY2 = 0.0F;
			this.offsetX3 = 0.0F;
			this.offsetY3 = 0.0F;
		} else if (side.equals("leftBottom")) {
			this.offsetX0 = 0.0F;
			this.offsetY0 = 0.0F;
			this.offsetX1 = 0.0F;
			this.offsetY1 = 0.0F;
			this.offsetX2 = 0.0F;
			this.offsetY2 = 0.0F;
			this.offsetX3 = x;
			this.offsetY3 = y;
		} else if (side.equals("rightBottom")) {
			this.offsetX0 = 0.0F;
			this.offsetY0 = 0.0F;
			this.offsetX1 = 0.0F;
			this.offsetY1 = 0.0F;
			this.offsetX2 = x;
			this.offsetY2 = y;
			this.offsetX3 = 0.0F;
			this.offsetY3 = 0.0F;
		}
	}

	// Maps the view's four corners onto offset corners; types 31 and 33 move outward, others move back in.
	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
		super.applyTransformation(interpolatedTime, transformation);
		float[] src;
		float[] dst;
		// Continuing the left example at time 0.25: type 31 scales the offsets by 0.25, putting
		// the left edge from 7.5 to 92.5. Other types scale them by 0.75, putting it from 22.5 to
		// 77.5. At time 0, type 31 is the identity.
		if ((this.animationType == 31) || (this.animationType == 33)) {
			src = new float[8];
			src[0] = 0.0F;
			src[1] = 0.0F;
			src[2] = this.width;
			src[3] = 0.0F;
			src[4] = this.width;
			src[5] = this.height;
			src[6] = 0.0F;
			src[7] = this.height;
			dst = new float[8];
			dst[0] = (interpolatedTime * this.offsetX0);
			dst[1] = (interpolatedTime * this.offsetY0);
			dst[2] = (this.width + interpolatedTime * this.offsetX1);
			dst[3] = (interpolatedTime * this.offsetY1);
			dst[4] = (this.width + interpolatedTime * this.offsetX2);
			dst[5] = (this.height + interpolatedTime * this.offsetY2);
			dst[6] = (interpolatedTime * this.offsetX3);
			dst[7] = (this.height + interpolatedTime * this.offsetY3);
			transformation.getMatrix().setPolyToPoly(src, 0, dst, 0, 4);
		} else {
			src = new float[8];
			src[0] = 0.0F;
			src[1] = 0.0F;
			src[2] = this.width;
			src[3] = 0.0F;
			src[4] = this.width;
			src[5] = this.height;
			src[6] = 0.0F;
			src[7] = this.height;
			dst = new float[8];
			dst[0] = (this.offsetX0 * (1.0F - interpolatedTime));
			dst[1] = (this.offsetY0 * (1.0F - interpolatedTime));
			dst[2] = (this.width + this.offsetX1 * (1.0F - interpolatedTime));
			dst[3] = (this.offsetY1 * (1.0F - interpolatedTime));
			dst[4] = (this.width + this.offsetX2 * (1.0F - interpolatedTime));
			dst[5] = (this.height + this.offsetY2 * (1.0F - interpolatedTime));
			dst[6] = (this.offsetX3 * (1.0F - interpolatedTime));
			dst[7] = (this.height + this.offsetY3 * (1.0F - interpolatedTime));
			transformation.getMatrix().setPolyToPoly(src, 0, dst, 0, 4);
		}
	}

	/**
	 * Android calls this with the view size before the first frame. Width and height must be
	 * stored before applyDirection runs, because its edge cases read them.
	 */
	@Override
	public final void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		this.width = width;
		this.height = height;
		applyDirection(this.side, this.offsetX0, this.offsetY0);
	}
}
