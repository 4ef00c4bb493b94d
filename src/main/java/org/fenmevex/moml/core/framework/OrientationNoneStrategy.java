package org.fenmevex.moml.core.framework;

/**
 * Implementation of the {@link OrientationStrategy} interface for scenarios where 
 * no orientation change animation or transition is requested.
 * 
 * When an orientation change is detected via this strategy, it simply lays out 
 * the MOML view again without any animation.
 */
final class OrientationNoneStrategy implements OrientationStrategy {

    private OrientationHandler host;

    /**
     * begin() marks the transition as pending, so isAnimating() stays true until finish() lays the
     * view out again.
     */
    OrientationNoneStrategy(OrientationHandler orientationListener) {
        host = orientationListener;
    }

    @Override
    public final void finish() {
        host.pendingAnimation = false;
        host.relayout();
    }

    @Override
    public final void begin(int i) {
        host.pendingAnimation = true;
    }
}
