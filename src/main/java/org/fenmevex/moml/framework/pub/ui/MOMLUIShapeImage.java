/*
 * Draws an image element's background as a shape. updateImage reads the rounding, filter and
 * gradient attributes. A "#" color in defaultImg is rendered as a gradient bitmap, an empty value
 * falls back to the loaded drawable unchanged, and any other value filters the loaded drawable.
 * The last defaultImg value is kept so that the script method imageFilter can later re-filter
 * resource images with another filter type.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.ShapeDrawer;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

/**
 * Shape Image
 */
public class MOMLUIShapeImage extends MOMLUIImage {
	private ShapeDrawer shapeDrawer = null;
	private MOMLContext momlContext = null;
	private Bitmap shapeBitmap = null;
	private String roundValue = "0";
	private String[] roundRect = {"true", "true", "true", "true"};
	private Bitmap filteredBitmap = null;
	/**
	 * Recorded by each updateImage call and read by imageFilter.
	 */
	private String defaultImgValue = null;
	
	/*
	 * Object APIs 1.1.2
	 */
	public static ObjectApiInfo 	objApiInfo = null;
	/**
	 * Builds and caches the descriptor on first use, registering the one-argument imageFilter
	 * method.
	 */
	public static ObjectApiInfo getObjectApiInfo() {
		if(objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("SHAPEIMAGE", "1.1.2", "1.1.2", "", MOMLUIShapeImage.class.getSuperclass());
			objApiInfo.registerMethod("imageFilter",		null,	1,	"1.1.2", "1.1.2", "");
		}
		return objApiInfo;
	}
	
	public MOMLUIShapeImage(MOMLContext pContext, MOMLUIFrameLayout pParent, ElementNode pui) {
		super(pContext, pParent, pui);
		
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
	
	/**
	 * Image Change & Image Exchange
	 * @param aBitmap
	 * @param dBitmap
	 * @return
	 */
	public StateListDrawable bitmapImageChange(Bitmap aBitmap, Bitmap dBitmap) {
		
		// The pressed state is added first because a StateListDrawable uses the first matching
		// entry; the negated attribute matches any unpressed state.
		BitmapDrawable normal = new BitmapDrawable(aBitmap);
		BitmapDrawable pressed = new BitmapDrawable(dBitmap);
		StateListDrawable bDw = new StateListDrawable();
		int pressArg = android.R.attr.state_pressed;
		bDw.addState(new int[]{pressArg}, pressed);
		bDw.addState(new int[]{-pressArg}, normal);
		
		return bDw;
	}
	
	/**
	 * 이미지 필터 설정
	 */
	@Override
	public void imageFilter(String type) {
		// Skips color values, which start with "#". It filters defaultDw with the rounding from
		// the last update, not the stored filtered bitmap, and the result replaces the background.
		if (defaultImgValue != null && !defaultImgValue.isEmpty() && defaultImgValue.charAt(0) != '#') {
			Drawable bDw = shapeDrawer.applyFilter(defaultDw, roundValue, roundRect, type);
			getImgView().setBackgroundDrawable(bDw);
		}		
	}

	/*
	 * Update
	 */
	@Override
	public void updateImage(String attr, Drawable dw, String baseUrl) {
		preUpdateImage(attr, dw); // call super
		Drawable bDw = null;
		
		// roundValue
		if (getAttrValue("roundValue") != null && !getAttrValue("roundValue").isEmpty())
			roundValue = getAttrValue("roundValue");
		// Filter Type
		String filterType = getAttrValue("filterType");
		// roundRect
		if (getAttrValue("roundRect")!= null)
			roundRect = splitValues(getAttrValue("roundRect"), ",");
		// defaultImg
		defaultImgValue = getAttrValue("defaultImg");
		// gradient
		String gradient = getAttrValue("gradient");
				
		CallContext callContext = new CallContext(this);
		// For a color such as "#FF0000", a gradient bitmap at the element's size is rounded
		// without a filter. A missing or empty value sets defaultDw unchanged, which may be null.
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
				bDw = shapeDrawer.applyFilter(defaultDw, roundValue, roundRect, filterType);
				getImgView().setBackgroundDrawable(bDw);
			}
		}
		
		// Runs after the background is set so that auto sizing sees the final drawable.
		initAutoWidthHeight(getImgView());
		postUpdateImage(attr, baseUrl); // call super
	}
}
