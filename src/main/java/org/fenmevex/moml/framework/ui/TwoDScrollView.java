package org.fenmevex.moml.framework.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * A scroll view that scrolls both ways at once (a SCROLLVIEW with two-way scrolling). It holds one
 * child, measured without limits in both directions; a drag moves the content in x and y, a
 * release flings it, and the scroll position always stays inside the child.
 */
public class TwoDScrollView extends FrameLayout {
	private final OverScroller scroller;
	private final int touchSlop;
	private final int minFlingVelocity;
	private final int maxFlingVelocity;
	private VelocityTracker velocityTracker;
	private float lastX, lastY;
	private boolean dragging;

	public TwoDScrollView(Context context) {
		super(context);
		scroller = new OverScroller(context);
		ViewConfiguration config = ViewConfiguration.get(context);
		touchSlop = config.getScaledTouchSlop();
		minFlingVelocity = config.getScaledMinimumFlingVelocity();
		maxFlingVelocity = config.getScaledMaximumFlingVelocity();
		setFocusable(true);
		setWillNotDraw(false);
		setVerticalScrollBarEnabled(true);
		setHorizontalScrollBarEnabled(true);
	}

	@Override
	public void addView(View child) {
		if (getChildCount() > 0) throw new IllegalStateException("TwoDScrollView can host only one direct child");
		super.addView(child);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (getChildCount() > 0) throw new IllegalStateException("TwoDScrollView can host only one direct child");
		super.addView(child, index, params);
	}

	private View child() {
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	@Override
	protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
		child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	}

	@Override
	protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
		MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
		int w = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int h = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(w, h);
	}

	private int maxScrollX() {
		View c = child();
		return c == null ? 0 : Math.max(0, c.getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
	}

	private int maxScrollY() {
		View c = child();
		return c == null ? 0 : Math.max(0, c.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
	}

	@Override
	public void scrollTo(int x, int y) {
		View c = child();
		if (c == null) {
			super.scrollTo(x, y);
			return;
		}
		int nx = Math.max(0, Math.min(x, maxScrollX()));
		int ny = Math.max(0, Math.min(y, maxScrollY()));
		if (nx != getScrollX() || ny != getScrollY()) super.scrollTo(nx, ny);
	}

	public void smoothScrollTo(int x, int y) {
		int nx = Math.max(0, Math.min(x, maxScrollX()));
		int ny = Math.max(0, Math.min(y, maxScrollY()));
		scroller.startScroll(getScrollX(), getScrollY(), nx - getScrollX(), ny - getScrollY());
		postInvalidateOnAnimation();
	}

	public void fling(int velocityX, int velocityY) {
		if (child() == null) return;
		scroller.fling(getScrollX(), getScrollY(), velocityX, velocityY, 0, maxScrollX(), 0, maxScrollY());
		postInvalidateOnAnimation();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidateOnAnimation();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The child may have shrunk; keep the position inside it.
		scrollTo(getScrollX(), getScrollY());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			lastY = ev.getY();
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop) {
				dragging = true;
				lastX = ev.getX();
				lastY = ev.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (child() == null) return false;
		if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) scroller.abortAnimation();
			lastX = ev.getX();
			lastY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE: {
			int dx = (int) (lastX - ev.getX());
			int dy = (int) (lastY - ev.getY());
			if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) dragging = true;
			if (dragging) {
				scrollTo(getScrollX() + dx, getScrollY() + dy);
				lastX = ev.getX();
				lastY = ev.getY();
			}
			return true;
		}
		case MotionEvent.ACTION_UP: {
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
			int vx = (int) velocityTracker.getXVelocity();
			int vy = (int) velocityTracker.getYVelocity();
			if (Math.abs(vx) > minFlingVelocity || Math.abs(vy) > minFlingVelocity) fling(-vx, -vy);
			releaseTracker();
			dragging = false;
			return true;
		}
		case MotionEvent.ACTION_CANCEL:
			releaseTracker();
			dragging = false;
			return true;
		}
		return true;
	}

	private void releaseTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	@Override
	protected int computeHorizontalScrollRange() {
		View c = child();
		return c == null ? getWidth() : c.getWidth();
	}

	@Override
	protected int computeVerticalScrollRange() {
		View c = child();
		return c == null ? getHeight() : c.getHeight();
	}
}
