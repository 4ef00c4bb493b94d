package com.solderio.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Folds a header away while the list below scrolls up and unfolds it again: setCurrentMove(true)
 * collapses the view to no height (then GONE), setCurrentMove(false) brings it back at its full
 * height. Asking for the state it already has does nothing.
 */
public class ViewVisibilityOrGone {
    private static final long DURATION = 200;
    private final View mView;
    private boolean collapsed = false;
    private int fullHeight = -1;
    private ValueAnimator animator;

    public ViewVisibilityOrGone(View view) {
        this.mView = view;
    }

    public void setCurrentMove(boolean move) {
        if (mView == null || move == collapsed) {
            return;
        }
        collapsed = move;
        if (animator != null) {
            animator.cancel();
        }
        if (fullHeight <= 0) {
            if (mView.getHeight() > 0) {
                fullHeight = mView.getHeight();
            } else {
                int w = mView.getWidth();
                if (w <= 0 && mView.getParent() instanceof View) {
                    w = ((View) mView.getParent()).getWidth();
                }
                int widthSpec = w > 0 ? View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                mView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                fullHeight = mView.getMeasuredHeight();
            }
        }
        final ViewGroup.LayoutParams lp = mView.getLayoutParams();
        int from = mView.getVisibility() == View.GONE ? 0 : (mView.getHeight() > 0 ? mView.getHeight() : fullHeight);
        int to = move ? 0 : fullHeight;
        if (lp == null) {
            mView.setVisibility(move ? View.GONE : View.VISIBLE);
            return;
        }
        mView.setVisibility(View.VISIBLE);
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.height = (Integer) animation.getAnimatedValue();
                mView.setLayoutParams(lp);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                if (collapsed) {
                    mView.setVisibility(View.GONE);
                } else {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mView.setLayoutParams(lp);
                }
            }
        });
        animator.start();
    }
}
