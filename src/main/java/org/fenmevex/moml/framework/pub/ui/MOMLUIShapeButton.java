/*
 * Renders a button's default and pressed backgrounds as shaped bitmaps through ShapeDrawer.
 * Between preUpdateImage and postUpdateImage, updateImage does four things. It derives a pressed
 * drawable when only defaultImg is given, and reads the rounding, filter and gradient attributes.
 * It renders each state either as a gradient from a "#" color value or from a loaded drawable. It
 * combines both states into a state drawable that becomes the image view's background.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import org.fenmevex.moml.core.framework.DrawableWrapper;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.ShapeDrawer;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.util.MOMLMisc;

/**
 * Shape Button
 */
public class MOMLUIShapeButton extends MOMLUIButton {
	private ShapeDrawer shapeDrawer = null;
	private MOMLContext momlContext = null;
	/**
	 * These bitmaps hold the results of the most recent updateImage call.
	 */
	private Bitmap defaultShapeBitmap = null;
	private Bitmap pressedShapeBitmap = null;
	private String roundValue = "0";
	private String[] roundRect = {"true", "true", "true", "true"};
	private Bitmap pressedFilteredBitmap = null;
	private Bitmap defaultFilteredBitmap = null;
	
	public MOMLUIShapeButton(MOMLContext pContext, MOMLUIFrameLayout pParent, ElementNode pui) {
		super(pContext, pParent, pui);
		
    	// When a defaultImg is declared, clears the control view's background color, leaving the
    	// shape on the image view as the visible background.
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
		// split takes a regular expression. A roundRect such as "true,false" yields two entries,
		// not four.
		String[] values = target.split(spliter);
		return values;
	}
	
	@Override
	protected final void onInitialUpdate() {
		super.onInitialUpdate();
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		getCtrlView().setOnClickListener(listener);
	}
	
	/*
	 * Update
	 */	
	@Override
	public void updateImage(String attr, Drawable dw, String baseUrl) {
		preUpdateImage(attr, dw); // call super
		StateListDrawable bDw = null;
		
		// When only defaultImg is set and it loaded as a bitmap, the pressed state is a darkened
		// copy. The LightingColorFilter multiplies each channel by 0xCC/0xFF and adds 1, so 255
		// becomes 205.
		if(attr.equals("defaultImg") && !MOMLMisc.isNotEmpty(getAttrValue("pressedImg"))) {
			if(dw instanceof BitmapDrawable) {
				BitmapDrawable bDw1 = (BitmapDrawable)dw;
				
				BitmapDrawable bDw2 = new BitmapDrawable(getResources(), bDw1.getBitmap());
				bDw2.setColorFilter(new LightingColorFilter(0xFFCCCCCC, 0x00000001));
				pressedDw = new DrawableWrapper(bDw2);
			}
		}
		
		// roundValue
		if (getAttrValue("roundValue") != null && !getAttrValue("roundValue").isEmpty())
			roundValue = getAttrValue("roundValue");
		// Filter value
		String defaultImgFilter = getAttrValue("defaultFilterType");
		String pressedImgFilter = getAttrValue("pressedFilterType");
		// Gradient value
		String gradient = getAttrValue("gradient");
		// roundRect
		if (getAttrValue("roundRect")!=null)
			roundRect = splitValues(getAttrValue("roundRect"), ",");

		String defaultImg = getAttrValue("defaultImg");	// defaultImg
		String pressedImg = getAttrValue("pressedImg");	// pressedImg

		CallContext callContext = new CallContext(this);
	    // Both drawables must exist; until then, no state drawable is built and the background is
	    // left unchanged.
	    if(defaultDw != null && pressedDw != null) {
    		// With a color default and no pressedImg, both states use the same gradient. Bitmaps
    		// built from colors get a null filter, so the filter types apply only to bitmaps built
    		// from drawables.
    		if(defaultImg != null && defaultImg.startsWith("#")) {
				if (pressedImg == null || pressedImg.isEmpty())
					pressedImg = defaultImg;
				// Width and height come from the MOML size, truncated to int.
				defaultShapeBitmap = shapeDrawer.createShapeBitmap(shapeDrawer.createGradientDrawable(defaultImg, gradient), (int)getMOMLWidth(callContext), (int)getMOMLHeight(callContext));
				defaultFilteredBitmap = shapeDrawer.applyFilter(defaultShapeBitmap, roundValue, roundRect, null);
				if (pressedImg.charAt(0) == '#') {
					pressedShapeBitmap = shapeDrawer.createShapeBitmap(shapeDrawer.createGradientDrawable(pressedImg, gradient), (int)getMOMLWidth(callContext), (int)getMOMLHeight(callContext));
					pressedFilteredBitmap = shapeDrawer.applyFilter(pressedShapeBitmap, roundValue, roundRect, null);
				}
				else {
					pressedShapeBitmap = shapeDrawer.createShapeBitmap(pressedDw, (int)getMOMLWidth(callContext), (int)getMOMLHeight(callContext));
					pressedFilteredBitmap = shapeDrawer.applyFilter(pressedShapeBitmap, roundValue, roundRect, pressedImgFilter);
				}
			}
			else {
				// A non-color default is drawn from the loaded drawable and filtered by
				// defaultFilterType.
				defaultShapeBitmap = shapeDrawer.createShapeBitmap(defaultDw, (int)getMOMLWidth(callContext), (int)getMOMLHeight(callContext));
				defaultFilteredBitmap = shapeDrawer.applyFilter(defaultShapeBitmap, roundValue, roundRect, defaultImgFilter);
				// pressedImg may be absent when pressedDw was derived from defaultImg
				if (pressedImg != null && !pressedImg.isEmpty() && pressedImg.charAt(0) == '#') {
					pressedShapeBitmap = shapeDrawer.createShapeBitmap(shapeDrawer.createGradientDrawable(pressedImg, gradient), (int)getMOMLWidth(callContext), (int)getMOMLHeight(callContext));
					pressedFilteredBitmap = shapeDrawer.applyFilter(pressedShapeBitmap, roundValue, roundRect, null);
				}
				else {
					pressedShapeBitmap = shapeDrawer.createShapeBitmap(pressedDw, (int)getMOMLWidth(callContext), (int)getMOMLHeight(callContext));
					pressedFilteredBitmap = shapeDrawer.applyFilter(pressedShapeBitmap, roundValue, roundRect, pressedImgFilter);
				}
			}
	    	// ShapeDrawer builds the pressed and normal state drawable from the two filtered
	    	// bitmaps.
	    	bDw = shapeDrawer.createStateDrawable(defaultFilteredBitmap, pressedFilteredBitmap);
	    }
	     
	    if(bDw != null) {
	    	getImgView().setBackgroundDrawable(bDw);
	    }
	    
		postUpdateImage(attr, baseUrl); // call super
	}
}
