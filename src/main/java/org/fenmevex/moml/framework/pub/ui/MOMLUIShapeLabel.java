/*
 * Draws a label's background as a shape using ShapeDrawer. updateImage reads the rounding, filter
 * and gradient attributes afresh on each call. A "#" color in defaultImg is rendered as a rounded
 * gradient bitmap, an empty value falls back to the loaded drawable unchanged, and any other value
 * filters the loaded drawable. The resulting drawable becomes the image view's background before
 * postUpdateImage runs.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.ShapeDrawer;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * Shape Label
 */
public class MOMLUIShapeLabel extends MOMLUILabel {
	private ShapeDrawer shapeDrawer = null;
	private MOMLContext momlContext = null;
	private Bitmap shapeBitmap = null;
	private Bitmap filteredBitmap = null;
	
	public MOMLUIShapeLabel(MOMLContext pContext, MOMLUIFrameLayout pParent, ElementNode pui) {
		super(pContext, pParent, pui);
		
    	// When a defaultImg is declared, clears the control view's color so that the shape is the
    	// visible background.
    	if (pui.getAttrValue("defaultImg") != null) {
    		getCtrlView().setBackgroundColor(Color.TRANSPARENT); // reset	
    	}
    	
		shapeDrawer = new ShapeDrawer(getWindowContext());
		momlContext = pContext;
	}
	
	/**
	 * split string to values
	 * @param target
	 * @param spliter
	 * @return
	 */
	private static String[] splitValues(String target, String spliter) {
		String[] values = target.split(spliter);
		return values;
	}
	
	/*
	 * Update
	 */
	@Override
	public void updateImage(String attr, Drawable dw, String baseUrl) {
		preUpdateImage(attr, dw); // call super
		Drawable bDw = null;
		
		// Filter Type
		String filterType = getAttrValue("filterType");
		// RoundValue
		String roundValue = "0";
		// roundValue and roundRect are locals reset to their defaults on every call, so an
		// attribute that is removed later stops applying.
		if (getAttrValue("roundValue") != null && !getAttrValue("roundValue").isEmpty())
			roundValue = getAttrValue("roundValue");
		// 스타일 옵션: 둥근 테두리
		String[] roundRect = {"true", "true", "true", "true"};
		if (getAttrValue("roundRect")!= null)
			roundRect = splitValues(getAttrValue("roundRect"), ",");
		// defaultImg
		String defaultImgValue = getAttrValue("defaultImg");
		// gradient
		String gradient = getAttrValue("gradient");
		
		CallContext callContext = new CallContext(this);
		// A "#" color becomes a gradient bitmap at the element's size, rounded without a filter. A
		// missing or empty value sets defaultDw as is.
		if(defaultImgValue != null && defaultImgValue.startsWith("#")) {
			shapeBitmap = shapeDrawer.createShapeBitmap(shapeDrawer.createGradientDrawable(defaultImgValue, gradient), (int)getMOMLWidth(callContext), (int)getMOMLHeight(callContext));
			filteredBitmap = shapeDrawer.applyFilter(shapeBitmap, roundValue, roundRect, null);
			bDw = new BitmapDrawable(getResources(), filteredBitmap);
			getImgView().setBackgroundDrawable(bDw);
		}
		else if(defaultImgValue == null || defaultImgValue.isEmpty()) {
			getImgView().setBackgroundDrawable(defaultDw);
		}
		else { // ResourceIamge
			if (defaultDw != null) { // defaultDw가 아직 생성되지 않았을수 있음.
				// Resource images get the filterType filter along with the rounding.
				bDw = shapeDrawer.applyFilter(defaultDw, roundValue, roundRect, filterType);
				getImgView().setBackgroundDrawable(bDw);
			}
		}
		
		postUpdateImage(attr, baseUrl); // call super
	}
}
