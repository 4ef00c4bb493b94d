/*
 * Implements a scriptable drawing control that hosts a PaintView child and forwards script
 * attributes and object-API calls (color, thickness, mode, effect, save, erase, clear) to the
 * child's draw mode and shared Paint. State is shared in both directions: the child reads color,
 * thickness, erasing and m_draw_mode from here, while this class swaps, recycles and recreates the
 * child's bitmap, pathBitmap, canvases and paint. A drawing can leave the control as a timestamped
 * PNG under the resolved "storage:" path, as Base64 PNG text through paintData, or as an
 * external-storage PNG kept while the control is hidden. setMOMLAttribute must run before any
 * visibility change, because it builds the file name that the hide, show and destroy steps share.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.FileUtil;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;

public class MOMLUIPaintView extends BaseControlView {
	public static final boolean D = true;
	/**
	 * Built on the first getObjectApiInfo call and then shared by every instance.
	 */
	public static ObjectApiInfo objApiInfo = null;
	/**
	 * Hex color string that PaintView parses with Color.parseColor each time it rebuilds its
	 * paint.
	 */
	String color = "#000000";
	/**
	 * Stroke width in pixels; an active mask filter raises the paint's width to at least 2 without
	 * changing this field.
	 */
	int thickness = 1;
	/**
	 * Set by the erase mode. While true, applyMaskFilter does nothing, setThickness changes the
	 * paint directly so the CLEAR transfer mode survives, and PaintView commits the freehand path
	 * on every move.
	 */
	boolean erasing = false;
	/**
	 * Immutable copy of the drawing cache taken by saveDrawing; saveBitmapToFile recycles it after
	 * writing.
	 */
	private Bitmap paintBitmap;
	/**
	 * Last drawable passed to updateImage; saveDrawing sets it as the child's background so the
	 * exported PNG includes it.
	 */
	private Drawable backgroundDrawable = null;
	/**
	 * Outcome of the latest saveViewToPng; preVisibility releases the bitmaps only when it is
	 * true.
	 */
	private boolean pngSaved = false;
	
	/**
	 * Read by PaintView: 0 freehand, 1 line, 2 rectangle, 3 oval (the "circle" mode).
	 */
	public int m_draw_mode = 0;
	public int m_filter_mode = 0;

	/**
	 * Layout-parameter size captured in onInitialUpdate; used as the size of the path bitmap
	 * rebuilt when the drawing is restored.
	 */
	private int viewWidth = 0;
	private int viewHeight = 0;

	private String fileName = null;
	/**
	 * Shared across instances, so two controls created in the same millisecond still get different
	 * file names.
	 */
	private static int fileSeq = 0;
	private String filePath = null;
	/**
	 * Updated only after a successful write, so a failed save returns the previous path, or null
	 * if none succeeded.
	 */
	private String savedFilePath;

	PaintView paintView = null;

	public MOMLUIPaintView(MOMLContext context, MOMLUIFrameLayout root, ElementNode node) {
		super(context, root, node);

		// The child's constructor builds its Paint from color and thickness as they stand at this
		// point.
		paintView = new PaintView(this, getWindowContext());
	}

	/**
	 * Applies the stored background, or transparency, before capturing so the PNG holds background
	 * and strokes together. The drawing cache belongs to the view, so it is copied to its own
	 * ARGB_8888 bitmap before being written.
	 */
	private String saveDrawing() {
		if (backgroundDrawable != null) {
			paintView.setBackgroundDrawable(backgroundDrawable);
		} else {
			paintView.setBackgroundColor(Color.TRANSPARENT);
		}
		paintView.setDrawingCacheEnabled(true);
		paintView.buildDrawingCache();
		paintBitmap = paintView.getDrawingCache() != null ? paintView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false) : null;
		return saveBitmapToFile(paintBitmap);
	}

	/**
	 * Files are named yyMMddHHmmss.png, so two saves in the same second share a name and the
	 * second overwrites the first.
	 */
	private String saveBitmapToFile(Bitmap img) {
		String storagePath = getMomlContext().getResFileManager().convertStoragePathToAbolutePath("storage:");
		FileUtil.createParentDirs(storagePath);
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmmss");
		Date date = new Date(System.currentTimeMillis());
		FileOutputStream fo = null;
		try {
			File f = new File(storagePath + "/" + formatter.format(date) + ".png");
			fo = new FileOutputStream(f);
			img.compress(Bitmap.CompressFormat.PNG, 100, fo);
			// The bitmap is recycled here, so paintBitmap cannot be drawn or written again
			// afterward.
			img.recycle();
			savedFilePath = f.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fo != null) {
				try {
					fo.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return savedFilePath;
	}

	/**
	 * Only drops the child's references to its bitmaps and canvases; nothing is recycled here.
	 */
	@Override
	public void remove() {
		paintView.bitmap = null;
		paintView.pathBitmap = null;
		paintView.bitmapCanvas = null;
		paintView.pathCanvas = null;

		super.remove();
	}

	/**
	 * Deletes the external-storage PNG left by a hide, using the same path that preVisibility and
	 * saveViewToPng build from fileName.
	 */
	@Override
	public void destroyView() {
		super.destroyView();
		String exPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		filePath = exPath + "/" + fileName + ".png";
		File file = new File(filePath);
		if (file.exists()) {
			paintView.bitmap = null;
			paintView.pathBitmap = null;
			paintView.bitmapCanvas = null;
			paintView.pathCanvas = null;
			file.delete();
		}
	}

	/**
	 * No attribute has a default value for this control.
	 */
	@Override
	protected final String getDefaultAttrValue(String funcName) {

		return null;
	}

	@Override
	protected void setMOMLAttribute() {
		super.setMOMLAttribute();
		String backImg = getAttrValue("backImg");
		// Creation time in milliseconds and a sequence number. They name the external-storage PNG
		// that keeps the drawing across hide and show.
		fileName = Long.toString(System.currentTimeMillis()) + "_paint" + (++fileSeq);
		// Order matters: applyColor only stores the string, and setMode's paint rebuild is what
		// applies it. Thickness and effect follow, so the mask filter's minimum width of 2 is
		// applied on top of the final thickness.
		applyColor(this.getAttrScriptResult("color"));
		setMode(this.getAttrScriptResult("mode"));
		applyThickness(this.getAttrScriptResult("thickness"));
		applyEffect(this.getAttrScriptResult("effect"));

		if (MOMLMisc.isNotEmpty(backImg) == true) {
			String imgPath = MOMLMisc.getFullPath(uiElement.getRelativePath(), getAttrValue("backImg"));
			if (imgPath != null && !imgPath.equals("")) {
				// The background image is requested through imgCache under the key "paintImg", at
				// the control's current width and height.
				imgCache.loadImage(getMomlContext(), imgPath, "paintImg", getWidth(), getHeight(), "SHOW");
			}
		}
	}

	// While hidden, the drawing is saved to a file and its bitmaps released; on showing again it is reloaded.
	@Override
	protected final void preVisibility(BaseControlView coverView, int showType, int nVisibility, int animaType) {
		super.preVisibility(coverView, showType, nVisibility, animaType);

		// A non-null bitmap means the drawing is still in memory; otherwise it was released by an
		// earlier hide.
		if (paintView.bitmap != null) {
			// Any value other than INVISIBLE, including GONE, takes the reload branch.
			if (nVisibility == View.INVISIBLE) {
				saveViewToPng(paintView);
				// If the PNG could not be written, the bitmaps are kept so the drawing is not
				// lost.
				if (!pngSaved) {
					return;
				}
				// Canvases are detached before their bitmaps are recycled, so neither canvas is
				// left pointing at a recycled bitmap.
				paintView.bitmapCanvas.setBitmap(null);
				paintView.pathCanvas.setBitmap(null);
				paintView.bitmap.recycle();
				paintView.bitmap = null;
				paintView.pathBitmap.recycle();
				paintView.pathBitmap = null;

				paintView.bitmapCanvas = null;
				paintView.pathCanvas = null;
			} else {
				String exPath = Environment.getExternalStorageDirectory().getAbsolutePath();
				filePath = exPath + "/" + fileName + ".png";
				File file = new File(filePath);
				// Nothing happens when the file is missing or cannot be decoded; the in-memory
				// drawing stays as it is.
				Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(filePath) : null;
				if (bitmap != null) {
					if (paintView.bitmap != null) {
						paintView.bitmapCanvas.setBitmap(null);
						paintView.pathCanvas.setBitmap(null);
					}
					if (paintView.bitmap != null) {
						paintView.bitmap.recycle();
						paintView.bitmap = null;
					}
					// BitmapFactory returns an immutable bitmap by default, and a Canvas needs a
					// mutable one, so a mutable copy is made.
					paintView.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
					bitmap.recycle();
					
					if (paintView.pathBitmap != null) {
						paintView.pathBitmap.recycle();
						paintView.pathBitmap = null;
					}
					// The path layer holds no lasting content, so it is recreated blank at the
					// size recorded in onInitialUpdate.
					Bitmap pathBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
					paintView.pathBitmap = pathBitmap.copy(Bitmap.Config.ARGB_8888, true);
					
					paintView.bitmapCanvas = new Canvas(paintView.bitmap);
					pathBitmap.recycle();
					paintView.pathCanvas = new Canvas(paintView.pathBitmap);
					paintView.bitmapCanvas.drawColor(0);
					paintView.pathCanvas.drawColor(0);
					invalidate();
				}
			}
		} else {
			String exPath = Environment.getExternalStorageDirectory().getAbsolutePath();
			String filePath = exPath + "/" + fileName + ".png";
			File file = new File(filePath);
			// Restores only when becoming visible and a saved PNG exists; a hide with no bitmap in
			// memory does nothing.
			Bitmap bitmap = nVisibility != View.INVISIBLE && file.exists() ? BitmapFactory.decodeFile(filePath) : null;
			if (bitmap != null) {
				if (paintView.bitmap != null) {
					paintView.bitmapCanvas.setBitmap(null);
					paintView.pathCanvas.setBitmap(null);
				}
				paintView.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
				bitmap.recycle();
				
				Bitmap pathBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
				paintView.pathBitmap = pathBitmap.copy(Bitmap.Config.ARGB_8888, true);
				
				pathBitmap.recycle();
				paintView.bitmapCanvas = new Canvas(paintView.bitmap);
				paintView.pathCanvas = new Canvas(paintView.pathBitmap);
				paintView.bitmapCanvas.drawColor(0);
				paintView.pathCanvas.drawColor(0);
				invalidate();
			}
		}
	}

	/**
	 * Renders the child at its current size into a fresh bitmap and writes it to the
	 * external-storage PNG. The live paint loses its mask filter and CLEAR transfer mode here, so
	 * an active erase stops clearing pixels. curMaskFilter is left as it is, so the next paint
	 * rebuild restores the filter.
	 */
	private void saveViewToPng(View view) {
		String exPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		// Reset first so that any failure below leaves it false.
		pngSaved = false;

		if (bitmap != null) {
			File file = new File(exPath + "/" + fileName + ".png");
			try {
				paintView.paint.setMaskFilter(null);
				paintView.paint.setXfermode(null);
				
				Canvas canvas = new Canvas(bitmap);
				canvas.drawColor(0);
				canvas.drawBitmap(bitmap, 0, 0, null);
				view.draw(canvas);

				FileOutputStream fos = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				bitmap.recycle();
				fos.close();
				pngSaved = true;
			} catch (Exception e) {
				StringBuilder buff = new StringBuilder();
				buff.append("Exception: ").append(e.toString());
				// A partly written file is removed so that a later show does not decode it.
				file.delete();
			}
		}
	}

	/**
	 * Only "emboss", "blurNor" and "blurOut" change the paint; any other value is just stored as
	 * the attribute.
	 */
	private void applyEffect(String mode) {
		setAttrValue("effect", mode);
		if (mode != null && mode.equals("emboss")) {
			applyMaskFilter(paintView.mEmboss);
		} else if (mode != null && mode.equals("blurNor")) {
			applyMaskFilter(paintView.mBlurNor);
		} else if (mode != null && mode.equals("blurOut")) {
			applyMaskFilter(paintView.mBlurOut);
		}
	}

	// Toggles the given mask filter on the paint; ignored while erasing.
	private void applyMaskFilter(MaskFilter mode) {
		if (!erasing) {
			// Filters are compared by reference against the single instances PaintView creates, so
			// applying the same effect twice turns it off. Example: with thickness 1, emboss sets
			// width 2; emboss again removes the filter and restores width 1. Applying blurOut
			// while emboss is active replaces emboss.
			if (paintView.paint.getMaskFilter() != mode) {
				paintView.paint.setMaskFilter(mode);
				if (thickness < 2) {
					paintView.paint.setStrokeWidth(2);
				}
				paintView.curMaskFilter = mode;
			} else {
				paintView.paint.setMaskFilter(null);
				paintView.paint.setStrokeWidth(thickness);
				paintView.curMaskFilter = null;
			}
		}
	}

	/**
	 * Stores the string without touching the paint; it takes effect at the child's next paint
	 * rebuild. A null value keeps the current color.
	 */
	private void applyColor(String color) {
		setAttrValue("color", color);
		if (color != null) {
			this.color = color;
		}
	}

	private void applyThickness(String size) {
		setAttrValue("thickness", size);
		if (size != null) {
			// A value that is not a whole number, such as "2.5", makes Integer.parseInt throw
			// NumberFormatException.
			thickness = Integer.parseInt(size);
			setThickness(size);
		}
	}

	/**
	 * Holds the most recent result of getPaintData.
	 */
	private String paintDataBase64 = null;

	/**
	 * Returns the drawing cache as a PNG encoded with Base64.DEFAULT, which wraps lines. Returns
	 * "" when the cache is null or compression throws.
	 */
	public String getPaintData() {
		paintView.setDrawingCacheEnabled(true);
		paintView.buildDrawingCache();
		Bitmap drawingCache = paintView.getDrawingCache() != null ? paintView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false) : null;
		if (drawingCache != null) {
			try {
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				drawingCache.compress(Bitmap.CompressFormat.PNG, 100, os);

				drawingCache.recycle();
				os.close();
				paintDataBase64 = Base64.encodeToString(os.toByteArray(), Base64.DEFAULT);
				return paintDataBase64;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return "";
	}

	/**
	 * Invalid Base64 makes Base64.decode throw IllegalArgumentException; bytes that are not an
	 * image leave the drawing as it is. A decoded image is scaled to the layout width and height,
	 * and new mutable bitmaps and canvases replace the child's references.
	 */
	public void setPaintData(String paintData) {
		byte[] decodedBytes = Base64.decode(paintData, Base64.DEFAULT);
		Bitmap paintDataBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(decodedBytes));

		if (paintDataBitmap != null) {
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(paintDataBitmap, getLayoutParams().width, getLayoutParams().height, true);
			paintDataBitmap.recycle();
			paintView.bitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
			scaledBitmap.recycle();
			Bitmap pathBitmap = Bitmap.createBitmap(getLayoutParams().width, getLayoutParams().height, Bitmap.Config.ARGB_8888);
			paintView.pathBitmap = pathBitmap.copy(Bitmap.Config.ARGB_8888, true);
			pathBitmap.recycle();
			paintView.bitmapCanvas = new Canvas(paintView.bitmap);
			paintView.pathCanvas = new Canvas(paintView.pathBitmap);
			paintView.bitmapCanvas.drawColor(0);
			paintView.pathCanvas.drawColor(0);
		}
	}

	/**
	 * Each registered method name maps to the method of this class named second, for example
	 * script "pen" to penMode and "clear" to clear.
	 */
	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("PAINT", "1.0.0", "1.0.0", "", MOMLUIPaintView.class.getSuperclass());

			objApiInfo.registerProperty("color", null, "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("thickness", null, "1.0.0", "1.0.0", "");
			objApiInfo.registerProperty("effect", null, "1.0.0", "1.0.0", "");

			objApiInfo.registerProperty("paintData", null, "1.0.0", "1.0.0", "");

			objApiInfo.registerMethod("pen", "penMode", 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("line", "lineMode", 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("rectangle", "rectangleMode", 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("circle", "circleMode", 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("save", "saveMode", 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("load", "loadMode", 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("erase", "eraseMode", 0, "1.0.0", "1.0.0", "");

			objApiInfo.registerMethod("emboss", "embossMode", 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("blurNor", "blurNorMode", 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("blurOut", "blurOutMode", 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("clear", "clear", 0, "1.0.0", "1.0.0", "");
		}
		return objApiInfo;
	}

	@Override
	protected final void onInitialUpdate() {
		super.onInitialUpdate();
		// The child fills the whole control with no margins.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(0, 0, 0, 0);
		viewWidth = getLayoutParams().width;
		viewHeight = getLayoutParams().height;
		FrameLayout.LayoutParams frplp = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) params);
		addView(paintView, frplp);
	}
	
	@Override
	public void initialUpdate() {
		super.initialUpdate();
	}

	/**
	 * When not erasing, the width goes through the child, which rebuilds the paint and reapplies
	 * the mask-filter minimum. While erasing, only the paint's width is changed, because a rebuild
	 * would drop the CLEAR transfer mode and alpha 0.
	 */
	public void setThickness(String size) {
		thickness = Integer.parseInt(size);
		if (!erasing) {
			paintView.setStrokeWidth(thickness);
		} else {
			paintView.paint.setStrokeWidth(thickness);
		}
	}

	public int getThickness() {
		return thickness;
	}

	public String getColor() {
		return color;
	}

	/**
	 * Color.parseColor throws IllegalArgumentException on strings it cannot parse. The child's
	 * paint rebuild also drops any erase settings, so this ends erasing.
	 */
	public void setColor(String color) {
		erasing = false;
		this.color = color;
		paintView.setColor(Color.parseColor(this.color));
	}

	/**
	 * curMaskFilter is cleared before setDrawMode, because that call rebuilds the paint and would
	 * otherwise put the filter back.
	 */
	public void penMode() {
		erasing = false;
		paintView.paint.setMaskFilter(null);
		paintView.paint.setStrokeWidth(thickness);
		paintView.curMaskFilter = null;
		paintView.setDrawMode(0);
	}

	/**
	 * "pen", null and unknown values all fall through to draw mode 0 and, unlike penMode, keep any
	 * current mask filter. Every non-erase branch reaches setDrawMode, whose paint rebuild
	 * discards the eraser settings.
	 */
	public void setMode(String mode) {
		setAttrValue("mode", mode);
		if (mode != null && mode.equals("pen")) {
			erasing = false;
		} else if (mode != null && mode.equals("line")) {
			erasing = false;
			paintView.setDrawMode(1);
			return;
		} else if (mode != null && mode.equals("rectangle")) {
			erasing = false;
			paintView.setDrawMode(2);
			return;
		} else if (mode != null && mode.equals("circle")) {
			erasing = false;
			paintView.setDrawMode(3);
			return;
		} else if (mode != null && mode.equals("erase")) {
			erasing = true;
			paintView.setDrawMode(0);
			// These settings come after setDrawMode, whose paint rebuild would discard them. CLEAR
			// makes each stroke turn pixels transparent whatever the color. The width is fixed at
			// 10 until setThickness changes it.
			paintView.paint.setAlpha(0);
			paintView.paint.setStrokeWidth(10);
			paintView.paint.setMaskFilter(null);
			paintView.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			paintView.paint.setAntiAlias(true);
			return;
		}
		paintView.setDrawMode(0);
	}

	/**
	 * setDrawMode rebuilds the paint, which also drops any erase settings.
	 */
	public void lineMode() {
		erasing = false;
		paintView.setDrawMode(1);
	}

	public void rectangleMode() {
		erasing = false;
		paintView.setDrawMode(2);
	}

	public void circleMode() {
		erasing = false;
		paintView.setDrawMode(3);
	}

	/**
	 * Returns the path of the exported PNG, or the previous path (or null) if this save failed.
	 */
	public String saveMode() {
		erasing = false;
		return saveDrawing();
	}

	public void loadMode() {
		erasing = false;
	}

	/**
	 * Same paint setup as the "erase" case of setMode, for the same reason placed after
	 * setDrawMode.
	 */
	public void eraseMode() {
		erasing = true;

		paintView.setDrawMode(0);
		paintView.paint.setAlpha(0);
		paintView.paint.setStrokeWidth(10);
		paintView.paint.setMaskFilter(null);
		paintView.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		paintView.paint.setAntiAlias(true);
	}

	/**
	 * Toggles emboss on and off; blurNorMode and blurOutMode toggle their own filters the same
	 * way.
	 */
	public void embossMode() {
		applyMaskFilter(paintView.mEmboss);
	}

	public void blurNorMode() {
		applyMaskFilter(paintView.mBlurNor);
	}

	public void blurOutMode() {
		applyMaskFilter(paintView.mBlurOut);
	}

	/**
	 * Clears only the committed strokes; the background is not part of the bitmap.
	 */
	public void clear() {
		paintView.clear();
	}

	@Override
	public void updateImage(String imgSrcID, Drawable imgDrawable, String cacheKey) {
		super.updateImage(imgSrcID, imgDrawable, cacheKey);

		// The drawable is kept so that saveDrawing can set it as the child's background before
		// capturing; a null one makes the background transparent.
		this.backgroundDrawable = imgDrawable;
		if (backgroundDrawable != null) {
			paintView.setBackGroundImg(backgroundDrawable);
		} else {
			paintView.setBackgroundColor(Color.TRANSPARENT);
		}
	}
}
