package com.solderio.home.habit.view;

import android.content.Context;
import android.util.AttributeSet;

import com.solderio.home.view.OnWheelChangedListener1;
import com.solderio.home.view.OnWheelScrollListener1;
import com.solderio.home.view.WheelView;

/**
 * The date wheel of the habit screens: the app's WheelView, reporting to the habit listener
 * types.
 */
public class WheelViewHabit extends WheelView {

    public WheelViewHabit(Context context) {
        super(context);
    }

    public WheelViewHabit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelViewHabit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addChangingListener(final OnWheelChangedListenerHabit listener) {
        addChangingListener(new OnWheelChangedListener1() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                listener.onChanged(WheelViewHabit.this, oldValue, newValue);
            }
        });
    }

    public void addScrollingListener(final OnWheelScrollListenerHabit listener) {
        addScrollingListener(new OnWheelScrollListener1() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                listener.onScrollingStarted(WheelViewHabit.this);
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                listener.onScrollingFinished(WheelViewHabit.this);
            }
        });
    }
}
