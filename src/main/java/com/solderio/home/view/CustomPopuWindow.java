/*
 * Calling CustomPopuWindow(context, y) measures the default display, inflates the
 * popupwindowcustom layout into a full-screen PopupWindow with a translucent dark background, and
 * shows it at the top-left of the window that holds y. Dismissal is wired two ways: a tap on the
 * content view or a touch outside the popup closes it. The popup is kept in mWindow so both
 * listeners can reach it.
 */
package com.solderio.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.solderio.home.R;

public class CustomPopuWindow {
    private PopupWindow mWindow;
    private int mWidth;
    private int mHeight;

    public void CustomPopuWindow(Context context, View y) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Display size in pixels, used as the popup size so the overlay covers the whole screen.
        mWidth = outMetrics.widthPixels;
        mHeight = outMetrics.heightPixels;

        final View contentView = LayoutInflater.from(context).inflate(R.layout
                .popupwindowcustom, null, false);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks that the popup still exists and is showing, so an already closed popup is
                // not dismissed again.
                if (mWindow != null && mWindow.isShowing()) {
                    mWindow.dismiss();
                }

            }
        });
        // The final true makes the popup focusable, so it takes input while showing.
        mWindow = new PopupWindow(contentView, mWidth, mHeight, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#aa222222")));
        mWindow.setOutsideTouchable(true);
        mWindow.setTouchable(true);
        mWindow.showAtLocation(y, Gravity.TOP|Gravity.START, 0, 0);
        // Every event returns false, so normal touch handling still runs; this only adds a dismiss
        // when the touch lands outside the popup.
        mWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mWindow.dismiss();
                    return false;
                } else {
                    return false;
                }
            }
        });
    }
}
