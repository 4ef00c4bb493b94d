package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import org.fenmevex.moml.framework.pub.ui.MOMLUIButton;

/**
 * The Android button inside a BUTTON element. It is transparent: the element's image view behind
 * it draws the default and pressed images, so the button hands its pressed state on to that view.
 */
public class ButtonCtrlView extends Button {
	private final MOMLUIButton element;

	public ButtonCtrlView(MOMLUIButton element, Context context) {
		super(context);
		this.element = element;
		setBackgroundColor(Color.TRANSPARENT);
		setPadding(0, 0, 0, 0);
		setMinHeight(0);
		setMinWidth(0);
		setMinimumHeight(0);
		setMinimumWidth(0);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (element == null) return;
		View image = element.getImgView();
		if (image != null && image != this) {
			image.setPressed(isPressed());
			image.setSelected(isSelected());
		}
	}
}
