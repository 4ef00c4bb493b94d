/*
 * A RecyclerView that turns off its own touch handling. onTouchEvent returns false, so
 * touch-driven scrolling in this view does not run. A listener set through setOnTouchListener is
 * only stored in a field.
 */
package com.solderio.home.tiwen;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyRecyclerViewNoTach extends RecyclerView {

    private View.OnTouchListener touchListener;

    public MyRecyclerViewNoTach(Context context) {
        super(context);
    }

    public MyRecyclerViewNoTach(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerViewNoTach(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Keeps the listener in touchListener and does not pass it to super, so the base View does not
     * register it for touch dispatch.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        touchListener = l;
    }

    // Swallows no touches itself; the list does not react to touch.
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
