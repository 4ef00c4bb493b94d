/*
 * Implements the shared base for MOML views on top of an Android FrameLayout. It keeps a tree of
 * child views in childViews, with superView back-links, alongside the Android child list. It
 * parses layout, resize, align, margin and padding strings into per-edge values. It converts
 * between MOML units (momlRect) and control units (ctrlLayoutValues) using the nearest container's
 * width and height ratios, and adds resize growth on top. Dotted path references such as
 * "parent.prev" are resolved to views, and per-edge dirty flags are tracked. momlUpdateLayout
 * pushes the rounded control values into LayoutParams. setDefaultLayout must run before
 * getLayoutValue, setAutoContentSize or any size setter used with a resize value, because these
 * read layoutValues.
 */
package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.core.MOMLUIObject;
import org.fenmevex.moml.framework.pub.core.MOMLUIObjectHandler;
import org.fenmevex.moml.framework.pub.ui.MOMLUIContainer;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;
import org.fenmevex.moml.framework.util.MOMLMisc;

public class MOMLLayoutFrame extends FrameLayout {

	/**
	 * Starts as the decimal text of the Android view id at construction; lookups compare against
	 * this string, and the value "root" marks the top container for getFullId, the ratio getters
	 * and adjustForSize.
	 */
	public String 		id = "" + this.getId();
	/**
	 * Parsed element for this view; its name and document id are read by onInitialUpdate,
	 * setMomlPadding and findDocumentContainer.
	 */
	public ElementNode	uiElement;
	/**
	 * Set by addView and cleared by removeView; container, document and ratio lookups walk upward
	 * through this link.
	 */
	public MOMLUIFrameLayout	superView;
	public MOMLUIObject			uiObject;
	public MOMLUIObjectHandler	uiObjectHandler;
	/**
	 * Children in MOML order; entries are inserted at nextChildIndex, so this order can differ
	 * from the Android child order, which always appends.
	 */
	public ArrayList 	childViews = new ArrayList();
	/**
	 * Insertion slot for the next addView. It advances on each add, drops by one when a child
	 * before it is removed, and resets to 0 in removeAllChild.
	 */
	private int			nextChildIndex;
	/**
	 * Left, top, width and height in MOML units, stored as the control value divided by the parent
	 * container's ratio.
	 */
	public float[]		momlRect = new float[4];
	/**
	 * adjustForSize subtracts these from the parent's control width and height to find how far the
	 * parent has grown.
	 */
	protected float[]	orgSize = new float[2];	// 원본 위젯의 가로/세로 크기
	protected String alignType;
	/**
	 * Stays -1 until setAlign or applyAlignValues runs; afterwards it holds the OR of the bit
	 * masks listed in applyAlignValues.
	 */
	protected int alignOption = -1;
	private MOMLUIContainer documentContainer;
	/**
	 * Uses the same index order as momlRect; getMomlUpdateLayoutValues truncates these into
	 * pixels.
	 */
	public float[] 		ctrlLayoutValues = new float[4];	// 부모 비율이 적용된 컨트롤 좌표
	/**
	 * Indices 0 to 3 stand for left, top, width and height, as isDirtyFlagWithName maps them.
	 */
	protected boolean[] dirtyFlags = new boolean[4];
	public boolean		isInitialUpdated;					// 중복 Initial Update 를 막기 위하여
	/**
	 * Trimmed comma parts of layoutValue: four entries (left, top, width, height) or two (width,
	 * height). Several methods subtract 2 from indices 2 and 3 to reach the two-entry form.
	 */
	public String[]		layoutValues;
	public String		layoutValue;
	/**
	 * Result of normalizeResize: comma-separated growth percentages per edge. When it is null,
	 * adjustForSize only scales by the parent ratio.
	 */
	public String 		reSize;
	private String 		layoutMargins;
	private String[]	resizeParts;
	/**
	 * Left, top, right and bottom margins in MOML units; getMaxChildSize uses 0 and 2
	 * horizontally, and 1 and 3 vertically.
	 */
	private float[]		layoutMargin = new float[4];
	public String 		layoutType;
	private	MOMLContext	momlContext;
	/**
	 * Non-greedy, so "a[1][2]" yields two matches instead of one spanning match.
	 */
	private static Pattern bracketPattern = Pattern.compile("\\[.*?\\]");
	/**
	 * Filled only for container elements in setMomlPadding; a child's momlUpdateLayout reads its
	 * parent's values.
	 */
	private float[]		padding = new float[4];
	/**
	 * Added before each int cast so that float error such as 9.99999 truncates to 10 rather than
	 * 9.
	 */
	private float epsilon = 0.0001f;
	/**
	 * Data source binding copied to all descendants by setParentDataSourceInfo, and passed on to
	 * containers built by createContainer.
	 */
	public String parentDataSourceId = null;
	public int parentDataSourcePos = -1;

	/**
	 * Takes the Android context from the MOML view; no element, parent or layout is set up here.
	 */
	public MOMLLayoutFrame(MOMLContext context) {
		super(context.getMomlView().getContext());
		momlContext = context;
	}

	/**
	 * parent.addView sets superView and records the child; the cast means this instance must be a
	 * MOMLUIFrameLayout.
	 */
	public MOMLLayoutFrame(MOMLContext context, MOMLUIFrameLayout parent, ElementNode info) {
		super(context.getMomlView().getContext());
		momlContext = context;
		uiElement = info;
		if (parent != null) {
			parent.addView((MOMLUIFrameLayout) this);
		}
	}

	/**
	 * Converts a MOML edge value to control units. Without a resize value, it multiplies by the
	 * parent width ratio for even indices and the height ratio for odd ones. With a resize value,
	 * x is left unscaled and grows by a percentage of the parent's growth. Example: the parent's
	 * control width is 400, its original width is 300, and the width resize is 50, so x becomes x
	 * + 100 * 0.5, which is x + 50.
	 */
	private float adjustForSize(float x, int sizeIndex) {
		if (reSize == null) {
			return x * getTypeRatio(sizeIndex);
		}
		int subIndex;
		// In the two-entry form, left and top (0, 1) pass through unchanged, while width and
		// height (2, 3) map to entries 0 and 1.
		if(layoutValues.length < 4) {
			if(sizeIndex == 0 || sizeIndex == 1)
				return x;
			subIndex = sizeIndex - 2;
		} else
			subIndex = sizeIndex;

		// A dimension sized "auto" is never stretched by resize.
		if (layoutValues[subIndex].trim().equals("auto")) {
			return x;
		}

		MOMLUIFrameLayout pe = superView;
		if (pe == null) {
			return x;
		}
		// resizeParts is indexed by the full edge index; a part that is not an integer throws
		// NumberFormatException.
		int ratio = Integer.parseInt(resizeParts[sizeIndex].trim());
		// A parent with id "root" is cast to MOMLUIContainer, and its mGrowWidth and mGrowHeight
		// serve as the growth instead of control size minus original size.
		boolean isRootAndWindow = pe.id.equals("root");
		switch (sizeIndex % 2) {
		case 0 : 
			if (isRootAndWindow) {
				MOMLUIContainer rootContainer = (MOMLUIContainer) pe;
				return x + rootContainer.mGrowWidth * (ratio / 100f);
			} else {
				float momlWidth = pe.ctrlLayoutValues[2] - pe.orgSize[0];
				return x + momlWidth * (ratio / 100f);
			}
		case 1 : 
			if (isRootAndWindow) {
				MOMLUIContainer rootContainer = (MOMLUIContainer) pe;
				return x + rootContainer.mGrowHeight * (ratio / 100f);
			} else {
				float momlHeight = pe.ctrlLayoutValues[3] - pe.orgSize[1];
				return x + momlHeight * (ratio / 100f);
			}
		}
		return x;
	}

	/**
	 * Sums the control value at sizeIndex over every ancestor and returns the part after the
	 * decimal point. Example: ancestors at 10.4 and 5.3 give 15.7, which returns 0.7. The int cast
	 * truncates toward zero, so a sum of -2.3 gives -0.3.
	 */
	private float getFractionalOffset(int sizeIndex) {
		float f = 0.0f;
		MOMLUIFrameLayout d = (MOMLUIFrameLayout) this;
		while (d.superView instanceof MOMLUIFrameLayout) {
			f += d.superView.ctrlLayoutValues[sizeIndex];
			d = d.superView;
		}
		float val = f - (int) f;

		return val;
	}

	/**
	 * LayoutValueConverter turns unit text into a numeric string for this edge index; text that is
	 * not numeric makes Float.parseFloat throw.
	 */
	private float parseLayoutFloat(String value, int idx) {
		String ret = LayoutValueConverter.toNumberString(value, (MOMLUIFrameLayout) this, idx);
		return Float.parseFloat(ret);
	}

	// "left|right|bottom|fill" 형태의 값을 퍼센트 값 목록으로 바꾼다.
	private static String normalizeResize(String s) {
		// Only strings made of the resize keywords and '|' are rewritten; any other string, such
		// as "0,0,50,50", is returned unchanged.
		if (Pattern.compile("^(left|right|bottom|fill|\\|)+$").matcher(s).matches()) {
			String[] parts = s.split("\\|");

			// right sets 0x07, bottom sets 0x19 and fill sets 0x1F; left adds nothing. Because
			// 0x07 | 0x19 equals 0x1F, "right|bottom" gives the same result as fill.
			int matchResult = 0;
			for (int i = 0; i < parts.length; ++i)
				if (parts[i].equals(AlignConstants.resizeNames[ResizeKind.LEFT.ordinal()]))
					continue;
				else if (parts[i].equals(AlignConstants.resizeNames[ResizeKind.RIGHT.ordinal()]))
					matchResult |= 0x07;
				else if (parts[i].equals(AlignConstants.resizeNames[ResizeKind.BOTTOM.ordinal()]))
					matchResult |= 0x19;
				else if (parts[i].equals(AlignConstants.resizeNames[ResizeKind.FILL.ordinal()]))
					matchResult |= 0x1F;

			// The checks run from the widest mask down. Example: "right" gives 0x07, which fails
			// 0x1F, passes 0x07 and yields "0,0,100,0", so only width grows.
			if ((matchResult & 0x1F) == 0x1F)
				return "0,0,100,100";
			else if ((matchResult & 0x07) == 0x07)
				return "0,0,100,0";
			else if ((matchResult & 0x19) == 0x19)
				return "0,0,0,100";
			else
				return "0,0,0,0";
		}
		
		return s;
	}

	/**
	 * An empty layout becomes relative, placed at the previous sibling's right edge and top with
	 * auto size, or at 0,0 when there is no sibling. Non-relative types get the two-entry
	 * "auto,auto". The braces are evaluated later by getLayoutValue.
	 */
	private String defaultLayoutValues(String lv, String lt) {
		if (lv == null || lv.length() == 0) {
			MOMLUIFrameLayout previousView = findUIView("prev", false, true, false, 0);
			lv = lt.equals("relative") ? (
					previousView != null ? "{prev.right},{prev.top},auto,auto" : "0,0,auto,auto")
					: "auto,auto";
		}
		return lv;
	}

	/**
	 * Returns the nearest container at or above the context's parent, or null when ctx is null or
	 * no container exists.
	 */
	private static MOMLUIContainer findContainerOf(CallContext ctx) {
		if (ctx == null) {
			return null;
		}
		MOMLUIFrameLayout cand = ctx.getParent();
		while (cand != null && !(cand instanceof MOMLUIContainer)) {
			cand = cand.superView;
		}
		return (MOMLUIContainer) cand;
	}

	/**
	 * Packs align keywords into bits. The low byte holds vertical placement, the second byte
	 * horizontal placement, bits from 0x10000 sub-alignment, and 0x10000000, 0x20000000 and
	 * 0x40000000 the vertical, wideside and narrowside flags. Example: "left|top" gives 0x700 |
	 * 0x7 = 0x707.
	 */
	private void applyAlignValues(String[] values) {
		// Reset first so options from an earlier call do not leak; "horizontal" and unknown tokens
		// add no bits.
		alignOption = 0;

		if (values.length == 0) {
			return;
		}

		for (int i = 0, n = values.length; i < n; ++i) {
			if (values[i].equals(AlignConstants.alignNames[AlignKind.VERTICAL.ordinal()]))
				alignOption |= 0x10000000;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.HORIZONTAL.ordinal()]))
				/* ignore */;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.WIDESIDE.ordinal()]))
				alignOption |= 0x20000000;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.NARROWSIDE.ordinal()]))
				alignOption |= 0x40000000;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.CENTER.ordinal()]))
				alignOption |= 0x101;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.VCENTER.ordinal()]))
				alignOption |= 0x1;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.HCENTER.ordinal()]))
				alignOption |= 0x100;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.LEFT.ordinal()]))
				alignOption |= 0x700;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.RIGHT.ordinal()]))
				alignOption |= 0x1900;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.HFILL.ordinal()]))
				alignOption |= 0x1F00;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.HJUSTIFY.ordinal()]))
				alignOption |= 0xC00;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.TOP.ordinal()]))
				alignOption |= 0x7;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.BOTTOM.ordinal()]))
				alignOption |= 0x19;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.VFILL.ordinal()]))
				alignOption |= 0x1F;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.VJUSTIFY.ordinal()]))
				alignOption |= 0xC;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.FILL.ordinal()]))
				alignOption |= 0x1F1F;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.JUSTIFY.ordinal()]))
				alignOption |= 0xC0C;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.SUBCENTER.ordinal()]))
				alignOption |= 0xC0000;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.SUBLEFT.ordinal()]))
				alignOption |= 0x70000;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.SUBRIGHT.ordinal()]))
				alignOption |= 0x190000;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.SUBTOP.ordinal()]))
				alignOption |= 0xE00000;
			else if (values[i].equals(AlignConstants.alignNames[AlignKind.SUBBOTTOM.ordinal()]))
				alignOption |= 0x3200000;
		}
	}

	/**
	 * The cheap indexOf check skips the regex for the common case; a '[' alone is not enough, and
	 * a closing ']' must follow.
	 */
	private static boolean containsBracket(String key) {
		int left = key.indexOf('[');
		if (left < 0) {
			return false;
		}
		Matcher m = bracketPattern.matcher(key);
		return m.find();
	}

	/**
	 * Control-unit values are used when the caller has a resize value and is not a navigation
	 * container. The caller is cast to BaseControlView to read that attribute.
	 */
	private static boolean shouldUseCtrlLayout(CallContext ctx) {
		if (ctx == null || ctx.getCaller() == null || ctx.getCaller().reSize == null) {
			return false;
		}
		String navi = ((BaseControlView) ctx.getCaller()).getAttrValue("isNavigationContainer");
		return navi == null || !navi.equals("true");
	}

	/**
	 * Collects every bracketed integer in order. Example: "list[2][0]" yields base "list" and
	 * indices [2, 0]. An empty bracket returns null, and text that is not an integer throws
	 * NumberFormatException.
	 */
	private MOMLUIFrameLayout findIndexedView(String key) {
		Matcher m = bracketPattern.matcher(key);
		ArrayList indices = new ArrayList();
		while (m.find()) {
			String bracket = key.substring(m.start() + 1, m.end() - 1);
			if (!MOMLMisc.isNotEmpty(bracket)) {
				return null;
			}
			indices.add(Integer.parseInt(bracket));
		}
		int left = key.indexOf('[');
		return getArrayUIView(left != -1 ? key.substring(0, left) : "", indices);
	}

	/**
	 * Builds a synthetic CONTAINER element as large as the nearest container, which is this view
	 * when it is one itself. A container must exist at or above this view.
	 */
	private MOMLUIContainer createContainer(String id) {
		MOMLUIContainer parentContainer = this instanceof MOMLUIContainer ? (MOMLUIContainer) this : ((MOMLUIFrameLayout) this).getParentContainer();
		ElementNode info = new ElementNode();
		info.setChilds(new ArrayList<ElementNode>());
		info.setParentElement(parentContainer.uiElement);
		info.setName("CONTAINER");
		HashMap<String, String> attributes = info.getAttributes();
		if (parentContainer.id.equals("root")) {
			// Locale.US keeps '.' as the decimal mark, so the formatted numbers do not add commas
			// to the comma-separated layout string.
			attributes.put("layout", String.format(Locale.US, "0,0,%f,%f", parentContainer.getMOMLWidth(null) * (1 / parentContainer.getWidthRatio()), parentContainer.getMOMLHeight(null) * (1 / parentContainer.getHeightRatio())));
		} else {
			attributes.put("layout", String.format(Locale.US, "0,0,%f,%f",
					parentContainer.getMOMLWidth(null) * parentContainer.getParentWidthRatio() / parentContainer.getWidthRatio(),
					parentContainer.getMOMLHeight(null) * parentContainer.getParentHeightRatio() / parentContainer.getHeightRatio()));
		}
		attributes.put("id", id);

		return (MOMLUIContainer) parentContainer.makeUIFromElements(parentContainer, info, this.parentDataSourceId, this.parentDataSourcePos);
	}

	/**
	 * Climbs while the document id matches the starting view's and returns the topmost such view
	 * if it is a container, else null. Every visited view needs a non-null uiElement.
	 */
	public static MOMLUIContainer findDocumentContainer(MOMLUIFrameLayout view) {
		if (view == null)
			return null;
		int documentId = view.uiElement.getDocumentId();
		MOMLUIFrameLayout el = view, targetElement = null;
		while (el != null && documentId == el.uiElement.getDocumentId()) {
			targetElement = el;
			el = el.superView;
		}
		if (targetElement != null && targetElement instanceof MOMLUIContainer) {
			return (MOMLUIContainer) targetElement;
		}
		return null;
	}

	public void addView(MOMLUIFrameLayout child) {
		// The Android child is appended, while childViews gets the child at nextChildIndex, so
		// both orders agree only while that index tracks the end.
		super.addView(child);
		
		childViews.add(nextChildIndex, child);
		nextChildIndex++;
		child.superView = (MOMLUIFrameLayout) this;
	}

	public MOMLUIObjectHandler findUIObjectHandler() {
		// Handlers are keyed by the dotted full id; if getFullId cannot reach root, the lookup key
		// is null.
		return momlContext.getMomlViewInternal().getUIObjectHandler(this.getFullId());
	}

	/**
	 * Resolves a dotted path one segment at a time, then recurses into the result for the rest
	 * with fromPrev false and deep + 1. Example: "parent.prev" takes getParentView, then that
	 * view's getPrevView. A path with an empty first segment returns null. Keyword segments are
	 * handled first, and any other segment is looked up as an id.
	 */
	public MOMLUIFrameLayout findUIView(String path, boolean autoCreate, boolean fromPrev, boolean caching, int deep) {
		MOMLUIFrameLayout result = null;
		int idx = path.indexOf(".");
		String segment = path;
		if (idx >= 0) {
			segment = path.substring(0, idx);
		}
		if (!MOMLMisc.isNotEmpty(segment)) {
			return null;
		}
		if (containsBracket(segment)) {
			result = findIndexedView(segment);
		} else if (segment.equals("root")) {
			result = momlContext.getMomlViewInternal().getRootContainer();
		} else if (segment.equals("caller")) {
			result = (MOMLUIFrameLayout) this;
		} else if (segment.equals("parent")) {
			// With caching on, the first segment of parent, container and document resolves to
			// this view itself.
			if (caching && deep == 0) {
				result = (MOMLUIFrameLayout) this;
			} else {
				result = this.getParentView();
			}
		} else if (segment.equals("prev")) {
			result = this.getPrevView();
		} else if (segment.equals("next")) {
			result = this.getNextView();
		} else if (segment.equals("container")) {
			if (caching && deep == 0) {
				result = (MOMLUIFrameLayout) this;
			} else {
				result = (MOMLUIFrameLayout) getParentContainer();
			}
		} else if (segment.equals("new")) {
			String genId = momlContext.getGeneratedId("CONTAINER");
			result = (MOMLUIFrameLayout) createContainer(genId);
		} else if (segment.equals("document")) {
			if (caching && deep == 0) {
				result = (MOMLUIFrameLayout) this;
			} else {
				result = (MOMLUIFrameLayout) this.getDocumentContainer();
			}
		} else {
			// fromPrev searches from the parent container instead of from this view; a miss builds
			// a container with that id only when autoCreate is set.
			if (fromPrev) {
				MOMLUIContainer parent = getParentContainer();
				if (parent != null) {
					result = parent.findUIViewById(segment, false);
				}
			} else {
				result = findUIViewById(segment, false);
			}
			if (result == null) {
				if (autoCreate) {
					result = createContainer(segment);
				}
			}
		}

		if (result != null && idx != -1) {
			result = result.findUIView(path.substring(idx + 1), autoCreate, false, caching, deep + 1);
		}

		return result;
	}

	/**
	 * Returns the first match in childViews order. Non-container children are searched
	 * recursively, including themselves (self = true), while container children are matched by id
	 * only and their contents are not searched.
	 */
	public MOMLUIFrameLayout findUIViewById(String id, boolean self) {

		if (self) {
			if (this.id.equals(id)) {
				return (MOMLUIFrameLayout) this;
			}
		}

		MOMLUIFrameLayout result = null;

		int count = this.childViews.size();
		for (int i = 0; i < count; i++) {
			MOMLUIFrameLayout child = (MOMLUIFrameLayout) this.childViews.get(i);
			if (child instanceof MOMLUIContainer) {
				if (child.id.equals(id)) {
					result = child;
					break;
				}
			} else {
				result = child.findUIViewById(id, true);
				if (result != null) {
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Returns null unless onInitialUpdate has already set both the handler and the UI object.
	 */
	public String fireEvent(String name, String...args) {
		if(uiObjectHandler!=null&&uiObject!=null)
			return (uiObjectHandler.onEvent(uiObject, name, args));
		return null;
	}

	public int getAlignOption() {
		return alignOption;
	}

	public String getAlignType() {
		return alignType;
	}

	/**
	 * Counts views in the subtree of rootLayout, including itself, that have any dirty flag set;
	 * it counts views, not flags.
	 */
	public int getAllDirtyFlagCount(MOMLUIFrameLayout rootLayout) {

		int count = rootLayout.getDirtyFlagCount() > 0 ? 1 : 0;
		int size = rootLayout.childViews.size();
		for (int i = 0; i < size; i++) {
			MOMLUIFrameLayout layout = (MOMLUIFrameLayout) rootLayout.childViews.get(i);
			count += getAllDirtyFlagCount(layout);
		}
		return count;
	}

	/**
	 * Checks direct children only and counts each child with at least one dirty flag once.
	 */
	public int getAllDirtyFlagCountOfChild() {

		int count = 0;
		for(int i = 0, size = childViews.size(); i < size; i++) {
			MOMLUIFrameLayout lawn = (MOMLUIFrameLayout) childViews.get(i);
			if(lawn.getDirtyFlagCount() > 0)
				count++;
		}
		return count;
	}

	/**
	 * Here this resolves no indexed view and returns null, so findIndexedView yields null unless a
	 * subclass overrides it.
	 */
	public MOMLUIFrameLayout getArrayUIView(String id, List indices) {
		return null;
	}

	/**
	 * Returns null here, so setMomlPadding applies control padding only where a subclass supplies
	 * a view.
	 */
	public View getCtrlView() {
		return null;
	}

	public boolean getDirtyFlag(int index) {

		return dirtyFlags[index];
	}

	public int getDirtyFlagCount() {

		int count = 0;
		for (int i = 0; i < 4; i++) {
			if (dirtyFlags[i]) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Starts the search at superView, not at this view, and caches the first non-null result; a
	 * null result is searched again on the next call.
	 */
	public MOMLUIContainer getDocumentContainer() {
		if (documentContainer == null) {
			documentContainer = findDocumentContainer(superView);
		}
		return documentContainer;
	}

	/**
	 * Prefixes the ids of the enclosing containers through MOMLMisc.appendString until a view with
	 * id "root" is reached. Returns null if the container chain ends first; the root itself yields
	 * "root".
	 */
	public String getFullId() {
		String result = id;
		MOMLLayoutFrame cont = this;
		while (!cont.id.equals("root")) {
			MOMLUIContainer contTmp = cont.getParentContainer();
			cont = contTmp;
			if (null == cont)
				return null;
			String tmpId = MOMLMisc.appendString(".", result);
			result = MOMLMisc.appendString(contTmp.id, tmpId);
		}

		return result;
	}

	public boolean getIsInitialUpdated() {

		return isInitialUpdated;
	}

	public float getLayoutMargin(int side) {

		return layoutMargin[side];
	}

	public String getLayoutMargins() {
		return layoutMargins;
	}

	public float getLayoutPadding(PaddingSide side) {

		return padding[side.ordinal()];
	}

	/**
	 * An index past the array is shifted down by 2 for the two-entry form. Only the text between
	 * the first '{' and the first '}' is evaluated. A plain number is converted and returned
	 * directly, and any other text is evaluated whole as an expression.
	 */
	public float getLayoutValue(int idx) {
		if (idx >= layoutValues.length) {
			idx -= 2;
		}
		float resultFloatValue = 0;
		float val;

		int left = layoutValues[idx].indexOf("{");
		CallContext ctx = new CallContext((MOMLUIFrameLayout) this);
		if (left >= 0) {
			int right = layoutValues[idx].indexOf("}");
			String code = LayoutValueConverter.toExpression(layoutValues[idx].substring(left + 1, right), (MOMLUIFrameLayout) this, idx);
			ExpressionEvaluator evaluator = new ExpressionEvaluator(momlContext, ctx, null);
			val = (float) evaluator.evaluate(code);
		} else if (NumberCheck.isNumber(layoutValues[idx])) {
			val = Float.parseFloat(LayoutValueConverter.toNumberString(layoutValues[idx].trim(), (MOMLUIFrameLayout) this, idx));
			return val;
		} else {
			ExpressionEvaluator evaluator = new ExpressionEvaluator(momlContext, ctx, null);
			val = (float) evaluator.evaluate(LayoutValueConverter.toExpression(layoutValues[idx], (MOMLUIFrameLayout) this, idx));
		}

		// The static evaluator reset runs after either expression path, but not after the early
		// return for a plain number.
		ExpressionEvaluator.reset();
		resultFloatValue = val;
		return resultFloatValue;
	}

	public String getLayoutValue() {

		return layoutValue;
	}

	/**
	 * The relative type uses the index as is; other types return null for left and top and map
	 * width and height onto entries 0 and 1.
	 */
	public String getLayoutValueStr(int idx) {

		if (LayoutTypeNames.names[LayoutType.RELATIVE.ordinal()].equals(getRealLayoutType())) {
			return layoutValues[idx];
		} else {
			if (idx < 2) {
				return null;
			}
			idx = idx - 2;
			return layoutValues[idx];
		}

	}

	/**
	 * Returns 0 here; getMaxChildSize calls it and discards the result.
	 */
	public float getMOMLAutoSize(int sizeIndex) {
		return 0;
	}

	/**
	 * Each MOML getter has three sources. Control values are used when shouldUseCtrlLayout holds.
	 * When the caller's container differs from this view's container, control values are divided
	 * by the caller container's ratio. Otherwise momlRect is used. Bottom adds top and height from
	 * the chosen source.
	 */
	public float getMOMLBottom(CallContext ctx) {
		float t, s;
		if (shouldUseCtrlLayout(ctx)) {
			t = ctrlLayoutValues[1];
			s = ctrlLayoutValues[3];
		} else {
			MOMLUIContainer cont = findContainerOf(ctx);
			if (cont != null && cont != getParentContainer()) {
				return (ctrlLayoutValues[1] + ctrlLayoutValues[3]) / cont.getHeightRatio();
			}
			t = momlRect[1];
			s = momlRect[3];
		}
		return t + s;
	}

	/**
	 * Same three-way choice as getMOMLBottom, for height alone.
	 */
	public float getMOMLHeight(CallContext ctx) {
		if (shouldUseCtrlLayout(ctx)) {
			return ctrlLayoutValues[3];
		}
		MOMLUIContainer cont = findContainerOf(ctx);
		if (cont != null && cont != getParentContainer()) {
			return ctrlLayoutValues[3] / cont.getHeightRatio();
		}
		return momlRect[3];
	}

	public float getMOMLLeft(CallContext ctx) {
		if (shouldUseCtrlLayout(ctx)) {
			return ctrlLayoutValues[0];
		}
		MOMLUIContainer cont = findContainerOf(ctx);
		if (cont != null && cont != getParentContainer()) {
			return ctrlLayoutValues[0] / cont.getWidthRatio();
		}
		return momlRect[0];
	}

	/**
	 * Right adds left and width from the same source that getMOMLBottom's rule picks.
	 */
	public float getMOMLRight(CallContext ctx) {
		float l, s;
		if (shouldUseCtrlLayout(ctx)) {
			l = ctrlLayoutValues[0];
			s = ctrlLayoutValues[2];
		} else {
			MOMLUIContainer cont = findContainerOf(ctx);
			if (cont != null && cont != getParentContainer()) {
				return (ctrlLayoutValues[0] + ctrlLayoutValues[2]) / cont.getWidthRatio();
			}
			l = momlRect[0];
			s = momlRect[2];
		}
		return l + s;
	}

	public float getMOMLTop(CallContext ctx) {
		if (shouldUseCtrlLayout(ctx)) {
			return ctrlLayoutValues[1];
		}
		MOMLUIContainer cont = findContainerOf(ctx);
		if (cont != null && cont != getParentContainer()) {
			return ctrlLayoutValues[1] / cont.getHeightRatio();
		}
		return momlRect[1];
	}

	public float getMOMLWidth(CallContext ctx) {
		if (shouldUseCtrlLayout(ctx)) {
			return ctrlLayoutValues[2];
		}
		MOMLUIContainer cont = findContainerOf(ctx);
		if (cont != null && cont != getParentContainer()) {
			return ctrlLayoutValues[2] / cont.getWidthRatio();
		}
		return momlRect[2];
	}

	/**
	 * direc 2 measures horizontally and any other value vertically. Only children whose
	 * margin-extended span lies fully inside the given window count. Example: spans 10..50 and
	 * 60..90 in a 0..100 window give 80 for linear or flow alignment and 90 otherwise.
	 */
	public float getMaxChildSize(float left, float top, float width, float height, int direc) {
		// The sentinel makes min greater than max when no child qualifies, so linear and flow
		// return 0 and the other types return max, which is also 0.
		float min = 100000f, max = 0;

		getMOMLAutoSize(direc);
		int count = this.childViews.size();

		for (int i = 0; i < count; i++) {
			MOMLUIFrameLayout child = (MOMLUIFrameLayout) childViews.get(i);
			CallContext ctx = new CallContext(child);
			if (direc == 2) {
				float childMaxValue = child.getMOMLLeft(ctx) + child.getMOMLWidth(ctx) + child.getLayoutMargin(2);
				float childMinValue = child.getMOMLLeft(ctx) - child.getLayoutMargin(0);
				if (left <= childMinValue && childMaxValue <= (left + width)) {
					if (childMinValue < min) {
						min = childMinValue;
					}
					if (childMaxValue > max) {
						max = childMaxValue;
					}
				}
			} else {
				float childMaxValue = child.getMOMLTop(ctx) + child.getMOMLHeight(ctx) + child.getLayoutMargin(3);
				float childMinValue = child.getMOMLTop(ctx) - child.getLayoutMargin(1);
				if (top <= childMinValue && childMaxValue <= (top + height)) {
					if (childMinValue < min) {
						min = childMinValue;
					}
					if (childMaxValue > max) {
						max = childMaxValue;
					}
				}
			}

		}

		return alignType != null && (alignType.equals("linear") || alignType.equals("flow")) ? (min > max ? 0 : max - min) : max;
	}

	public MOMLContext getMomlContext() {
		return momlContext;
	}

	/**
	 * Truncates control values into pixels, folding in the ancestors' fractional offset. Example:
	 * left 10.6 with offset 0.7 gives left 11 and leftover 0.3. Width 20.5 then becomes
	 * int(20.8001) = 20, so the right edge is 31, matching the absolute right of 31.8 truncated.
	 */
	public int[] getMomlUpdateLayoutValues() {
		int[] updateLayoutValues = new int[4];
		float fractionalOffsetX = getFractionalOffset(0);
		float fractionalOffsetY = getFractionalOffset(1);

		updateLayoutValues[0] = (int) (ctrlLayoutValues[0] + epsilon + fractionalOffsetX);
		updateLayoutValues[1] = (int) (ctrlLayoutValues[1] + epsilon + fractionalOffsetY);
		// The fraction dropped from the position is added to the size, so the far edge truncates
		// from its true absolute place.
		float offsetX = ctrlLayoutValues[0] + fractionalOffsetX - (int) (ctrlLayoutValues[0] + fractionalOffsetX + epsilon);
		float offsetY = ctrlLayoutValues[1] + fractionalOffsetY - (int) (ctrlLayoutValues[1] + fractionalOffsetY + epsilon);
		updateLayoutValues[2] = (int) (ctrlLayoutValues[2] + offsetX + epsilon);
		updateLayoutValues[3] = (int) (ctrlLayoutValues[3] + offsetY + epsilon);

		return updateLayoutValues;
	}

	/**
	 * Maps Android visibility to MOML names; any other value yields an empty string.
	 */
	public String getMomlVisibility() {
		switch (getVisibility()) {
		case View.VISIBLE:
			return "visible";
		case View.INVISIBLE:
			return "invisible";
		case View.GONE:
			return "gone";
		}
		return "";
	}

	public int getNextChildAddViewIndex() {
		return nextChildIndex;
	}

	/**
	 * Compares children by identity; returns null when this view is last or has no parent.
	 */
	public MOMLUIFrameLayout getNextView() {
		MOMLUIFrameLayout parent = superView;
		MOMLUIFrameLayout result = null;

		if (!(parent instanceof MOMLUIFrameLayout)) {
			return null;
		}

		int count = parent.childViews.size();
		for (int i = 0; i < count; i++) {
			MOMLUIFrameLayout child = (MOMLUIFrameLayout) parent.childViews.get(i);
			if (child == this) {
				if (i + 1 < count) {
					result = (MOMLUIFrameLayout) parent.childViews.get(i + 1);
					break;
				}
			}
		}
		return result;
	}

	public float getOrgHeight() {

		return orgSize[1];
	}

	public float getOrgWidth() {

		return orgSize[0];
	}

	/**
	 * Excludes this view itself; returns null when no ancestor is a container.
	 */
	public MOMLUIContainer getParentContainer() {
		MOMLUIFrameLayout parentContainer = superView;
		while (parentContainer != null && !(parentContainer instanceof MOMLUIContainer)) {
			parentContainer = parentContainer.superView;
		}
		return (MOMLUIContainer) parentContainer;
	}

	/**
	 * Returns 1 for the root and for views with no enclosing container, so the division and
	 * multiplication in the setters leave values unchanged.
	 */
	public float getParentHeightRatio() {
		if (id.equals("root")) {
			return 1;
		}

		MOMLUIContainer container = ((MOMLUIFrameLayout) this).getParentContainer();
		if (container == null) {
			return 1;
		} else {
			return container.getHeightRatio();
		}
	}

	public MOMLUIFrameLayout getParentView() {
		return superView;
	}

	public float getParentWidthRatio() {
		if (id.equals("root")) {
			return 1;
		}

		MOMLUIContainer container = getParentContainer();
		if (container == null) {
			return 1;
		} else {
			return container.getWidthRatio();
		}
	}

	public MOMLUIFrameLayout getPrevView() {
		MOMLUIFrameLayout parent = superView;
		MOMLUIFrameLayout result = null;
		if (!(parent instanceof MOMLUIFrameLayout)) {
			return null;
		}
		int count = parent.childViews.size();

		for (int i = 0; i < count; i++) {
			MOMLUIFrameLayout child = (MOMLUIFrameLayout) parent.childViews.get(i);
			if (child == this) {
				if (i - 1 >= 0) {
					result = (MOMLUIFrameLayout) parent.childViews.get(i - 1);
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Checks in this order: the view's own layoutType, the parent's alignType, the parent's
	 * layoutType, then the relative name.
	 */
	public String getRealLayoutType() {

		String layoutType = LayoutTypeNames.names[LayoutType.RELATIVE.ordinal()];

		if (this.layoutType != null) {
			layoutType = this.layoutType;
		} else if (this.superView != null) {
			if (this.superView.alignType != null) {
				return this.superView.alignType;
			} else if (this.superView.layoutType != null) {
				return this.superView.layoutType;
			}
		}

		return layoutType;
	}

	/**
	 * The sum includes this view's own flags, since it is one of the parent's children.
	 */
	public int getSumDirtyFlagCountOfSiblings() {

		MOMLUIFrameLayout parent = this.superView;
		if(parent == null)
			return 0;
		int sum = 0;
		for(int i = 0, count = parent.childViews.size(); i < count; i++) {
			MOMLUIFrameLayout cLawn = (MOMLUIFrameLayout) parent.childViews.get(i);
			sum += cLawn.getDirtyFlagCount();
		}
		return sum;
	}

	/**
	 * Even edge indices (left, width) use the width ratio and odd ones (top, height) use the
	 * height ratio.
	 */
	public float getTypeRatio(int idx) {
		MOMLUIFrameLayout mUIC = (MOMLUIFrameLayout) this;
		float heightRatio = mUIC.getParentHeightRatio();
		return (idx % 2 == 0 ? mUIC.getParentWidthRatio() : heightRatio);
	}

	public Context getWindowContext() {
		return momlContext.getMomlView().getContext();
	}

	/**
	 * Returns on the first dirty flag found, checking rootView before its descendants.
	 */
	public boolean hasLayoutDirtyFlag(MOMLUIFrameLayout rootView) {

		for (int i = 0; i < 4; i++) {
			if (rootView.dirtyFlags[i]) {
				return true;
			}
		}

		int count = rootView.childViews.size();
		for (int i = 0; i < count; i++) {
			MOMLUIFrameLayout lawn = (MOMLUIFrameLayout) rootView.childViews.get(i);
			if (hasLayoutDirtyFlag(lawn)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The flag limits onInitialUpdate and onCreate to once per view, but children are visited on
	 * every call, so children added later still get initialized. The handler is assigned before
	 * onCreate is fired.
	 */
	public void initialUpdate() {
		if (!isInitialUpdated) {
			onInitialUpdate();
			fireEvent("onCreate");
			isInitialUpdated = true;
		}
		
		for(int i = 0, count = childViews.size(); i < count; i++) {
			MOMLUIFrameLayout child = (MOMLUIFrameLayout) childViews.get(i);
			child.initialUpdate();
		}
	}

	public void invalidateMomlLayout() {
		momlContext.getUIManager().invalidateLayout((MOMLUIFrameLayout) this);
	}

	/**
	 * Uses substring tests, so one name can match several edges. Any matching edge makes the
	 * result true. "bottom" needs both top and height flags equal to value, and "right" needs both
	 * left and width.
	 */
	public boolean isDirtyFlagWithName(String name, boolean value) {

		if ((name.contains("left") && (value == getDirtyFlag(0))) ||
				(name.contains("top") && (value == getDirtyFlag(1))) ||
				(name.contains("width") && (value == getDirtyFlag(2))) ||
				(name.contains("height") && (value == getDirtyFlag(3))) ||
				(name.contains("bottom") && ((value == getDirtyFlag(1) && (value == getDirtyFlag(3))))) ||
				(name.contains("right") && ((value == getDirtyFlag(0) && (value == getDirtyFlag(2)))))) {
			return true;
		}

		return false;
	}

	public boolean isInitialUpdated() {
		return isInitialUpdated;
	}

	/**
	 * Detaches all descendants first, then removes this view from its parent; always returns true.
	 */
	public boolean momlClose() {
		remove();
		if (superView != null) {
			superView.removeView(this);
		}
		return true;
	}

	/**
	 * Does nothing until layout params exist. The parent's padding is in MOML units, so it is
	 * scaled by the parent ratio and added to the truncated offsets.
	 */
	public void momlUpdateLayout() {

		ViewGroup.LayoutParams params = getLayoutParams();
		if(params == null)
			return;
		int[] updateLayoutValues = getMomlUpdateLayoutValues();
		float[] parPadding = new float[4];
		
		MOMLUIFrameLayout parView = getParentView();
		if(parView != null) {
			parPadding[0] = parView.getLayoutPadding(PaddingSide.LEFT);
			parPadding[1] = parView.getLayoutPadding(PaddingSide.TOP);
			parPadding[2] = parView.getLayoutPadding(PaddingSide.RIGHT);
			parPadding[3] = parView.getLayoutPadding(PaddingSide.BOTTOM);
		}

		if(params instanceof FrameLayout.LayoutParams) {
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)params;
			lp.leftMargin = updateLayoutValues[0] + (int)(parPadding[0] * getParentWidthRatio());
			lp.topMargin = updateLayoutValues[1] + (int)(parPadding[1] * getParentHeightRatio());
			// Forcing top-left gravity makes the margins act as absolute offsets inside the frame.
			lp.gravity = Gravity.TOP | Gravity.LEFT ;	
		} else if (params instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) params).leftMargin = updateLayoutValues[0] + (int)(parPadding[0] * getParentWidthRatio());
			((LinearLayout.LayoutParams) params).topMargin = updateLayoutValues[1] + (int)(parPadding[1] * getParentHeightRatio());
		} else if (params instanceof AbsoluteLayout.LayoutParams) {
			((AbsoluteLayout.LayoutParams) params).x = updateLayoutValues[0] + (int)(parPadding[0] * getParentWidthRatio());
			((AbsoluteLayout.LayoutParams) params).y = updateLayoutValues[1] + (int)(parPadding[1] * getParentHeightRatio());
		}

		// Width and height are set for any params type, including ones that matched no branch
		// above.
		params.width = updateLayoutValues[2];
		params.height = updateLayoutValues[3];
		setLayoutParams(params);
	}

	/**
	 * Creates a default UI object, then lets the parent container's handler replace it through
	 * onCreateChild. The replacement is bound back to this view with setUiControl. The handler
	 * found by full id is kept only when it is non-null.
	 */
	protected void onInitialUpdate() {
		if(uiObject == null) {
			uiObject = new MOMLUIObject((MOMLUIFrameLayout) this);
		}
		MOMLUIObject obj = null;
		MOMLUIContainer cont = getParentContainer();
		if(cont!=null) {
			if (cont.uiObjectHandler != null) {
				obj = cont.uiObjectHandler.onCreateChild(uiObject, uiElement.getName(), id);
			}
		}

		MOMLUIObjectHandler handler = findUIObjectHandler();
		if(handler!=null) {
			uiObjectHandler = handler;
		}

		if(obj!=null) {
			uiObject =obj;
			uiObject.setUiControl((MOMLUIFrameLayout) this);
		}
		
		getMomlVisibility();
		
		if (uiElement.getName() != null && uiElement.getName().equals("POPUP")) {
			momlContext.getActionHistoryManager().addHistory("POPUP", this);//여기에 popup Add
		}
	}

	/**
	 * Clears descendants before this view's Android children, but leaves this view attached to its
	 * parent.
	 */
	public void remove() {

		removeAllChild();
		this.removeAllViews();
	}

	public void removeAllChild() {

		int childCount =  childViews.size();

		for(int i = 0; i < childCount; i++) {
			((MOMLUIFrameLayout) childViews.get(i)).remove();
		}
		childViews.clear();
		nextChildIndex = 0;

	}

	/**
	 * The index is checked before removal so that nextChildIndex still points at the same slot
	 * relative to the remaining children.
	 */
	public void removeView(MOMLLayoutFrame view) {

		super.removeView(view);
		int idx = childViews.indexOf(view);
		if (idx >= 0 && idx < nextChildIndex) {
			nextChildIndex--;
		}
		this.childViews.remove(view);
		view.superView = null;
	}

	/**
	 * Null inherits the parent's type and options. "type:opt|opt" sets the type and parses the
	 * options. Without a colon, only relative, linear and flow change the type, while options
	 * always reset to 0.
	 */
	public void setAlign(final String str) {
		if (str == null) {
			if(this.superView != null) {
				this.alignType = this.superView.alignType;
				this.alignOption = this.superView.alignOption;
			}
			return;
		}

		final int colon = str.indexOf(':');
		if (colon != -1) {
			this.alignType = str.substring(0, colon);
			applyAlignValues(str.substring(colon + 1).split("\\|"));
		} else {
			if (str.equals("relative")) {
				this.alignType = "relative";
			} else if (str.equals("linear")) {
				this.alignType = "linear";
			} else if (str.equals("flow")) {
				this.alignType = "flow";
			}
			this.alignOption = 0;
		}
	}

	public void setAlignType(final String align) {
		this.alignType = align;
	}

	/**
	 * Grows auto dimensions to fit children that lie fully inside the current bounds. With no
	 * children, the current size is kept. With children but none inside, the auto dimension
	 * becomes 0. setMOMLWidth and setMOMLHeight then treat the result as a MOML value and convert
	 * it.
	 */
	public void setAutoContentSize() {
		if (this.layoutValue == null) {
			return;
		}

		int widthIdx, heightIdx;
		if (this.layoutValues.length == 2) {
			widthIdx = 0;
			heightIdx = 1;
		} else {
			widthIdx = 2;
			heightIdx = 3;
		}

		final boolean widthAuto = this.layoutValues[widthIdx].contains("auto");
		final boolean heightAuto = this.layoutValues[heightIdx].contains("auto");
		if (!widthAuto && !heightAuto) {
			return;
		}

		final int count = this.childViews.size();
		float width = 0f;
		float height = 0f;
		CallContext ctx = new CallContext((MOMLUIFrameLayout) this);
		if (count <= 0) {
			width = this.getMOMLWidth(ctx);
			height = this.getMOMLHeight(ctx);
		}
		float right, left2, bottom, top2;

		for (int i = 0; i < count; i++) {
			MOMLUIFrameLayout child = (MOMLUIFrameLayout) this.childViews.get(i);
			CallContext childCtx = new CallContext(child);
			left2 = child.getMOMLLeft(childCtx);
			top2 = child.getMOMLTop(childCtx);
			right = left2 + child.getMOMLWidth(childCtx);
			bottom = top2 + child.getMOMLHeight(childCtx);

			if (0 <= left2
					&& 0 <= top2
					&& this.getMOMLWidth(ctx) >= right
					&& this.getMOMLHeight(ctx) >= bottom) {
				if (width < right) {
					width = right;
				}
				if (height < bottom) {
					height = bottom;
				}
			}
		}

		if (widthAuto) {
			this.setMOMLWidth(width);
		}
		if (heightAuto) {
			this.setMOMLHeight(height);
		}
	}

	/**
	 * Example: "relative:10,20,100,auto" sets type relative and values [10, 20, 100, auto].
	 * Without a colon, the whole string becomes the values and the type is inherited. Null keeps
	 * any earlier layoutValue, and defaultLayoutValues fills in an empty one.
	 */
	public void setDefaultLayout(String layoutValues) {
		String lv = null;
		if (layoutValues != null) {
			int idx = layoutValues.indexOf(':');

			if (idx == -1) {
				this.layoutType = getRealLayoutType();
			} else {
				this.layoutType = layoutValues.substring(0, idx);
				lv = layoutValues.substring(idx + 1, layoutValues.length());
				layoutValues = lv;
			}
			this.layoutValue = layoutValues;
		} else {
			this.layoutType = getRealLayoutType();
		}

		this.layoutValue = defaultLayoutValues(this.layoutValue, this.layoutType);
		this.layoutValues = this.layoutValue.split(",");

		for (int idx = 0; idx < this.layoutValues.length; idx++) {
			this.layoutValues[idx] = this.layoutValues[idx].trim();
		}
	}

	public void setDirtyFlag(int index, boolean value) {

		dirtyFlags[index] = value;
	}

	/**
	 * Both bounds are inclusive; indices must stay within 0 to 3.
	 */
	public void setDirtyFlagWithRange(int fromIdx, int toIdx, boolean value) {

		for(;fromIdx <= toIdx; fromIdx++)
			setDirtyFlag(fromIdx, value);
	}

	/**
	 * Converts each comma part with its index as the edge. A shorter list leaves the remaining
	 * margins unchanged, and more than four parts overrun the array. The raw string is kept for
	 * getLayoutMargins.
	 */
	public void setLayoutMargin(String str) {

		if(str == null)
			return;
		
		String[] margins = str.trim().split(",");
		for (int idx = 0, count = margins.length; idx < count; idx++) {
			String marginValue = LayoutValueConverter.toNumberString(margins[idx], (MOMLUIFrameLayout) this, idx);
			layoutMargin[idx] = Float.parseFloat(marginValue);
		}

		layoutMargins = str;
	}

	/**
	 * Unlike setDefaultLayout, the parts are not trimmed here.
	 */
	public void setLayoutValue(String lv) {
		this.layoutValue = lv;
		this.layoutValues = this.layoutValue.split(",");
	}

	/**
	 * Mirrors getLayoutValueStr: in non-relative layouts, left and top are ignored, and width and
	 * height map onto entries 0 and 1.
	 */
	public void setLayoutValueStr(int idx, String value) {

		if(LayoutTypeNames.names[LayoutType.RELATIVE.ordinal()].equals(getRealLayoutType())) {
			layoutValues[idx] = value;
		} else {
			if(idx < 2)
				return;
			idx = idx - 2;
			layoutValues[idx] = value;
		}
	}

	/**
	 * Every MOML setter is ignored before layout params exist. It converts to control units
	 * through adjustForSize, then stores the MOML value as control divided by the parent ratio.
	 * Example: with no resize and a ratio of 2, height 50 becomes control 100 and MOML 50.
	 */
	public void setMOMLHeight(float height) {
		if(getLayoutParams() == null)
			return;

		height = adjustForSize(height, 3);
		this.momlRect[3] = (height / this.getParentHeightRatio());
		ctrlLayoutValues[3] = height;
	}

	public void setMOMLLeft(float left) {
		if(getLayoutParams() == null)
			return;

		left = adjustForSize(left, 0);
		this.momlRect[0] = (left / this.getParentWidthRatio());
		ctrlLayoutValues[0] = left;
	}
	
	public void setMOMLTop(float top) {
		if(getLayoutParams() == null)
			return;

		top = adjustForSize(top, 1);
		this.momlRect[1] = (top / this.getParentHeightRatio());
		ctrlLayoutValues[1] = top;
	}

	public void setMOMLWidth(float width) {
		if(getLayoutParams() == null)
			return;

		width = adjustForSize(width, 2);
		this.momlRect[2] = (width / this.getParentWidthRatio());
		ctrlLayoutValues[2] = width;
	}

	/**
	 * Needs exactly four comma parts. Window, container and popup elements store the values
	 * unscaled for their children's momlUpdateLayout. Other elements scale them through
	 * adjustForSize and truncate them onto the control view when one exists.
	 */
	public void setMomlPadding(String str) {
		if (str == null || str.equals("auto"))
			return;
		String[] paddingValues = str.split(",");
		if(paddingValues == null || paddingValues.length != 4)
			return;
		String elName = uiElement.getName();
		boolean isContainer = (elName.equals("WINDOW") || elName.equals("CONTAINER") || elName.equals("POPUP") ? true : false);

		float left = parseLayoutFloat(paddingValues[0], PaddingSide.LEFT.ordinal());
		float top = parseLayoutFloat(paddingValues[1], PaddingSide.TOP.ordinal());
		float right = parseLayoutFloat(paddingValues[2], PaddingSide.RIGHT.ordinal());
		float bottom = parseLayoutFloat(paddingValues[3], PaddingSide.BOTTOM.ordinal());
		View ctrlView = getCtrlView();
		if (isContainer) {
			padding[0] = left;
			padding[1] = top;
			padding[2] = right;
			padding[3] = bottom;
		} else if (ctrlView != null) {
			left = adjustForSize(left, 0);
			top = adjustForSize(top, 1);
			right = adjustForSize(right, 2);
			bottom = adjustForSize(bottom, 3);
			ctrlView.setPadding((int) left, (int) top, (int) right, (int) bottom);
		}
	}

	/**
	 * Accepts names or boolean-like text; any other string leaves visibility unchanged.
	 */
	public void setMomlVisibility(String str) {
		if(str == null)
			return;
		int visibility = -1;
		if (str.equals("visible") || str.equals("true") || str.equals("1")) {
			visibility = View.VISIBLE;
		} else if (str.equals("invisible") || str.equals("false") || str.equals("0")) {
			visibility = View.INVISIBLE;
		} else if (str.equals("gone")) {
			visibility = View.GONE;
		} else {
			return;
		}

		setVisibility(visibility);
	}
	
	/**
	 * The next addView inserts at this position in childViews, so it must not exceed the list
	 * size.
	 */
	public void setNextChildAddViewIndex(int index) {
		nextChildIndex = index;
	}

	public void setOrgHeight(float orgHeight) {

		orgSize[1] = orgHeight;
	}

	public void setOrgWidth(float orgWidth) {

		orgSize[0] = orgWidth;
	}

	/**
	 * Propagates recursively, so every current descendant gets the same id and position.
	 */
	public void setParentDataSourceInfo(String dataSourceId, int pos) {
		parentDataSourceId = dataSourceId;
		parentDataSourcePos = pos;
		int size = this.childViews.size();
		for(int i = 0; i < size; i++) {
			MOMLUIFrameLayout child = (MOMLUIFrameLayout) childViews.get(i);
			child.setParentDataSourceInfo(dataSourceId, pos);
		}
	}

	/**
	 * Null keeps the previous value. A non-null value makes adjustForSize read layoutValues, so
	 * setDefaultLayout must already have run before any size setter is called.
	 */
	public void setResize(String str) {
		if(str == null) {
			return;
		}
		reSize = normalizeResize(str);
		resizeParts = reSize.split(",");
	}

	public void setResolution(String resolution) {

	}

}
