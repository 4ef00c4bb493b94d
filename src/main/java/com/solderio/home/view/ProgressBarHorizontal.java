package com.solderio.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flat bar of a habit score (at home / at school) out of setMaxProgress. The draw type marks the
 * bonus: 0 none (blue bar), 1 one bonus (orange bar, one star after it), 2 two bonuses (red bar,
 * two stars).
 */
public class ProgressBarHorizontal extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path star = new Path();
    private int maxProgress = 100;
    private int progress = 0;
    private int drawType = 0;

    public ProgressBarHorizontal(Context context) {
        this(context, null);
    }

    public ProgressBarHorizontal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, progress);
        invalidate();
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        int stars = drawType == 1 ? 1 : drawType == 2 ? 2 : 0;
        float starSize = h;
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - stars * starSize;
        if (w <= 0 || h <= 0) {
            return;
        }
        float r = h / 2f;
        paint.setColor(Color.parseColor("#EEEEEE"));
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, r, r, paint);

        float ratio = maxProgress <= 0 ? 0 : Math.min(1f, (float) progress / maxProgress);
        paint.setColor(drawType == 1 ? Color.parseColor("#FF9F2D")
                : drawType == 2 ? Color.parseColor("#FF5A5A") : Color.parseColor("#3FA9F5"));
        if (ratio > 0) {
            rect.set(left, top, left + Math.max(w * ratio, h), top + h);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        float x = left + w * ratio;
        for (int i = 0; i < stars; i++) {
            drawStar(canvas, x + starSize * i + starSize / 2f, top + h / 2f, starSize / 2f);
        }
    }

    private void drawStar(Canvas canvas, float cx, float cy, float outer) {
        float inner = outer * 0.45f;
        star.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float rad = i % 2 == 0 ? outer : inner;
            float px = cx + (float) (rad * Math.cos(angle));
            float py = cy + (float) (rad * Math.sin(angle));
            if (i == 0) {
                star.moveTo(px, py);
            } else {
                star.lineTo(px, py);
            }
        }
        star.close();
        canvas.drawPath(star, paint);
    }
}
