/*
 * Vertical scroll view that stops claiming a gesture once the finger has travelled farther
 * sideways than up or down, leaving such drags to its children. It keeps running totals across
 * calls and resets them on each finger-down.
 */
package com.solderio.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewExtend extends ScrollView {
    /**
     * Distances sum the absolute per-event steps since the last down, so they measure path length
     * rather than net displacement; the last values hold the previous point.
     */
    private float xDistance, yDistance, xLast, yLast;

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                // E.g. steps of (+5, +2) then (-5, +2) give x 10 and y 4, so the children keep the
                // gesture even though the net sideways movement is zero.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // Mostly horizontal movement is left to the child views.
                if (xDistance > yDistance) {
                    return false;
                }
        }

        // Down events and vertical-leaning moves fall through to the normal ScrollView decision.
        return super.onInterceptTouchEvent(ev);
    }

}
