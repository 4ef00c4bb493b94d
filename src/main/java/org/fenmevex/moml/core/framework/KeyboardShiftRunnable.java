/*
 * Shifts the root container up after a delay so that the focused edit text and the offset below it
 * stay above the soft keyboard. It reads the edit text and offset from the InputLayoutManager at
 * run time, not when it is posted.
 */
package org.fenmevex.moml.core.framework;

import android.graphics.Rect;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.fenmevex.moml.framework.pub.core.MOMLView;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;

final class KeyboardShiftRunnable implements Runnable {
	private InputLayoutManager manager;
	private final MOMLUIContainer container;
	private final MOMLView view;

	KeyboardShiftRunnable(InputLayoutManager m, MOMLUIContainer v, MOMLView view) {
		manager = m;
		container = v;
		this.view = view;
	}

	@Override
	public final void run() {
		EditText et = manager.getEditText();
		if (et != null && manager.offset != 0) {
			int[] pos_et = new int[2];
			et.getLocationOnScreen(pos_et);
			int[] pos_tab = new int[2];
			container.getLocationOnScreen(pos_tab);
			int bottom_tab = pos_tab[1] + container.getHeight();
			Rect rect = new Rect();
			view.getRootView().getWindowVisibleDisplayFrame(rect);
			// The shift is capped at the container's bottom. For example, edit text bottom 1600,
			// offset 50, container bottom 1700 and visible bottom 1200 give a move of 450, so
			// topMargin drops by 450.
			int move = Math.min(pos_et[1] + et.getHeight() + manager.offset, bottom_tab) - rect.bottom;
			// Skips the change when the container already sits at exactly that shift.
			if (move > 0 && container.getTop() != -move) {
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
				lp.topMargin -= move;
				lp.gravity = Gravity.TOP | Gravity.LEFT;
				container.setLayoutParams(lp);
			}

		}
	}
}
