package com.solderio.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * SeekBar with a bubble over the thumb while it is dragged. The bubble's text view
 * (getSeekBarText()) is filled by the caller, e.g. with the option the value stands for.
 * setFinish(true) marks an answered questionnaire: the bubble no longer shows.
 */
public class MyPopSeekBar extends SeekBar {
    private final TextView mSeekBarText;
    private final PopupWindow mPopup;
    private boolean finish = false;
    private OnSeekBarChangeListener mOuterListener;

    public MyPopSeekBar(Context context) {
        this(context, null);
    }

    public MyPopSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public MyPopSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        mSeekBarText = new TextView(context);
        mSeekBarText.setTextColor(Color.WHITE);
        mSeekBarText.setTextSize(13);
        mSeekBarText.setGravity(Gravity.CENTER);
        mSeekBarText.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC3FA9F5"));
        bg.setCornerRadius(pad);
        mSeekBarText.setBackground(bg);
        mPopup = new PopupWindow(mSeekBarText, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopup.setTouchable(false);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mOuterListener != null) {
                    mOuterListener.onProgressChanged(seekBar, progress, fromUser);
                }
                if (mPopup.isShowing()) {
                    placePopup();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOuterListener != null) {
                    mOuterListener.onStartTrackingTouch(seekBar);
                }
                if (!finish && getWindowToken() != null) {
                    placePopup();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mPopup.dismiss();
                if (mOuterListener != null) {
                    mOuterListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    /**
     * Shows the bubble (if not yet) centred above the thumb.
     */
    private void placePopup() {
        mSeekBarText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int bw = mSeekBarText.getMeasuredWidth();
        int bh = mSeekBarText.getMeasuredHeight();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int thumbX = getPaddingLeft() + (getMax() <= 0 ? 0 : available * getProgress() / getMax());
        int[] loc = new int[2];
        getLocationInWindow(loc);
        int x = loc[0] + thumbX - bw / 2;
        int y = loc[1] - bh;
        if (mPopup.isShowing()) {
            mPopup.update(x, y, -1, -1);
        } else {
            mPopup.showAtLocation(this, Gravity.NO_GRAVITY, x, y);
        }
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        mOuterListener = l;
    }

    public TextView getSeekBarText() {
        return mSeekBarText;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
        if (finish) {
            mPopup.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mPopup.dismiss();
        super.onDetachedFromWindow();
    }
}
