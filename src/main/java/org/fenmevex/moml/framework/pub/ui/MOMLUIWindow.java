package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Color;

import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.NumberCheck;
import org.fenmevex.moml.core.framework.ValueType;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

/**
 * A WINDOW: a container drawn with an optional background colour ("bgColor" or a colour in
 * "defaultImg") that groups its children and scopes their ids.
 */
public class MOMLUIWindow extends MOMLUIContainer {

	public static ObjectApiInfo objApiInfo;

	public MOMLUIWindow(MOMLContext momlContext, MOMLUIFrameLayout superView, ElementNode uiElement) {
		super(momlContext, superView, uiElement);
	}

	public MOMLUIWindow(MOMLContext momlContext) {
		super(momlContext);
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("WINDOW", "1.0.0", "1.0.0", "", MOMLUIWindow.class.getSuperclass());
			objApiInfo.registerProperty("bgColor", null, "1.0.0", "1.0.0", "");
		}
		return objApiInfo;
	}

	@Override
	protected void setMOMLAttribute() {
		super.setMOMLAttribute();
		if (isUpdateNeedAttr("bgColor")) setBgColor(getAttrValue("bgColor"));
		setTouchListener(this);
	}

	public String getBgColor() {
		return getAttrValue("bgColor");
	}

	/**
	 * "#rrggbb" or "#aarrggbb"; any other value is ignored.
	 */
	public void setBgColor(String color) {
		if (color == null) return;
		setAttrValue("bgColor", color);
		if (NumberCheck.check(ValueType.COLOR, color)) {
			try {
				setBackgroundColor(Color.parseColor(color.trim()));
			} catch (IllegalArgumentException e) {
				// a three-digit colour is not understood by parseColor
			}
		}
	}
}
