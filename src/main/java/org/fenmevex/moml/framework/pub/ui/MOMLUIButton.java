/*
 * Provides a button element built on the label element. It lazily creates a ButtonCtrlView that
 * fills the base group view, defaults text alignment to centered and padding to 5 on each side,
 * and sets its image background to a state list of the default and pressed drawables. When no
 * pressedImg attribute is given, a pressed image is derived by darkening the default bitmap. A
 * shared ObjectApiInfo registers the element under the name BUTTON.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import org.fenmevex.moml.core.framework.StateDrawableFactory;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.ButtonCtrlView;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;

public class MOMLUIButton extends MOMLUILabel {
	public static ObjectApiInfo objApiInfo;

	public MOMLUIButton(MOMLContext context, MOMLUIFrameLayout view, ElementNode element) {
		super(context, view, element);
	}

	/**
	 * Created on the first call and shared by every instance; it is built from the superclass,
	 * MOMLUILabel.
	 */
	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("BUTTON", "1.1.0", "1.0.0", "", MOMLUIButton.class.getSuperclass());
		}
		return objApiInfo;
	}	
	
	@Override
	protected final String addTextAlignDefault(String textAlign) {
		// Example: "left" gains only "|vCenter", "top" becomes "top|hCenter", and a value already
		// holding "center" is returned unchanged.
		if (MOMLMisc.containsToken(textAlign, "center")) {
			return textAlign;
		}

		// Horizontal
		if (!MOMLMisc.containsToken(textAlign, "hCenter") && !MOMLMisc.containsToken(textAlign, "left") && !MOMLMisc.containsToken(textAlign, "right")) {
			textAlign = String.valueOf(textAlign) + "|hCenter";
		}

		// Vertical
		if (!MOMLMisc.containsToken(textAlign, "vCenter") && !MOMLMisc.containsToken(textAlign, "top") && !MOMLMisc.containsToken(textAlign, "bottom")) {
			textAlign = String.valueOf(textAlign) + "|vCenter";
		}
		return textAlign;
	}

	@Override
	public Button getCtrlView() {
		// Created only on the first call; the nested getCtrlView calls below return the new view
		// because ctrlView is already set.
		if (ctrlView == null) {
			ctrlView = new ButtonCtrlView(this, this.getWindowContext());
			this.getBaseGroupView().addView(ctrlView);
			this.getCtrlView().setLayoutParams(new FrameLayout.LayoutParams(
      				FrameLayout.LayoutParams.FILL_PARENT, 
      				FrameLayout.LayoutParams.FILL_PARENT));
			this.getCtrlView().setIncludeFontPadding(false);
			this.getCtrlView().setFocusable(false);
		}
		return (Button) ctrlView;
	}
	
	
	@Override
	protected final String getDefaultAttrValue(String attributeName) {
		// These defaults are checked before the label's own defaults.
		if (attributeName.equals("textAlign")) {
			return "center";
		}
		if (attributeName.equals("padding")) {
			return "5,5,5,5";
		}
		return super.getDefaultAttrValue(attributeName);
	}		
	
	@Override
	public void setOnClickListener(View.OnClickListener l)
	{
		// The listener goes to the control view, which is created here if it does not exist yet.
		getCtrlView().setOnClickListener(l);
	}

	@Override
	public void updateImage(String attr, Drawable drawable, String path) {
		super.preUpdateImage(attr, drawable);		
		StateDrawableFactory stateDrawable = new StateDrawableFactory();
		if (attr.equals("defaultImg")) {
			// Without a pressed image, derive one from the default image
			if (!MOMLMisc.isNotEmpty(getAttrValue("pressedImg"))) {
				if (drawable instanceof BitmapDrawable) {
					BitmapDrawable dw = (BitmapDrawable)drawable;
					BitmapDrawable colorDrawable = new BitmapDrawable(dw.getBitmap());
					// Multiplies each color channel by 0xcc/0xff, about 80 percent, so the pressed
					// state looks darker than the default image.
					LightingColorFilter filter = new LightingColorFilter(0xffcccccc, 0x00000001);
					colorDrawable.setColorFilter(filter);
					pressedDw = new ButtonDrawable(colorDrawable);
				}
				// A null default image clears the derived pressed drawable; a drawable that is not
				// a BitmapDrawable leaves pressedDw as it was.
				if (drawable == null) {
					pressedDw = null;
				}	
			}
					
		} 
		// The state list uses whatever defaultDw and pressedDw hold, including values left by
		// earlier calls for other attributes.
		StateListDrawable sld = stateDrawable.createStateListDrawable(defaultDw, pressedDw);							
		getImgView().setBackgroundDrawable(sld);
		super.postUpdateImage(attr, path);
	}	
}
