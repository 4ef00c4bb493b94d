/*
 * Queues relayouts of UI views and runnables in nestable batches. It also resolves views named
 * relative to a call, maps element names to class names, and moves the root container when the
 * soft keyboard covers the focused edit text. Callers wrap changes in beginBatch and endBatch;
 * only the outermost endBatch widens each queued view to a bounding ancestor, drops views nested
 * under another queued one, lays out the rest and then runs the queued runnables. The keyboard
 * path posts a KeyboardShiftRunnable that reads offset and the edit text from this object, and the
 * reset path posts a ContainerResetRunnable.
 */
package org.fenmevex.moml.core.framework;

import android.graphics.Rect;
import android.os.Handler;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.MOMLView;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;
import org.fenmevex.moml.framework.util.MOMLMisc;

public final class InputLayoutManager {
	/**
	 * Element name to fully qualified class name, filled by registerElementClass and read by
	 * getElementClass.
	 */
	private HashMap classNameMap = new HashMap();
	/**
	 * Views waiting for relayout; entries may be set to null in place, and every later loop over
	 * the list skips nulls.
	 */
	private ArrayList pendingLayouts = new ArrayList();
	private ArrayList pendingRunnables = new ArrayList();

	private MOMLContext momlContext;
	/**
	 * Nesting count of open batches; the queues are flushed only when the outermost batch ends.
	 */
	private int batchDepth;
	/**
	 * Extra pixels below the edit text that must stay visible; zero turns the keyboard shift off.
	 * KeyboardShiftRunnable reads it directly.
	 */
	int offset;
	private EditText focusedEditText;

	public InputLayoutManager(MOMLContext momlContext) {
		this.momlContext = momlContext;
	}

	/**
	 * Resolves command to a view relative to the call. A call from a function searches from the
	 * parent unless command is caller, prev or next, or starts with one of them followed by a dot;
	 * otherwise the search starts from the caller. Returns null for a null context, or when the
	 * starting view is null or has an empty full id.
	 */
	public static MOMLUIFrameLayout resolveView(CallContext local_callContext, String command, boolean childOnly) {
		if (local_callContext == null) {
			return null;
		} else {
			MOMLUIFrameLayout caller = local_callContext.getCaller();
			if (local_callContext.getFromFunction() && !command.startsWith("caller.") && !command.startsWith("prev.") && !command.startsWith("next.")) {
				if (!command.equals("caller") && !command.equals("prev") && !command.equals("next")) {
					caller = local_callContext.getParent();
				}
			}

			String callerId = caller != null ? caller.getFullId() : null;
			return callerId != null && callerId.length() != 0 && caller != null ? caller.findUIView(command,
					childOnly, !local_callContext.getFromFunction(),
					local_callContext.getFromFunction(), 0) : null;
		}
	}

	private void flushPendingLayouts() {
		int l = pendingLayouts.size();
		MOMLUIFrameLayout view1;
		MOMLUIFrameLayout view2;
		int i;
		// Replace each pending view by the nearest ancestor that bounds the relayout
		for (i = 0; i < l; i++) {
			view1 = (MOMLUIFrameLayout) pendingLayouts.get(i);
			if (view1 != null) {
				// The climb starts at the view's parent and stops at a direct child of a list or
				// navigation container, at a list or navigation container itself, at root, or at a
				// container whose layout values 2 and 3 are both not auto; if none is reached the
				// entry becomes null.
				for (view2 = view1.superView; view2 != null; view2 = view2.superView) {
					String family = view2.uiElement.getName();
					MOMLUIFrameLayout parent = view2.superView;
					if (parent != null) {
						String parentName = parent.uiElement.getName();
						if (parentName.equals("LIST")
								|| parentName.equals("LIST2")
								|| parentName.equals("NAVIGATIONCONTAINER")) {
							break;
						}
					}

					if (family.equals("LIST")
							|| family.equals("LIST2")
							|| family.equals("NAVIGATIONCONTAINER")
							|| view2.id.equals("root")
							|| family.equals("CONTAINER") && !view2.getLayoutValueStr(3).equals("auto") && !view2.getLayoutValueStr(2).equals("auto")) {
						break;
					}
				}

				pendingLayouts.set(i, view2);
			}
		}

		// Drop entries that lie under another pending entry
		for (i = 0; i < l; i++) {
			// Entry j is dropped when entry i is on j's parent chain, j itself included, so
			// duplicates keep only the first; for pending [C, X] with X inside C, X is nulled and
			// only C is laid out.
			view1 = (MOMLUIFrameLayout) pendingLayouts.get(i);
			if (view1 != null) {
				for (int j = 0; j < l; j++) {
					if (i != j) {
						view2 = (MOMLUIFrameLayout) pendingLayouts.get(j);
						if (view2 != null) {
							boolean params;
							for (params = false; view2 != null; view2 = view2.superView) {
								if (view2 == view1) {
									params = true;
									break;
								}
							}

							if (params) {
								pendingLayouts.set(j, null);
							}
						}
					}
				}
			}
		}

		for (i = 0; i < l; i++) {
			view1 = (MOMLUIFrameLayout) pendingLayouts.get(i);
			if (view1 != null) {
				// Each surviving bound gets its own layout followed by its children's layout.
				AlignConstants aligner = new AlignConstants(momlContext);
				aligner.applyLayout(view1);
				aligner.applyChildLayout(view1);
			}
		}

		pendingLayouts.clear();
	}

	/**
	 * Runs the queued runnables in the order they were added, after the layouts, then empties the
	 * queue.
	 */
	private void runPendingRunnables() {
		Iterator iterator = pendingRunnables.iterator();

		while (iterator.hasNext()) {
			Runnable run = (Runnable) iterator.next();
			run.run();
		}

		pendingRunnables.clear();
	}

	/**
	 * Returns null when the name is unregistered, maps to an empty string, or names a class that
	 * cannot be loaded.
	 */
	public final Class getElementClass(String elementName) {
		try {
			String className = (String) classNameMap.get(elementName);
			if (MOMLMisc.isNotEmpty(className)) {
				Class c = Class.forName(className);
				return c;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	public final void beginBatch() {
		++batchDepth;
	}

	public final void setOffset(int y) {
		offset = y;
	}

	public final void setEditText(EditText editText) {
		focusedEditText = editText;
	}

	public final void addPendingRunnable(Runnable run) {
		pendingRunnables.add(run);
	}

	public final void registerElementClass(String elementName, String classFullName) {
		try {
			classNameMap.put(elementName, classFullName);
			new StringBuilder("classFullName : ").append(classFullName).append(", elementName : ").append(elementName);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public final void addPendingLayout(MOMLUIFrameLayout view) {
		if (view != null && !isPendingLayout(view)) {
			pendingLayouts.add(view);
		}
	}

	public final MOMLUIFrameLayout findRootUIView(String id) {
		MOMLView rootView = momlContext.getMomlView();
		MOMLUIContainer rootContainer = rootView.getRootContainer();
		return rootContainer.findUIView(id, false, false, false, 0);
	}

	/**
	 * Checks for depth 1 before decrementing: begin, begin, end, end flushes only on the second
	 * end.
	 */
	public final void endBatch() {
		if (batchDepth == 1) {
			flushPendingLayouts();
			runPendingRunnables();
		}

		--batchDepth;
	}

	public final boolean isPendingLayout(MOMLUIFrameLayout view) {
		return view != null && pendingLayouts.indexOf(view) >= 0;
	}

	public final EditText getEditText() {
		return focusedEditText;
	}

	/**
	 * Nulls each queued entry that is view or lies below it, leaving the list length unchanged.
	 */
	public final void removePendingLayoutsUnder(MOMLUIFrameLayout view) {
		int l = pendingLayouts.size();

		for (int i = 0; i < l; ++i) {
			MOMLUIFrameLayout v2 = (MOMLUIFrameLayout) pendingLayouts.get(i);

			boolean find;
			for (find = false; v2 != null; v2 = v2.superView) {
				if (v2 == view) {
					find = true;
					break;
				}
			}

			if (find) {
				pendingLayouts.set(i, null);
			}
		}

	}

	/**
	 * Posts only when offset is nonzero and the edit text's bottom plus offset lies below the
	 * visible frame. For example, top 1500, height 100 and offset 50 give 1650, which is past a
	 * bottom of 1200, so a shift runs 300 ms later on the calling thread's looper.
	 */
	public final void adjustForKeyboard() {
		MOMLView rootView = momlContext.getMomlView();
		MOMLUIContainer rootContainer = rootView.getRootContainer();
		if (offset != 0) {
			Rect rect = new Rect();
			rootView.getRootView().getWindowVisibleDisplayFrame(rect);
			EditText et = getEditText();
			int[] pos_et = new int[2];
			et.getLocationOnScreen(pos_et);
			if (pos_et[1] + et.getHeight() + offset > rect.bottom) {
				(new Handler()).postDelayed(new KeyboardShiftRunnable(this, rootContainer, rootView), 300L);
			}

		}
	}

	/**
	 * A root top of zero means the root is not shifted, so nothing is posted.
	 */
	public final void resetRootPosition() {
		MOMLView rootView = momlContext.getMomlView();
		MOMLUIContainer root = rootView.getRootContainer();
		if (root.getTop() != 0) {
			(new Handler()).postDelayed(new ContainerResetRunnable(root), 100L);
		}
	}

	/**
	 * Queues a relayout of view; outside a batch it runs at once.
	 */
	public final void invalidateLayout(MOMLUIFrameLayout view) {
		beginBatch();
		addPendingLayout(view);
		endBatch();
	}

	public final void onKeyboardShown() {
		adjustForKeyboard();
	}

	public final void onKeyboardHidden() {
		resetRootPosition();
	}

	public final android.view.View getFocusedView() {
		return focusedEditText;
	}
}
