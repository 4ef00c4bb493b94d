package com.solderio.home.view;

/**
 * Told when the current item of a WheelView changes.
 */
public interface OnWheelChangedListener1 {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
