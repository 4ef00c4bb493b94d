package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.NumberCheck;
import org.fenmevex.moml.core.framework.ValueType;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * A LABEL: text drawn with its colour, size (in design units, scaled like the layout), style and
 * alignment. Scripts read and change it through text, textColor, fontSize and bgColor.
 */
public class MOMLUILabel extends BaseControlView {

	public static ObjectApiInfo objApiInfo;

	public MOMLUILabel(MOMLContext momlContext, MOMLUIFrameLayout superView, ElementNode uiElement) {
		super(momlContext, superView, uiElement);
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("LABEL", "1.0.0", "1.0.0", "", MOMLUILabel.class.getSuperclass());
			objApiInfo.registerProperty("text", null, "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("textColor", null, "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("fontSize", null, "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("bgColor", null, "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("textAlign", null, "1.0.0", "1.0.0", "");
		}
		return objApiInfo;
	}

	/**
	 * The text view, made on first use to fill this control.
	 */
	@Override
	public TextView getCtrlView() {
		if (ctrlView == null) {
			TextView tv = new TextView(getWindowContext());
			tv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));
			tv.setIncludeFontPadding(false);
			ctrlView = tv;
			getBaseGroupView().addView(tv);
		}
		return (TextView) ctrlView;
	}

	@Override
	protected String getDefaultAttrValue(String name) {
		if ("textAlign".equals(name)) return "left|vCenter";
		if ("textColor".equals(name)) return "#000000";
		return super.getDefaultAttrValue(name);
	}

	@Override
	protected void setMOMLAttribute() {
		super.setMOMLAttribute();
		getCtrlView();
		if (isUpdateNeedAttr("text")) applyText(parseLayoutAttrScript("text"));
		if (isUpdateNeedAttr("textColor")) applyTextColor(getAttrValue("textColor"));
		if (isUpdateNeedAttr("fontSize")) applyFontSize(getAttrValue("fontSize"));
		if (isUpdateNeedAttr("fontStyle")) applyFontStyle(getAttrValue("fontStyle"));
		if (isUpdateNeedAttr("textAlign")) setViewAlign(addTextAlignDefault(getAttrValue("textAlign")), getCtrlView());
		if (isUpdateNeedAttr("bgColor")) applyBgColor(getAttrValue("bgColor"));
		setTouchListener(getCtrlView());
	}

	private void applyText(String text) {
		getCtrlView().setText(text == null ? "" : text);
	}

	private void applyTextColor(String color) {
		if (NumberCheck.check(ValueType.COLOR, color)) {
			try {
				getCtrlView().setTextColor(Color.parseColor(color.trim()));
			} catch (IllegalArgumentException e) {
				// short colour forms are not understood by parseColor
			}
		}
	}

	private void applyFontSize(String size) {
		if (!MOMLMisc.isNotEmpty(size)) return;
		float s = MOMLMisc.toFloat(size);
		if (s <= 0) return;
		getCtrlView().setTextSize(TypedValue.COMPLEX_UNIT_PX, s * getParentHeightRatio());
	}

	private void applyFontStyle(String style) {
		if (style == null) return;
		int flags = Typeface.NORMAL;
		if (MOMLMisc.containsToken(style, "bold")) flags |= Typeface.BOLD;
		if (MOMLMisc.containsToken(style, "italic")) flags |= Typeface.ITALIC;
		getCtrlView().setTypeface(Typeface.DEFAULT, flags);
	}

	private void applyBgColor(String color) {
		if (NumberCheck.check(ValueType.COLOR, color)) {
			try {
				setBackgroundColor(Color.parseColor(color.trim()));
			} catch (IllegalArgumentException e) {
				// short colour forms are not understood by parseColor
			}
		}
	}

	/**
	 * Text changed by a script is shown at once; an "auto" sized label is laid out again.
	 */
	public String getText() {
		return getCtrlView().getText().toString();
	}

	public void setText(String text) {
		setAttrValue("text", text);
		applyText(text);
		if (getAutoSizeMode() > 0) invalidateMomlLayout();
	}

	public String getTextColor() {
		return getAttrValue("textColor");
	}

	public void setTextColor(String color) {
		setAttrValue("textColor", color);
		applyTextColor(color);
	}

	public String getFontSize() {
		return getAttrValue("fontSize");
	}

	public void setFontSize(String size) {
		setAttrValue("fontSize", size);
		applyFontSize(size);
	}

	public String getBgColor() {
		return getAttrValue("bgColor");
	}

	public void setBgColor(String color) {
		setAttrValue("bgColor", color);
		applyBgColor(color);
	}

	public String getTextAlign() {
		return getAttrValue("textAlign");
	}

	public void setTextAlign(String align) {
		setAttrValue("textAlign", align);
		setViewAlign(addTextAlignDefault(align), getCtrlView());
	}

	@Override
	public View getImgView() {
		return super.getImgView();
	}
}
