package org.fenmevex.moml.core.framework;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.fenmevex.moml.framework.pub.ui.MOMLUIAccelHoleIn;

/**
 * One piece of the ACCELHOLEIN game: a hole, a goal or the rolling object. It has a position and
 * size in layout units (scaled like the control), an image (a resource path or a "#colour"), the
 * script run when the object falls in (inScript) and a tolerance: the object is in when its
 * centre is within the piece's half width divided by the tolerance of the piece's centre.
 */
public class AccelHoleView {
	public float xPos;
	public float yPos;
	public float width;
	public float height;
	public float tolerance = 3.0f;
	public String inScript;

	private final MOMLUIAccelHoleIn holeIn;
	private final String imagePath;
	private ImageView imageView;

	public AccelHoleView(MOMLUIAccelHoleIn holeIn, float x, float y, float width, float height, String imagePath) {
		this.holeIn = holeIn;
		this.xPos = x;
		this.yPos = y;
		this.width = width;
		this.height = height;
		this.imagePath = imagePath;
	}

	public static ImageView getImageView(AccelHoleView view) {
		return view.imageView;
	}

	public static void setImageView(AccelHoleView view, ImageView imageView) {
		view.imageView = imageView;
		view.updatePosition();
	}

	public static void loadImage(AccelHoleView view, String componentName) {
		view.loadImage(componentName);
	}

	private float ratioX() {
		float r = holeIn.getTypeRatio(0);
		return r > 0 ? r : 1f;
	}

	private float ratioY() {
		float r = holeIn.getTypeRatio(1);
		return r > 0 ? r : 1f;
	}

	/**
	 * A "#colour" image is painted at once; a path is requested from the control's image cache
	 * under componentName, and MOMLUIAccelHoleIn.updateImage puts it on the image view.
	 */
	public void loadImage(String componentName) {
		if (imagePath == null || imagePath.length() == 0) return;
		if (imagePath.startsWith("#")) {
			if (imageView != null) {
				int color;
				try {
					color = Color.parseColor(imagePath);
				} catch (IllegalArgumentException e) {
					color = Color.RED;
				}
				imageView.setBackgroundDrawable(new ColorDrawable(color));
				imageView.setVisibility(View.VISIBLE);
			}
			return;
		}
		String fullPath = holeIn.getMomlContext().getResFileManager().calculateResPath(imagePath);
		if (fullPath == null) return;
		int w = Math.max(1, (int) (width * ratioX()));
		int h = Math.max(1, (int) (height * ratioY()));
		MOMLUIAccelHoleIn.getImageCache(holeIn).show(holeIn.getMomlContext(), fullPath, componentName, w, h, "SHOW");
		if (imageView != null) imageView.setVisibility(View.VISIBLE);
	}

	/**
	 * Moves the image view to the current position and size.
	 */
	public void updatePosition() {
		if (imageView == null) return;
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (width * ratioX()), (int) (height * ratioY()));
		lp.gravity = Gravity.LEFT | Gravity.TOP;
		lp.leftMargin = (int) (xPos * ratioX());
		lp.topMargin = (int) (yPos * ratioY());
		imageView.setLayoutParams(lp);
	}

	public float centerX() {
		return xPos + width / 2f;
	}

	public float centerY() {
		return yPos + height / 2f;
	}

	/**
	 * True when the other piece's centre lies within this piece's catch radius.
	 */
	public boolean contains(AccelHoleView other) {
		float t = tolerance > 0 ? tolerance : 3.0f;
		float radius = Math.min(width, height) / 2f / t;
		float dx = other.centerX() - centerX();
		float dy = other.centerY() - centerY();
		return dx * dx + dy * dy <= radius * radius;
	}
}
