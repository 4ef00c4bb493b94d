/*
 * Shows a single image and can size itself from that image's pixel dimensions. getMOMLAutoSize
 * reads only the bounds of the default image and turns them into a width or height according to
 * the auto-size mode. setDefaultImg requests a new layout pass in the auto modes. The inLayout
 * flag suppresses that request while onLayout is running.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.MarkSupportStream;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;

public class MOMLUIImage extends BaseControlView {
	
	/**
	 * True only while super.onLayout runs, so setDefaultImg called during layout does not
	 * invalidate the layout again.
	 */
	private boolean inLayout;
	public static ObjectApiInfo objApiInfo;
	
	public MOMLUIImage(MOMLContext context, MOMLUIFrameLayout momluiEntityLayout,
			ElementNode node) {
		super(context, momluiEntityLayout, node);
	}
	
	@Override
	protected final String getDefaultAttrValue(String attrName) {
		return null;
	}
	
	@Override
	protected void setMOMLAttribute() {
		super.setMOMLAttribute();
		
		// The touch listener is attached only when bit value 4 of the function call type is clear.
		if((getFunctionCallType() & 4) == 0)
			setTouchListener(getImgView());
		
	}
	
	public void imageFilter(String type)
	{
		
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		inLayout = true;
		super.onLayout(changed, left, top, right, bottom);
		inLayout = false;
	}
	
	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null)
		{
			objApiInfo = ObjectApiInfo.createObjectApiInfo("IMAGE", "1.0.0", "1.0.0", "", MOMLUIImage.class.getSuperclass());
		}
		
		return objApiInfo;
	}
	
	@Override
	public float getMOMLAutoSize(int pm) {
		String path = MOMLMisc.combinePath(uiElement.getRelativePath(), getAttrValue("defaultImg"));
		
		float result = -1;
		
		// The resource is read on the calling thread, so all StrictMode checks are lifted here;
		// the previous policy is restored once sizing is done.
		StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		
		InputStream  bis;
		
		if((bis = getMomlContext().getResFileManager().getResource(path)) != null)
		{
			BitmapFactory.Options opt = new BitmapFactory.Options();
	        // Only the dimensions are decoded; no pixel data is allocated.
	        opt.inJustDecodeBounds = true;
	        BitmapFactory.decodeStream(new BufferedInputStream(new MarkSupportStream(bis)), null, opt);
	        try {
	        	bis.close();
	        } catch (IOException e) {
	        }
	        int width = opt.outWidth;
	        int height = opt.outHeight;
	        int autoType = getAutoSizeMode();

			// Mode 3 scales both sides by the parent ratios. Mode 1 derives the width from the
			// layout height while keeping the aspect ratio: a 200x100 image with ratio 1 and a
			// layout height of 50 gives 200*50/100 = 100. Mode 2 does the same for the height.
			if (autoType == 3)
			{
				if (pm == 2)
				{
					result = (float)width / getParentWidthRatio();
				}
				else if (pm == 3)
				{
					result = (float)height / getParentHeightRatio();
					
				}
			}
			else if (autoType == 1)
			{
				if (pm == 2)
				{
					float height_par = getMomlUpdateLayoutValues()[3];
					result = ((float)width/getParentWidthRatio() * height_par/(float)height);
				}
			}
			else if (autoType == 2)
			{
				if (pm == 3)
				{
					float width_par = getMomlUpdateLayoutValues()[2];
					result = ((float)height/getParentHeightRatio() * width_par/(float)width);
				}
			}
		}
		
		StrictMode.setThreadPolicy(oldPolicy);
		
		// -1 means this mode/parameter pair was not handled, or the resource was missing, so the
		// base implementation decides.
		if (result >= 0)
			return result;
		
		return super.getMOMLAutoSize(pm);
	}

	@Override
	public void updateImage(String nodeName, Drawable drawable, String nodePath) {
		
		super.preUpdateImage(nodeName, drawable);
		
		// Shows defaultDw, which preUpdateImage has presumably prepared, then recomputes the auto
		// width and height from the image view.
		getImgView().setBackgroundDrawable(defaultDw);
		
		
		initAutoWidthHeight(getImgView());
		
		super.postUpdateImage(nodeName, nodePath);
		
	}
	
	@Override
	public void setDefaultImg(String src) {
		if (!inLayout)
		{
			int autoSizeMode = getAutoSizeMode();
			if (autoSizeMode == 1 ||
					autoSizeMode == 2 ||
					autoSizeMode == 3)
			{
				invalidateMomlLayout();
			}
		}
		
		super.setDefaultImg(src);
	}
	
}
