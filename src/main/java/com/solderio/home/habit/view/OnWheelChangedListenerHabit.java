package com.solderio.home.habit.view;

/**
 * Told when the current item of a WheelViewHabit changes.
 */
public interface OnWheelChangedListenerHabit {
    void onChanged(WheelViewHabit wheel, int oldValue, int newValue);
}
