package com.solderio.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that tells a listener when a finger touches it (onTouchScreen, on press) and leaves it
 * again (onReleaseScreen), e.g. to open the full page from a preview.
 */
public class MyWebView extends WebView {

    public interface OnTouchScreenListener {
        void onTouchScreen();

        void onReleaseScreen();
    }

    private OnTouchScreenListener onTouchScreenListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchScreenListener(OnTouchScreenListener listener) {
        this.onTouchScreenListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTouchScreenListener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    onTouchScreenListener.onTouchScreen();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    onTouchScreenListener.onReleaseScreen();
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
