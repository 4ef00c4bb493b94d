package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;

/**
 * Lays MOML views out. Each view gets its rectangle from its layout values (see
 * MOMLLayoutFrame.getLayoutValue), scaled by its container; then the children of a "linear" or
 * "flow" parent are placed one after another, and "auto" sizes grow to their content.
 *
 * Align options (MOMLLayoutFrame.applyAlignValues): 0x10000000 stacks vertically, horizontal is
 * the default; the low bits pick the cross-axis placement (hCenter 0x100, right 0x1900, vCenter
 * 0x1, bottom 0x19).
 */
public final class AlignConstants {

	/** Align words, indexed by AlignKind ordinal. */
	public static final String[] alignNames = { "vertical", "horizontal", "wideside", "narrowside", "center", "vCenter",
			"hCenter", "left", "right", "hFill", "hJustify", "top", "bottom", "vFill", "vJustify", "fill", "justify",
			"subCenter", "subLeft", "subRight", "subTop", "subBottom" };

	/** Resize words, indexed by ResizeKind ordinal. */
	public static final String[] resizeNames = { "left", "right", "bottom", "fill" };

	private static final int VERTICAL = 0x10000000;

	private static final int HORIZONTAL_AXIS = 1;
	private static final int VERTICAL_AXIS = 2;
	private static final int BOTH_AXES = 3;

	private final MOMLContext momlContext;

	public AlignConstants(MOMLContext momlContext) {
		this.momlContext = momlContext;
	}

	// ------------------------------------------------------------ whole trees

	/**
	 * Works out the rectangles of root and everything under it.
	 */
	public void measure(MOMLUIContainer root) {
		layoutTree(root, BOTH_AXES);
	}

	/**
	 * Hands the worked-out rectangles of root's tree to Android.
	 */
	public void arrange(MOMLUIContainer root) {
		updateTree(root);
	}

	/**
	 * Lays root's tree out across only: lefts and widths.
	 */
	public void applyHorizontal(MOMLUIContainer root) {
		layoutTree(root, HORIZONTAL_AXIS);
		updateTree(root);
	}

	/**
	 * Lays root's tree out down only: tops and heights.
	 */
	public void applyVertical(MOMLUIContainer root) {
		layoutTree(root, VERTICAL_AXIS);
		updateTree(root);
	}

	/**
	 * Works out view's own rectangle and gives it to Android.
	 */
	public void applyLayout(MOMLUIFrameLayout view) {
		layoutView(view, BOTH_AXES);
		view.momlUpdateLayout();
	}

	/**
	 * Lays out everything under view, then fits view to its content where its size is "auto".
	 */
	public void applyChildLayout(MOMLUIFrameLayout view) {
		layoutChildren(view, BOTH_AXES);
		updateTree(view);
	}

	private void layoutTree(MOMLUIFrameLayout view, int axes) {
		layoutView(view, axes);
		layoutChildren(view, axes);
	}

	private void updateTree(MOMLUIFrameLayout view) {
		view.momlUpdateLayout();
		for (int i = 0; i < view.childViews.size(); i++) {
			updateTree((MOMLUIFrameLayout) view.childViews.get(i));
		}
	}

	private void layoutChildren(MOMLUIFrameLayout view, int axes) {
		for (int i = 0; i < view.childViews.size(); i++) {
			MOMLUIFrameLayout child = (MOMLUIFrameLayout) view.childViews.get(i);
			layoutTree(child, axes);
		}
		placeChildren(view, axes);
		if (!"root".equals(view.id)) {
			float w = view.ctrlLayoutValues[2];
			float h = view.ctrlLayoutValues[3];
			view.setAutoContentSize();
			if (w != view.ctrlLayoutValues[2] || h != view.ctrlLayoutValues[3]) {
				// the view changed size, so children sized relative to it are worked out again
				for (int i = 0; i < view.childViews.size(); i++) {
					layoutView((MOMLUIFrameLayout) view.childViews.get(i), axes);
				}
				placeChildren(view, axes);
			}
		}
		for (int i = 0; i < view.childViews.size(); i++) {
			((MOMLUIFrameLayout) view.childViews.get(i)).setDirtyFlagWithRange(0, 3, false);
		}
	}

	// ------------------------------------------------------------ one view

	/**
	 * The root fills the MOMLView; any other view takes its layout values.
	 */
	private void layoutView(MOMLUIFrameLayout view, int axes) {
		if ("root".equals(view.id) && view.superView == null) {
			layoutRoot(view);
			return;
		}
		if (view.layoutValues == null) {
			view.setDefaultLayout(view.uiElement == null ? null : view.uiElement.getAttrValue("layout"));
		}
		if (view.getLayoutParams() == null) return;
		boolean relative = LayoutTypeNames.names[LayoutType.RELATIVE.ordinal()].equals(view.getRealLayoutType())
				&& view.layoutValues.length >= 4;
		if ((axes & HORIZONTAL_AXIS) != 0) {
			view.setMOMLWidth(value(view, 2));
			view.setMOMLLeft(relative ? value(view, 0) : 0f);
			if (view.getOrgWidth() == 0) view.setOrgWidth(view.ctrlLayoutValues[2]);
		}
		if ((axes & VERTICAL_AXIS) != 0) {
			view.setMOMLHeight(value(view, 3));
			view.setMOMLTop(relative ? value(view, 1) : 0f);
			if (view.getOrgHeight() == 0) view.setOrgHeight(view.ctrlLayoutValues[3]);
		}
		// a view made in code (a scroll view's content window) has no layout helper
		if (view instanceof MOMLViewElement && ((MOMLViewElement) view).helper != null) {
			((MOMLViewElement) view).helper.countPass();
		}
	}

	private static float value(MOMLUIFrameLayout view, int idx) {
		try {
			return view.getLayoutValue(idx);
		} catch (RuntimeException e) {
			return 0f;
		}
	}

	private void layoutRoot(MOMLUIFrameLayout root) {
		int w = momlContext.getMomlView() == null ? 0 : momlContext.getMomlView().getWidth();
		int h = momlContext.getMomlView() == null ? 0 : momlContext.getMomlView().getHeight();
		if (w <= 0 || h <= 0) {
			w = root.getWidth();
			h = root.getHeight();
		}
		if (root instanceof MOMLUIContainer) {
			MOMLUIContainer c = (MOMLUIContainer) root;
			if (root.getOrgWidth() > 0) c.mGrowWidth = w - root.getOrgWidth();
			if (root.getOrgHeight() > 0) c.mGrowHeight = h - root.getOrgHeight();
		}
		root.ctrlLayoutValues[0] = 0;
		root.ctrlLayoutValues[1] = 0;
		root.ctrlLayoutValues[2] = w;
		root.ctrlLayoutValues[3] = h;
		root.momlRect[0] = 0;
		root.momlRect[1] = 0;
		root.momlRect[2] = w;
		root.momlRect[3] = h;
		if (root.getOrgWidth() == 0) root.setOrgWidth(w);
		if (root.getOrgHeight() == 0) root.setOrgHeight(h);
	}

	// ------------------------------------------------------------ linear and flow placement

	/**
	 * Places the children of a linear or flow parent after one another; relative parents leave
	 * their children where their values put them.
	 */
	private void placeChildren(MOMLUIFrameLayout parent, int axes) {
		String type = parent.getAlignType();
		if (type == null) type = parent.layoutType;
		if (!"linear".equals(type) && !"flow".equals(type)) return;
		int option = parent.getAlignOption();
		boolean vertical = option != -1 && (option & VERTICAL) != 0;
		boolean flow = "flow".equals(type);
		float pw = parent.ctrlLayoutValues[2];
		float ph = parent.ctrlLayoutValues[3];
		float wr = parentRatio(parent, 0);
		float hr = parentRatio(parent, 1);
		float padL = parent.getLayoutPadding(PaddingSide.LEFT) * wr;
		float padT = parent.getLayoutPadding(PaddingSide.TOP) * hr;
		float padR = parent.getLayoutPadding(PaddingSide.RIGHT) * wr;
		float padB = parent.getLayoutPadding(PaddingSide.BOTTOM) * hr;
		float innerW = pw - padL - padR;
		float innerH = ph - padT - padB;

		float x = 0, y = 0, lineSize = 0;
		for (int i = 0; i < parent.childViews.size(); i++) {
			MOMLUIFrameLayout child = (MOMLUIFrameLayout) parent.childViews.get(i);
			if (child.getVisibility() == android.view.View.GONE) continue;
			float ml = child.getLayoutMargin(0) * wr, mt = child.getLayoutMargin(1) * hr;
			float mr = child.getLayoutMargin(2) * wr, mb = child.getLayoutMargin(3) * hr;
			float cw = child.ctrlLayoutValues[2], ch = child.ctrlLayoutValues[3];
			float left, top;
			if (vertical) {
				if (flow && y > 0 && y + mt + ch + mb > innerH) {
					x += lineSize;
					y = 0;
					lineSize = 0;
				}
				top = y + mt;
				left = flow ? x + ml : cross(option, false, innerW, cw, ml, mr);
				y = top + ch + mb;
				lineSize = Math.max(lineSize, ml + cw + mr);
			} else {
				if (flow && x > 0 && x + ml + cw + mr > innerW) {
					y += lineSize;
					x = 0;
					lineSize = 0;
				}
				left = x + ml;
				top = flow ? y + mt : cross(option, true, innerH, ch, mt, mb);
				x = left + cw + mr;
				lineSize = Math.max(lineSize, mt + ch + mb);
			}
			if ((axes & HORIZONTAL_AXIS) != 0) setCtrl(child, 0, left);
			if ((axes & VERTICAL_AXIS) != 0) setCtrl(child, 1, top);
		}
	}

	/**
	 * Position on the cross axis: start, centre or end of the free space, by the align option.
	 */
	private static float cross(int option, boolean verticalCross, float space, float size, float m1, float m2) {
		if (option == -1) return m1;
		if (verticalCross) {
			if ((option & 0x1F) == 0x19) return space - size - m2;
			if ((option & 0x1) != 0 && (option & 0x1F) != 0x1F) return (space - size) / 2f;
		} else {
			if ((option & 0x1F00) == 0x1900) return space - size - m2;
			if ((option & 0x100) != 0 && (option & 0x1F00) != 0x1F00) return (space - size) / 2f;
		}
		return m1;
	}

	private static float parentRatio(MOMLUIFrameLayout parent, int idx) {
		if (parent instanceof MOMLUIContainer) {
			return idx == 0 ? ((MOMLUIContainer) parent).getWidthRatio() : ((MOMLUIContainer) parent).getHeightRatio();
		}
		return idx == 0 ? parent.getParentWidthRatio() : parent.getParentHeightRatio();
	}

	/**
	 * Sets a pixel position and keeps the unscaled rectangle in step.
	 */
	private static void setCtrl(MOMLUIFrameLayout child, int idx, float pixels) {
		child.ctrlLayoutValues[idx] = pixels;
		float ratio = child.getTypeRatio(idx);
		child.momlRect[idx] = ratio == 0 ? pixels : pixels / ratio;
	}

	/**
	 * Context for value lookups made while laying view out.
	 */
	static CallContext contextOf(MOMLUIFrameLayout view) {
		return new CallContext(view);
	}
}
