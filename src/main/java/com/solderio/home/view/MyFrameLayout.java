package com.solderio.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Frame for the tab pages whose touches can be switched off: while setInter(true) (the centre
 * panel of the home screen is open) it keeps every touch from the pages below.
 */
public class MyFrameLayout extends FrameLayout {
    private boolean inter = false;

    public MyFrameLayout(Context context) {
        super(context);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInter(boolean inter) {
        this.inter = inter;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return inter || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // swallowed while intercepting, so nothing below reacts
        return inter || super.onTouchEvent(event);
    }
}
