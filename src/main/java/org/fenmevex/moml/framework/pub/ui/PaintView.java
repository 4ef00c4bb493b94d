/*
 * A View that draws from touch input. Committed strokes live in bitmap through bitmapCanvas;
 * during a freehand gesture the pending path is redrawn each frame into pathBitmap and overlaid.
 * It reads draw mode, color, thickness and erasing from its owning MOMLUIPaintView, and leaves its
 * bitmaps, canvases and paint package-visible so the owner can save, restore and configure them.
 * onSizeChanged allocates the bitmaps once the width is first known, and onDraw and onTouchEvent
 * need them to exist. Every setter rebuilds the paint through onFinishInflate, discarding any
 * direct changes made to it.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class PaintView extends View {
	private MOMLUIPaintView owner;
	 		/**
	 		 * 0x01 from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; onDraw draws the live
	 		 * preview only in that state.
	 		 */
	 		private char touchState = 0x00;
			/**
			 * The gesture's starting point for shapes; for freehand, the previous touch point,
			 * advanced on each move.
			 */
			private float startX, startY;
			/**
			 * Current corner of a shape preview, following the finger.
			 */
			private float endX, endY;

			Bitmap bitmap = null;
			/**
			 * Scratch layer that is cleared and redrawn with strokePath on every frame of a
			 * freehand gesture.
			 */
			Bitmap pathBitmap = null;
			Canvas bitmapCanvas = null;
			Canvas pathCanvas = null;
			/**
			 * The current freehand stroke, reset at each ACTION_DOWN.
			 */
			private Path strokePath = null;
			Paint paint = null;
			/**
			 * Reused for ovals so that no RectF is allocated per frame.
			 */
			private RectF rect = null;

			public PaintView(MOMLUIPaintView ownerInst, Context context) {
				super(context);
				owner = ownerInst;
				strokePath = new Path();
				strokePath.setFillType(Path.FillType.WINDING);
				
				// Filters are created once; applyMaskFilter relies on these exact instances to
				// recognise and toggle them. Emboss lights from direction (1,1,1) with ambient
				// 0.4, specular 6 and blur radius 3.5; both blurs use radius 5.
				mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6, 3.5f);
				mBlurOut = new BlurMaskFilter(5, BlurMaskFilter.Blur.OUTER);
				mBlurNor = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
				
				// The view is built in code rather than inflated, so the paint is built by calling
				// this directly.
				onFinishInflate();
			}
			
			public void setBackGroundImg(Drawable backGroundImg) {
			}

			public void clear() {
				// CLEAR sets every pixel of the committed bitmap to transparent.
				bitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				invalidate();
			}

			@Override
			protected void onDraw(Canvas canvas) {
				// Modes outside 0 to 3 show only the committed bitmap. Shape previews go straight
				// onto the view canvas from start to end, for example a rectangle from (10,20) to
				// (50,80) after a drag, with ovals inscribed in that box.
				canvas.drawBitmap(bitmap, 0, 0, null);
				if (touchState == 0x01) {
					if (this.owner.m_draw_mode == 0) {
						pathCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
						pathCanvas.drawPath(strokePath, paint);
						canvas.drawBitmap(pathBitmap, 0, 0, null);
					} else if (this.owner.m_draw_mode == 1) {
						canvas.drawLine(startX, startY, endX, endY, paint);
					} else if (this.owner.m_draw_mode == 2) {
						canvas.drawRect(startX, startY, endX, endY, paint);
					} else if (this.owner.m_draw_mode == 3) {
						rect.left = startX;
						rect.top = startY;
						rect.right = endX;
						rect.bottom = endY;
						canvas.drawOval(rect, paint);
					}
				}

			}

			// Recreates the paint from the owner's current color, thickness and mask filter.
			@Override
			protected void onFinishInflate() {
				paint = new Paint();
				rect = new RectF();
				paint.setAntiAlias(true);
				paint.setDither(true);
				paint.setColor(Color.parseColor(this.owner.color));
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeJoin(Paint.Join.ROUND);
				paint.setStrokeCap(Paint.Cap.ROUND);
				paint.setMaskFilter(curMaskFilter);

				// During construction curMaskFilter is still null, so the else branch runs and
				// owner.paintView, not yet assigned, is not used. Afterward owner.paintView.paint
				// is this view's own paint.
				if ((curMaskFilter != null) && (owner.thickness < 2)) {
					this.owner.paintView.paint.setStrokeWidth(2);
				} else {
					paint.setStrokeWidth(this.owner.thickness);
				}
			}

			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				// Bitmaps are allocated only when the width changes and none exists yet, so a
				// drawing restored by the owner is kept. Later resizes keep the old size, and a
				// change of height alone does nothing.
				if (w != oldw) {
					if (bitmap == null) {
						if (bitmap != null) {
							bitmap.recycle();
							bitmap = null;
						}
						bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
						if (pathBitmap != null) {
							pathBitmap.recycle();
							pathBitmap = null;
						}
						pathBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
						bitmapCanvas = new Canvas(bitmap);
						pathCanvas = new Canvas(pathBitmap);
						bitmapCanvas.drawColor(0);
						pathCanvas.drawColor(0);
						invalidate();
					}
				}
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				// DOWN, UP, CANCEL and MOVE return true so the gesture keeps arriving; any other
				// action returns false.
				boolean ret = false;
				float x = event.getX();
				float y = event.getY();

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (this.owner.m_draw_mode == 0) {
						strokePath.reset();
						strokePath.moveTo(x, y);
						bitmapCanvas.drawPath(strokePath, paint);
					} else if ((this.owner.m_draw_mode == 1) || (this.owner.m_draw_mode == 2) || (this.owner.m_draw_mode == 3)) {
						endX = x;
						endY = y;
					}
					// Set for every mode; shapes start with end equal to start, so the first
					// preview has zero size.
					startX = x;
					startY = y;
					invalidate();
					touchState = 0x01;
					ret = true;
					break;
				case MotionEvent.ACTION_UP:
					if (this.owner.m_draw_mode == 0) {
						// A path holding only its moveTo counts as empty, so a tap with no
						// movement, such as down and up at (30,40), commits a single point.
						if (strokePath.isEmpty() && startX == x && startY == y) {
							bitmapCanvas.drawPoint(x, y, paint);
						} else {
							strokePath.quadTo(startX, startY, x, y);
							bitmapCanvas.drawPath(strokePath, paint);
						}
					} else if (this.owner.m_draw_mode == 1) {
						// Shapes are committed with the lift-off point, not the last move.
						bitmapCanvas.drawLine(startX, startY, x, y, paint);
					} else if (this.owner.m_draw_mode == 2) {
						bitmapCanvas.drawRect(startX, startY, x, y, paint);
					} else if (this.owner.m_draw_mode == 3) {
						rect.left = startX;
						rect.top = startY;
						rect.right = x;
						rect.bottom = y;
						bitmapCanvas.drawOval(rect, paint);
					}
					invalidate();
					touchState = 0x00;
					ret = true;
					break;
				// Nothing is committed here; only erasing strokes already applied during moves
				// remain.
				case MotionEvent.ACTION_CANCEL:
					touchState = 0x00;
					invalidate();
					ret = true;
					break;
				case MotionEvent.ACTION_MOVE:
					if (this.owner.m_draw_mode == 0) {
						float mx = startX;
						float my = startY;
						// Smooths the stroke by using the previous point as control and the
						// midpoint as end. Example: previous (0,0), touch at (10,20) gives
						// quadTo(0,0,5,10), and start becomes (10,20).
						strokePath.quadTo(mx, my, (x + startX) / 2, (y + startY) / 2);
						// Erasing is applied to the bitmap immediately while moving
						if (this.owner.erasing) {
							bitmapCanvas.drawPath(strokePath, paint);
						}
						startX = x;
						startY = y;
					} else if ((this.owner.m_draw_mode == 1) || (this.owner.m_draw_mode == 2) || (this.owner.m_draw_mode == 3)) {
						endX = x;
						endY = y;
					}
					invalidate();
					ret = true;
					break;
				}
				return ret;
			}
			/**
			 * The filter that each paint rebuild reapplies; set and cleared by the owner.
			 */
			public MaskFilter curMaskFilter;

			public MaskFilter mEmboss;
			public MaskFilter mBlurOut;
			public MaskFilter mBlurNor;

			/**
			 * Writes the owner's mode field and then rebuilds the paint.
			 */
			public void setDrawMode(int mode) {
				this.owner.m_draw_mode = mode;
				onFinishInflate();
			}

			/**
			 * The rebuild takes the color from owner.color again, so the owner's field must
			 * already hold it, as MOMLUIPaintView.setColor ensures.
			 */
			public void setColor(int color) {
				paint.setColor(color);
				onFinishInflate();
			}

			/**
			 * Likewise, the rebuild takes the width from owner.thickness, so that field must
			 * already be updated.
			 */
			public void setStrokeWidth(int thickness) {
				paint.setStrokeWidth(thickness);
				onFinishInflate();
			}

		}
