package com.solderio.home.habit.view;

/**
 * Told when a WheelViewHabit starts moving and when it has come to rest on an item.
 */
public interface OnWheelScrollListenerHabit {
    void onScrollingStarted(WheelViewHabit wheel);

    void onScrollingFinished(WheelViewHabit wheel);
}
