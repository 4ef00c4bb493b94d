/*
 * Tracks the display rotation and drives the strategy that moves the MOML view to a new
 * orientation. onOrientationChanged acts only when the rotation differs from the stored one. It
 * normalizes the mode, picks a strategy the first time, reads the status bar height and calls the
 * strategy's begin before storing the new rotation, so begin still sees the old value in
 * orientation. runStrategy later calls finish, which leads, directly or after an animation, to
 * relayout sizing the root container to the view and laying it out again. The package-private
 * flags and durations are state the strategies read and write.
 */
package org.fenmevex.moml.core.framework;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.WindowManager;

import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.MOMLView;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;

/**
 * Handles screen orientation changes and coordinates layout adjustments across components.
 * 
 * This class is responsible for:
 * - Managing orientation transitions.
 * - Delegating to the appropriate {@link OrientationStrategy} (rotation, resize, or none).
 * - Reading the status bar height before a transition.
 * - Laying out the root container again after rotation or resize events.
 */
public final class OrientationHandler {

    /**
     * Milliseconds: rotateDuration times the snapshot rotation and its cleanup, animationDuration
     * the rotate-and-resize animation.
     */
    int rotateDuration;
    int animationDuration;
    /**
     * pendingAnimation is set by begin until finish takes it over, and animationRunning while an
     * animation plays; isAnimating reports either one.
     */
    boolean pendingAnimation;
    boolean animationRunning;
    int statusBarHeight;
    private MOMLViewCore host;
    private OrientationStrategy strategy;
    int orientation;
    private String orientationMode;
    /**
     * Static, so it is shared by every handler; it is set during relayout and read through
     * isOrientationChanging.
     */
    private static boolean orientationChanging;

    public OrientationHandler(MOMLViewCore gzView) {
        rotateDuration = 800;
        animationDuration = 600;
        pendingAnimation = false;
        animationRunning = false;
        orientation = -1;
        host = gzView;
        android.view.Display display = ((WindowManager) getView().getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Stores the starting rotation of the default display, so the first event is compared with
        // a real value rather than -1.
        orientation = display.getOrientation();
    }

    /**
     * Accepts "resize", "rotate" and "rotate|resize", maps "resize|rotate" to "rotate|resize", and
     * turns null or anything else into "none".
     */
    private void normalizeMode(String mode) {
        orientationMode = "none";
        if (mode != null)
            if (mode.equals("resize") || mode.equals("rotate") || mode.equals("rotate|resize"))
                orientationMode = mode;
            else
            if (mode.equals("resize|rotate"))
                orientationMode = "rotate|resize";
    }

    public static boolean isOrientationChanging() {
        return orientationChanging;
    }

    final MOMLView getView() {
        return host.getView();
    }

    final MOMLUIContainer getContainer() {
        return host.getContainer();
    }

    /**
     * The strategy is chosen only once; later calls keep it even if the mode has changed. Example:
     * "rotate|resize" on a device whose model alias is "rotate" becomes "resize" and gets
     * ResizeOrientationStrategy.
     */
    private void selectStrategy() {
        if (strategy != null)
            return;
        else {
            // devices whose model maps to "rotate" do not use the rotate mode
            if ("rotate".equals(host.getContainer().getMomlContext().getDeviceInfo().getModelAlias(Build.MODEL))) {
                if ("rotate|resize".equals(orientationMode))
                    orientationMode = "resize";
                else
                if ("rotate".equals(orientationMode))
                    orientationMode = "none";
            }
            if (orientationMode.equals("resize"))
                strategy = new ResizeOrientationStrategy(this);
            else
            if (orientationMode.equals("rotate"))
                strategy = new RotateOrientationStrategy(this);
            else
            if (orientationMode.equals("rotate|resize"))
                strategy = new RotateResizeStrategy(this);
            else
                strategy = new OrientationNoneStrategy(this);
            return;
        }
    }

    private void updateStatusBarHeight() {
        Rect rect = new Rect();
        ((Activity) getView().getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top of the window's visible frame, the space the status bar takes above the content;
        // RotateResizeStrategy uses it for its pivot. The view's context must be an Activity for
        // the cast above.
        statusBarHeight = rect.top;
    }

    public final void onOrientationChanged(String mode, int orientation1) {
        if (orientation1 != orientation) {
            normalizeMode(mode);
            selectStrategy();
            updateStatusBarHeight();
            // begin must run before orientation is overwritten, because the rotate strategies
            // compute their angle from the old value.
            strategy.begin(orientation1);
            orientation = orientation1;
        }
    }

    public final boolean isAnimating() {
        return pendingAnimation || animationRunning;
    }

    public final void runStrategy() {
        // Requires an earlier onOrientationChanged, since that call creates the strategy.
        strategy.finish();
    }

    public final void relayout() {
        orientationChanging = true;
        MOMLUIContainer root = getContainer();

        if (root == null)
            return;
        // Example: a 480×800 view gives the layout value "0,0,480,800".
        root.setLayoutValue(String.format("0,0,%d,%d", new Object[] {
            Integer.valueOf(getView().getWidth()), Integer.valueOf(getView().getHeight())
        }));
        MOMLContext momlContext = root.getMomlContext();
        InputLayoutManager uiManager = momlContext.getUIManager();
        // Loading and both alignment passes run inside one batch, and layouts still queued for the
        // root's subtree are removed before the batch ends.
        uiManager.beginBatch();
        root.loadContainers(root);
        AlignConstants alignConstants = new AlignConstants(root.getMomlContext());
        alignConstants.applyHorizontal(root);
        alignConstants.applyVertical(root);
        uiManager.removePendingLayoutsUnder(root);
        uiManager.endBatch();
        root.initialUpdate();
        root.setPreVisibility(root, root.getVisibility(), root.getVisibility(), root.getVisibility());
        // Containers are told of the change only after the initial update and visibility pass.
        root.notifyContainers(false, root, "onOrientationChanged");
        orientationChanging = false;
    }
}
