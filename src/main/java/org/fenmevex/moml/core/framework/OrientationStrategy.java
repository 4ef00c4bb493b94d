package org.fenmevex.moml.core.framework;

/**
 * Used for defining different strategies for handling screen orientation changes.
 * 
 * Implementations provide specific behaviors such as:
 * - Rotation (animating a snapshot of the existing view).
 * - Resizing (recalculating layouts for new dimensions).
 */
interface OrientationStrategy {

    /**
     * Called with the new orientation while the handler still holds the old one.
     */
    void begin(int newOrientation);

    /**
     * Called from runStrategy() to complete the transition begun by begin().
     */
    void finish();
}
