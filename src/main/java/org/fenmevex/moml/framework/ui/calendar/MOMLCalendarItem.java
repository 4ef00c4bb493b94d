package org.fenmevex.moml.framework.ui.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsListView;

import java.io.InputStream;
import java.util.HashMap;

import org.fenmevex.moml.core.framework.LayoutCalculator;

/**
 * One day cell of the calendar grid. It draws its background image, the day number, an optional
 * caption under it (holiday or lunar date), a frame for today, a dot for marked days and a tint
 * when selected. Sizes come from the calendar's LayoutCalculator.
 */
public class MOMLCalendarItem extends View {

	/** Decoded asset images, shared by all cells: a month has up to 42 cells with one image. */
	private static final HashMap imageCache = new HashMap();

	private final LayoutCalculator calculator;
	private String dayText = "";
	private String caption = null;
	private int textColor = Color.BLACK;
	private BitmapDrawable backgroundImage;
	private boolean today;
	private boolean marked;
	private boolean styled;
	private float textSize = 16f;
	private float captionSize = 9f;
	private int cellWidth = -1;
	private int cellHeight = -1;

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MOMLCalendarItem(Context context, LayoutCalculator calculator) {
		super(context);
		this.calculator = calculator;
		textPaint.setTextAlign(Paint.Align.CENTER);
		markPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Reads a bitmap from the app's assets; null when it is missing.
	 */
	public static Bitmap loadImage(Context context, String assetPath) {
		synchronized (imageCache) {
			if (imageCache.containsKey(assetPath)) return (Bitmap) imageCache.get(assetPath);
		}
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			is = context.getAssets().open(assetPath);
			bitmap = BitmapFactory.decodeStream(is);
		} catch (Exception e) {
			bitmap = null;
		} finally {
			try {
				if (is != null) is.close();
			} catch (Exception e) {
			}
		}
		synchronized (imageCache) {
			imageCache.put(assetPath, bitmap);
		}
		return bitmap;
	}

	public String getDayText() {
		return dayText;
	}

	public void setDayText(String text) {
		this.dayText = text == null ? "" : text;
		invalidate();
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
		invalidate();
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int color) {
		this.textColor = color;
		invalidate();
	}

	public void setBackgroundImage(BitmapDrawable drawable) {
		this.backgroundImage = drawable;
		invalidate();
	}

	public boolean isToday() {
		return today;
	}

	public void setToday(boolean today) {
		this.today = today;
		invalidate();
	}

	public boolean isMarked() {
		return marked;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
		invalidate();
	}

	/**
	 * Takes the text sizes from the calculator's scale: 16 px for the day and 9 px for the caption
	 * at scale 1.
	 */
	public void applyStyle() {
		float scale = calculator != null ? calculator.getTextScale() : 1f;
		if (scale <= 0) scale = 1f;
		textSize = 16f * scale;
		captionSize = 9f * scale;
		styled = true;
		invalidate();
	}

	/**
	 * Gives the cell its grid size: the calculator's cell width, and its row height.
	 */
	public void bindCell() {
		if (!styled) applyStyle();
		if (calculator != null) {
			cellWidth = (int) calculator.getCellWidth();
			cellHeight = (int) calculator.getCellHeight();
		}
		int w = cellWidth > 0 ? cellWidth : AbsListView.LayoutParams.MATCH_PARENT;
		int h = cellHeight > 0 ? cellHeight : AbsListView.LayoutParams.WRAP_CONTENT;
		setLayoutParams(new AbsListView.LayoutParams(w, h));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			w = cellWidth > 0 ? cellWidth : (int) (textSize * 3);
		}
		int h = cellHeight > 0 ? cellHeight : (int) (textSize + captionSize + 12 * (textSize / 16f));
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			h = MeasureSpec.getSize(heightMeasureSpec);
		}
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		if (backgroundImage != null) {
			backgroundImage.setBounds(0, 0, w, h);
			backgroundImage.draw(canvas);
		}
		if (isSelected()) {
			markPaint.setColor(0x553399FF);
			markPaint.setStyle(Paint.Style.FILL);
			canvas.drawRect(0, 0, w, h, markPaint);
		}
		if (today) {
			markPaint.setColor(0xFFFF6600);
			markPaint.setStyle(Paint.Style.STROKE);
			markPaint.setStrokeWidth(Math.max(2f, textSize / 8f));
			canvas.drawRect(1, 1, w - 1, h - 1, markPaint);
			markPaint.setStyle(Paint.Style.FILL);
		}

		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
		Rect bounds = new Rect();
		textPaint.getTextBounds(dayText.length() > 0 ? dayText : "0", 0, dayText.length() > 0 ? dayText.length() : 1, bounds);
		float textY = (caption != null && caption.length() > 0) ? h / 2f : (h + bounds.height()) / 2f;
		canvas.drawText(dayText, w / 2f, textY, textPaint);

		if (caption != null && caption.length() > 0) {
			textPaint.setTextSize(captionSize);
			canvas.drawText(caption, w / 2f, textY + captionSize + 2, textPaint);
		}
		if (marked) {
			markPaint.setColor(0xFFE03030);
			float r = Math.max(2f, textSize / 6f);
			canvas.drawCircle(w - r * 2, r * 2, r, markPaint);
		}
	}
}
