/*
 * Backs a slider element with a SeekBarController that is created on first use. setMOMLAttribute
 * picks a style, sets the maximum and progress from script-parsed attributes (each defaulting to
 * 100), and then applies the progress color. setMax and setProgress write the attribute only when
 * the controller accepts the value.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Color;

import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.MOMLViewElement;
import org.fenmevex.moml.core.framework.NumberCheck;
import org.fenmevex.moml.core.framework.SeekBarController;
import org.fenmevex.moml.core.framework.ValueType;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

public class MOMLUISeekBar extends MOMLViewElement {

	/**
	 * Created by the first getSeekBar call, using the style in effect at that moment; later style
	 * changes do not rebuild it.
	 */
	private SeekBarController			seekBar = null;
	private String						style = null;

	/*
	 * Object APIs 1.1.2
	 */
	public static ObjectApiInfo 	objApiInfo = null;
	public static ObjectApiInfo getObjectApiInfo() {
		if(objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("SLIDER", "1.1.2", "1.0.2", "", MOMLUISeekBar.class.getSuperclass());
			objApiInfo.registerProperty("progress",	null,	"1.0.2", "1.0.2", "");
			objApiInfo.registerProperty("max",	null,	"1.1.2", "1.1.2", "");
		}
		return objApiInfo;
	}

	public MOMLUISeekBar(MOMLContext pContext, MOMLUIFrameLayout pParent, ElementNode pui) {
		super(pContext, pParent, pui);
	}

	@Override
	protected final String getDefaultAttrValue(String attrName) {
		if(attrName.equals("style")) {
			return "android";
		}
		return super.getDefaultAttrValue(attrName);
	}

	private void parseGravity(String gravity) {
		// Any style except "iOS" selects android. The defaultImg value then goes through
		// Color.parseColor, which throws IllegalArgumentException on a string it cannot parse. The
		// final getSeekBar call creates the controller with the chosen style if it does not exist
		// yet.
		if (gravity.equals("iOS")) {
			style = "iOS";
		} else {
			style = "android";
			String sliderBackground = getAttrValue("defaultImg");
			if (sliderBackground != null) {
				setBackgroundColor(Color.parseColor(sliderBackground));
			}
		}
		getSeekBar();
	}

	/**
	 * 현재 progress 값을 넘겨줌
	 * 
	 * @return int progress value
	 */
	public int getProgress() {
		return getSeekBar().getProgressValue();
	}

	public SeekBarController getSeekBar() {
		if (seekBar == null) {
			seekBar = new SeekBarController(this, style);
		}
		return seekBar;
	}

	/**
	 * set Attributes
	 */
	@Override
	protected void setMOMLAttribute() {
		super.setMOMLAttribute();
		
		parseGravity(getAttrValue("style"));

		String maxValue = parseLayoutAttrScript("max");
		String absProgressValue = parseLayoutAttrScript("progress"); // 절대값(absolute)

		// Integer.parseInt throws NumberFormatException on non-integer text. A missing or empty
		// value gives 100, and a missing progress also gives 100, so an unconfigured slider starts
		// full.
		if (maxValue != null && !maxValue.equals("")) {
			getSeekBar().setMaxValue(Integer.parseInt(maxValue));
		} else {
			getSeekBar().setMaxValue(100);
		}

		if (absProgressValue != null && !absProgressValue.equals("")) {
			getSeekBar().setProgressValue(Integer.parseInt(absProgressValue));
		} else {
			getSeekBar().setProgressValue(100);
		}

		getSeekBar();

		// progressImg: 진행 색상 (예: #124456)
		String progressImg = parseLayoutAttrScript("progressImg");
		setProgressImg(progressImg);
	}

	public void setProgressImg(String progressImg) {

		// The attribute is stored even when the value is null or not a color; only a valid color
		// reaches the controller.
		setAttrValue("progressImg", progressImg);
		if (NumberCheck.isValueType(ValueType.COLOR, progressImg)) {
			int color = Color.parseColor(progressImg);
			getSeekBar().setProgressColor(color);
		}
	}

	public void setMax(int max) {
		// The attribute mirrors only values the controller accepted.
		if (getSeekBar().setMaxValue(max)) {
			setAttrValue("max", String.valueOf(max));
		}
	}

	public void setProgress(int progress) {
		if (getSeekBar().setProgressValue(progress)) {
			setAttrValue("progress", String.valueOf(progress));
		}
	}
	
}
