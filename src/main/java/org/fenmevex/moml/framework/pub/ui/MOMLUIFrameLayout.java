package org.fenmevex.moml.framework.pub.ui;

import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.MOMLLayoutFrame;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

/**
 * Base of every view of a MOML page: a frame placed by its MOML layout values (see
 * MOMLLayoutFrame). Scripts can read and change its position and size through the properties
 * left, top, width, height, right and bottom.
 */
public class MOMLUIFrameLayout extends MOMLLayoutFrame {

	public static ObjectApiInfo objApiInfo;

	public MOMLUIFrameLayout(MOMLContext context) {
		super(context);
	}

	public MOMLUIFrameLayout(MOMLContext context, MOMLUIFrameLayout parent, ElementNode info) {
		super(context, parent, info);
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("FRAME", "1.0.0", "1.0.0", "", null);
			objApiInfo.registerProperty("left", "MOMLLeft", "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("top", "MOMLTop", "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("width", "MOMLWidth", "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("height", "MOMLHeight", "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("right", "MOMLRight", "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("bottom", "MOMLBottom", "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("visible", "MomlVisibility", "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("id", "ScriptId", "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("close", "momlClose", 0, "1.0.0", "1.0.0", "");
		}
		return objApiInfo;
	}

	public String getScriptId() {
		return id;
	}

	private void setLayoutPart(int idx, String momlValue) {
		if (momlValue == null || layoutValues == null) return;
		setLayoutValueStr(idx, momlValue);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < layoutValues.length; i++) {
			if (i > 0) sb.append(',');
			sb.append(layoutValues[i]);
		}
		layoutValue = sb.toString();
		setDirtyFlag(idx, true);
		invalidateMomlLayout();
	}

	/**
	 * Changes one layout value and queues a relayout; in a linear or flow parent only width and
	 * height can be changed.
	 */
	public void setMomlLayoutLeft(String momlValue) {
		setLayoutPart(0, momlValue);
	}

	public void setMomlLayoutTop(String momlValue) {
		setLayoutPart(1, momlValue);
	}

	public void setMomlLayoutWidth(String momlValue) {
		setLayoutPart(2, momlValue);
	}

	public void setMomlLayoutHeight(String momlValue) {
		setLayoutPart(3, momlValue);
	}

	public void setMOMLLeft(String v) {
		setMomlLayoutLeft(v);
	}

	public void setMOMLTop(String v) {
		setMomlLayoutTop(v);
	}

	public void setMOMLWidth(String v) {
		setMomlLayoutWidth(v);
	}

	public void setMOMLHeight(String v) {
		setMomlLayoutHeight(v);
	}

	// Script properties are looked up on this class and below, so the inherited getters the
	// api table names are declared here again.

	@Override
	public float getMOMLLeft(CallContext ctx) {
		return super.getMOMLLeft(ctx);
	}

	@Override
	public float getMOMLTop(CallContext ctx) {
		return super.getMOMLTop(ctx);
	}

	@Override
	public float getMOMLWidth(CallContext ctx) {
		return super.getMOMLWidth(ctx);
	}

	@Override
	public float getMOMLHeight(CallContext ctx) {
		return super.getMOMLHeight(ctx);
	}

	@Override
	public float getMOMLRight(CallContext ctx) {
		return super.getMOMLRight(ctx);
	}

	@Override
	public float getMOMLBottom(CallContext ctx) {
		return super.getMOMLBottom(ctx);
	}

	@Override
	public String getMomlVisibility() {
		return super.getMomlVisibility();
	}

	@Override
	public boolean momlClose() {
		return super.momlClose();
	}

	@Override
	public void setMomlVisibility(String str) {
		super.setMomlVisibility(str);
	}
}
