package com.solderio.home.habit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small clock face showing a habit's time: setData(hour, minute) turns the hands.
 */
public class ClockView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int hour = 0;
    private int minute = 0;

    public ClockView(Context context) {
        this(context, null);
    }

    public ClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f;
        if (r <= 0) {
            return;
        }
        float stroke = Math.max(1f, r / 12f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#3FA9F5"));
        canvas.drawCircle(cx, cy, r, paint);
        // hour marks
        paint.setStrokeWidth(stroke / 2f);
        for (int i = 0; i < 12; i++) {
            double a = Math.PI * 2 * i / 12;
            float sin = (float) Math.sin(a);
            float cos = (float) Math.cos(a);
            float inner = i % 3 == 0 ? r * 0.78f : r * 0.86f;
            canvas.drawLine(cx + sin * inner, cy - cos * inner, cx + sin * r * 0.95f, cy - cos * r * 0.95f, paint);
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#333333"));
        double hourAngle = Math.PI * 2 * ((hour % 12) + minute / 60.0) / 12;
        paint.setStrokeWidth(stroke * 1.2f);
        canvas.drawLine(cx, cy, cx + (float) Math.sin(hourAngle) * r * 0.5f, cy - (float) Math.cos(hourAngle) * r * 0.5f, paint);
        double minuteAngle = Math.PI * 2 * minute / 60;
        paint.setStrokeWidth(stroke * 0.8f);
        canvas.drawLine(cx, cy, cx + (float) Math.sin(minuteAngle) * r * 0.75f, cy - (float) Math.cos(minuteAngle) * r * 0.75f, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, stroke, paint);
    }
}
