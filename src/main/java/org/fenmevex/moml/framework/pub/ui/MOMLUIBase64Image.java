/*
 * An image control that shows a bitmap decoded from a Base64 string. To free memory while hidden,
 * it writes the bitmap to a PNG file on external storage and reloads it when shown again.
 * setMOMLAttribute creates the ImageView and a unique file name before decoding any base64Stream
 * attribute, and the other methods depend on both. preVisibility drives the save-and-reload cycle
 * through nextId, and destroyView deletes the file.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.object.MOMLDate;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

public class MOMLUIBase64Image extends BaseControlView 
{
	private ImageView imageView;
	private Bitmap bitmap;
	private String fileName = null;
	private String filePath = null;
	/**
	 * Shared by all instances, so two controls created in the same millisecond still get different
	 * file names.
	 */
	private static final AtomicInteger fileSeq = new AtomicInteger();
	public static ObjectApiInfo objApiInfo;
	
	public MOMLUIBase64Image(MOMLContext momlContext,
			MOMLUIFrameLayout layout, ElementNode uiElement) {
		super(momlContext, layout, uiElement);
	}
	
	public void destroyView()
	{
		super.destroyView();
		// The path is rebuilt from fileName, and any saved copy of the bitmap is removed when the
		// view is destroyed.
		filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + fileName + ".png";
		File f = new File(filePath);
		if(f.exists())
			f.delete();
	}
	
	public float getMOMLAutoSize(int sizeType) 
	{
		float size = super.getMOMLAutoSize(sizeType);
		// 2: auto width, 3: auto height
		switch(sizeType)
		{
		case 2:
			size = this.getImgView().getMeasuredWidth();
			break;
		case 3:
			size = this.getImgView().getMeasuredHeight();
			break;
		}
		
		return size;
	}
	
	// Saves the current bitmap as a PNG file and releases it.
	private void nextId()
	{
		String base = Environment.getExternalStorageDirectory().getAbsolutePath();
		if (bitmap != null){
			try{
				File f = new File(base + "/" + fileName + ".png");
				FileOutputStream out = new FileOutputStream(f);
				// A false result from compress is turned into an IOException, so the catch deletes
				// the partial file and the bitmap is not recycled.
				boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				if (!saved)
					throw new IOException();
				// Recycled only after a successful write; preVisibility checks isRecycled to tell
				// a saved bitmap from a failed save.
				bitmap.recycle();
			} catch (Exception e) {
				e.printStackTrace();
				new File(base + "/" + fileName + ".png").delete();
			}
		}
	}
	
	protected final void preVisibility(BaseControlView parent, int pre, int alpha, int displayed)
	{	
		super.preVisibility(parent, pre, alpha, displayed);
		String base = Environment.getExternalStorageDirectory().getAbsolutePath();
		Bitmap tmp = null;
		if (bitmap != null)
		{
			// Going invisible: detach the bitmap and save it, then drop the reference if it was
			// saved, or show it again if saving failed.
			if(alpha == View.INVISIBLE)
			{
				imageView.setImageBitmap(null);
				nextId();
				if (bitmap.isRecycled())
					bitmap = null;
				else
					imageView.setImageBitmap(bitmap);
			}
			else
			{
				// Becoming visible while a bitmap is held: reload only when a saved file exists,
				// otherwise keep the current bitmap.
				filePath = base + "/" + fileName + ".png";
				if(!(new File(filePath)).exists())
					return;
				
				if (bitmap != null)
				{
					imageView.setImageBitmap(null);
					bitmap.recycle();
					bitmap = null;
				}
				// decodeFile returns null for a file it cannot decode, which leaves the view
				// empty.
				tmp = BitmapFactory.decodeFile(filePath);
				bitmap = tmp;
				imageView.setImageBitmap(bitmap);
				invalidate();
			}
		}
		else
		{
			// With no bitmap held, a file is loaded only when the control is becoming visible and
			// the file exists.
			filePath = base + "/" + fileName + ".png";
			if(alpha == View.INVISIBLE || !(new File(filePath)).exists())
				return;

			tmp = BitmapFactory.decodeFile(filePath);
			if (bitmap != null)
			{
				imageView.setImageBitmap(null);
				bitmap.recycle();
				bitmap = null;
			}
			bitmap = tmp;
			imageView.setImageBitmap(bitmap);
			invalidate();
		}
	}
	
	public String getBase64Stream(){ return null; }
	
	public void setBase64Stream(String stream)
	{
		// Clears the stored attribute so the long string is not kept after decoding.
		setAttrValue("base64Stream", "");
		// Flag 0 is Base64.DEFAULT; decodeStream returns null for bytes that are not an image.
		byte[] bytes = Base64.decode(stream, 0);
		bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes));
		// A PNG saved from the previous bitmap is now stale; deleting it keeps a later show from
		// reloading the old image.
		new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + fileName + ".png").delete();
		imageView.setImageBitmap(bitmap);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	}
	
	protected void setMOMLAttribute()
	{
		super.setMOMLAttribute();
		
		// Created before the attribute is decoded, because setBase64Stream sets its bitmap.
		imageView = new ImageView(getContext());
		// The millisecond timestamp and a per-process sequence number name this instance's PNG file.
		fileName = Long.toString(System.currentTimeMillis()) + "_" + fileSeq.incrementAndGet();
		// Decoded only when the attribute is present; its script-evaluated value is used.
		if(getAttrValue("base64Stream") != null)
			setBase64Stream(getAttrScriptResult("base64Stream"));

		setTouchListener(this);
		addView(imageView);

	}

	/**
	 * Built lazily on first call; registers base64Stream as a script-visible property.
	 */
	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo(
					"BASE64IMAGE", "1.1.0", "1.1.0", "",
					MOMLDate.class.getSuperclass());
			objApiInfo.registerProperty("base64Stream", null, "1.1.0", "1.1.0", "");
		}
		return objApiInfo;
	}

}
