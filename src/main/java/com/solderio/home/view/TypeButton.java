/*
 * Draws a fixed-size circular button on a Canvas whose face is picked by an integer type: a curved
 * return arrow, a check mark, or a dark disc with a white two-character label. Each constructor
 * fixes the diameter and derives the radius, centre, stroke width, the unit length index and the
 * arc rectangle from it. onDraw then reuses one Path and two Paints to render the chosen type.
 * When created from XML, the type comes from the TypeButtonView attribute and the size is always
 * 140.
 */
package com.solderio.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solderio.home.R;

public class TypeButton extends View {
	/**
	 * Shared by every shape; each branch of onDraw sets anti-aliasing, colour and style before
	 * drawing, so one branch's settings do not carry into the next.
	 */
	private Paint mPaint; // 画笔
	/**
	 * Anti-aliased label paint set by the field initializer, which runs before any constructor
	 * body, so every constructor has it.
	 */
	private Paint mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Holds one of the TYPE_ constants; a value outside 1..8 matches no branch in onDraw and only
	 * the empty view is drawn.
	 */
	private int button_type = 2; // 类型
	/**
	 * 默认类型
	 * */
	public TypeButton(Context context) {
		// A null attribute set goes through the styled constructor, so this gives the attribute
		// default type and a size of 140.
		this(context,null);
	}
	/**
	 * defsize is the diameter in pixels; the geometry derived here is not recomputed anywhere
	 * else, so the size is fixed once the view is built.
	 */
	public TypeButton(Context context,int defBtnType,int defsize) {
		super(context);
		button_type = defBtnType;
		button_size = defsize;
		button_radius =button_size/2f;
		center_X = button_radius;center_Y = center_X;
		mPaint = new Paint();
		path = new Path();
		// Both scale with the diameter, e.g. size 140 gives a stroke of 2.8 and index of about
		// 11.67.
		strokeWidth = button_size/50f;
		index = button_size/12f;
		// Square box of side 2*index whose left edge sits on the centre; for size 140 it spans x
		// 70..93.3 and y 58.3..81.7.
		rectF = new RectF(center_X,center_Y-index,center_X+2*index,center_Y+index);
	}
	public TypeButton(Context context,int defBtnType,int defsize,boolean needText) {
		super(context);
		button_type = defBtnType;
		button_size = defsize;
		button_radius =button_size/2f;
		center_X = button_radius;center_Y = center_X;
		if(needText){
			mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
		}
		mPaint = new Paint();
		path = new Path();
		strokeWidth = button_size/50f;
		index = button_size/12f;
		rectF = new RectF(center_X,center_Y-index,center_X+2*index,center_Y+index);
	}
	public TypeButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TypeButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.TypeButtonView, defStyle, 0);
		// Reads index 0 of the styleable; when the attribute is unset it defaults to 8,
		// TYPE_CONFIRM_SMALL.
		button_type = array.getInteger(0, 8);
		array.recycle();
		// XML-created buttons ignore layout sizes for drawing, since the diameter is fixed here at
		// 140 pixels.
		button_size = 140;
		button_radius =button_size/2f;
		center_X = button_radius;center_Y = center_X;
		mPaint = new Paint();
		path = new Path();
		strokeWidth = button_size/50f;
		index = button_size/12f;
		rectF = new RectF(center_X,center_Y-index,center_X+2*index,center_Y+index);
	}

	private Path path;
	private float button_radius;
	/** 控件直径尺寸 **/
	private int button_size;
	private float strokeWidth;
	/**
	 * index is one twelfth of the diameter and is the unit for all cancel-arrow coordinates.
	 */
	private float center_X,center_Y,index;
	private RectF rectF;
	/**
	 * 绘制类型
	 * */
	public static final int TYPE_CANCEL = 1;
	public static final int TYPE_CONFIRM= 2;
	public static final int TYPE_CONFIRM_TEXT = 3;
	public static final int TYPE_CANCEL_TEXT = 4;
	public static final int TYPE_CAMERA_PLAY = 5;
	public static final int TYPE_CAMERA_ZAN = 6;
	public static final int TYPE_CANCEL_SMALL = 7;
	public static final int TYPE_CONFIRM_SMALL = 8;
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Overrides whatever the parent's measure spec allowed with a square of button_size, so
		// wrap_content and match_parent both yield the fixed diameter.
		setMeasuredDimension(button_size, button_size);
	
	}
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The Path is reused across frames; without this reset the previous draw's segments would
		// be appended and drawn again.
		path.reset();
		// 画一个关闭的按钮
		if (button_type == TYPE_CANCEL) {
			mPaint.setAntiAlias(true);
			mPaint.setColor(0xeedcdcdc);
			mPaint.setStyle(Paint.Style.FILL);
			// Background disc in light grey with alpha 0xee; radius is half of button_size, so it
			// fills the measured square.
			canvas.drawCircle(center_X, center_Y, button_radius, mPaint);
			mPaint.setColor(Color.BLACK);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(strokeWidth);

			// Arrow shaft: from just left of centre along the bottom to the arc, round the right
			// half-circle with a sweep of -180 from the bottom point at 90 degrees up to the top,
			// then left to centre-x minus index; at size 140 it ends at (58.3, 58.3).
			path.moveTo(center_X-index/7, center_Y+index);
			path.lineTo(center_X+index, center_Y+index);
			path.arcTo(rectF, 90, -180);
			path.lineTo(center_X-index, center_Y-index);
			canvas.drawPath(path, mPaint);

			// Filled arrowhead built on a fresh path: at size 140 its points are (58.3, 52.5),
			// (58.3, 64.9) and (51.3, 58.3), pointing left from the shaft's end.
			mPaint.setStyle(Paint.Style.FILL);
			path.reset();
			
			path.moveTo(center_X-index, (float) (center_Y-1.5*index));
			path.lineTo(center_X-index, (float) (center_Y-index/2.3));
			path.lineTo((float) (center_X-1.6*index), center_Y-index);
			path.close();
			canvas.drawPath(path, mPaint);
		}
		// 画一个确认的btn
		if (button_type == TYPE_CONFIRM) {
			mPaint.setAntiAlias(true);
			mPaint.setColor(0xeedcdcdc);
			mPaint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(center_X, center_Y, button_radius, mPaint);

			mPaint.setAntiAlias(true);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(0xff00CC00);
			mPaint.setStrokeWidth(strokeWidth);
			// Check-mark outline of four points, at size 140: (46.7, 70), (63.4, 88.2), (105,
			// 53.5), (63.4, 84.9); closing it makes the stroke form a thin wedge.
			path.moveTo(center_X - button_size / 6f, center_Y);
			path.lineTo(center_X - button_size / 21.2f,
					center_Y + button_size / 7.7f);
			path.lineTo(center_X + button_size / 4f,
					center_Y - button_size / 8.5f);
			path.lineTo(center_X - button_size / 21.2f,
					center_Y + button_size / 9.4f);
			path.close();
			canvas.drawPath(path, mPaint);
		}
		// Draws the same shape as TYPE_CANCEL; the small and normal types differ only in their
		// constant.
		if(button_type == TYPE_CANCEL_SMALL){
			mPaint.setAntiAlias(true);
			mPaint.setColor(0xeedcdcdc);
			mPaint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(center_X, center_Y, button_radius, mPaint);
			mPaint.setColor(Color.BLACK);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(strokeWidth);

			path.moveTo(center_X-index/7, center_Y+index);
			path.lineTo(center_X+index, center_Y+index);
			path.arcTo(rectF, 90, -180);
			path.lineTo(center_X-index, center_Y-index);
			canvas.drawPath(path, mPaint);

			mPaint.setStyle(Paint.Style.FILL);
			path.reset();
			
			path.moveTo(center_X-index, (float) (center_Y-1.5*index));
			path.lineTo(center_X-index, (float) (center_Y-index/2.3));
			path.lineTo((float) (center_X-1.6*index), center_Y-index);
			path.close();
			canvas.drawPath(path, mPaint);
		}
		// Draws the same shape as TYPE_CONFIRM.
		if(button_type == TYPE_CONFIRM_SMALL){
			mPaint.setAntiAlias(true);
			mPaint.setColor(0xeedcdcdc);
			mPaint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(center_X, center_Y, button_radius, mPaint);

			mPaint.setAntiAlias(true);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(0xff00CC00);
			mPaint.setStrokeWidth(strokeWidth);
			path.moveTo(center_X - button_size / 6f, center_Y);
			path.lineTo(center_X - button_size / 21.2f,
					center_Y + button_size / 7.7f);
			path.lineTo(center_X + button_size / 4f,
					center_Y - button_size / 8.5f);
			path.lineTo(center_X - button_size / 21.2f,
					center_Y + button_size / 9.4f);
			path.close();
			canvas.drawPath(path, mPaint);
		}
		if(button_type==TYPE_CONFIRM_TEXT){
			mPaint.setAntiAlias(true);
			// Semi-transparent black disc, alpha 0xaf, behind the white label.
			mPaint.setColor(0xaf000000);
			mPaint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(center_X, center_Y, button_radius, mPaint);
			// Text size is a fixed 50 pixels and does not scale with button_size.
			mPaintText.setTextSize(50);
			mPaintText.setColor(Color.WHITE);
			// Baseline starts 0.8 radius left of centre and 0.2 radius below it, e.g. (14, 84) at
			// size 140; the other labels start 0.4 radius left, at x 42.
			canvas.drawText("使用", (float) (center_X-0.8*button_radius), (float) (center_Y+0.2*button_radius), mPaintText);
		}
		if(button_type ==TYPE_CANCEL_TEXT){
			mPaint.setAntiAlias(true);
			mPaint.setColor(0xaf000000);
			mPaint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(center_X, center_Y, button_radius, mPaint);
			mPaintText.setTextSize(50);
			mPaintText.setColor(Color.WHITE);
			canvas.drawText("重拍", (float) (center_X-0.4*button_radius), (float) (center_Y+0.2*button_radius), mPaintText);
		}
		if(button_type == TYPE_CAMERA_PLAY){
			mPaint.setAntiAlias(true);
			mPaint.setColor(0xaf000000);
			mPaint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(center_X, center_Y, button_radius, mPaint);
			mPaintText.setTextSize(50);
			mPaintText.setColor(Color.WHITE);
			canvas.drawText("播放", (float) (center_X-0.4*button_radius), (float) (center_Y+0.2*button_radius), mPaintText);
		}
		if(button_type == TYPE_CAMERA_ZAN){
			mPaint.setAntiAlias(true);
			mPaint.setColor(0xaf000000);
			mPaint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(center_X, center_Y, button_radius, mPaint);
			mPaintText.setTextSize(50);
			mPaintText.setColor(Color.WHITE);
			canvas.drawText("暂停", (float) (center_X-0.4*button_radius), (float) (center_Y+0.2*button_radius), mPaintText);
		}
	}
}
