/*
 * Wraps a MOML window's content in an Android scroll container chosen by the "scroll" attribute:
 * vertical, horizontal, or both directions when the value contains "|". setMOMLAttribute parses
 * the direction, runs the superclass setup, and then builds one inner content window. That window
 * sits in a LinearLayout inside the scroll container, and every later child element is routed into
 * it. Scroll offsets are exchanged with scripts in layout units, converted to pixels by
 * multiplying by the parent width or height ratio and back by dividing. Scroll events are
 * throttled by a pending flag that is set when an event fires and cleared through a static
 * accessor.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;

import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.ObservableHorizontalScrollView;
import org.fenmevex.moml.core.framework.ObservableScrollView;
import org.fenmevex.moml.core.framework.ObservableTwoDScrollView;
import org.fenmevex.moml.core.framework.PaddingSide;
import org.fenmevex.moml.core.framework.ScrollEventRunnable;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.ui.TwoDScrollView;
import org.fenmevex.moml.framework.util.MOMLMisc;

public class MOMLUIScrollView extends MOMLUIWindow {
	/**
	 * A "width,height" pair that setChildElement applies to the content window; "auto" on the
	 * scrolling axis lets the content grow past the viewport.
	 */
	private String layoutSize = "auto,auto";
	/**	content window */
	private MOMLUIWindow	contentWindow = null;
	/**
	 * Set by fireOnScroll and reset only by clearScrollPending; while it is true, further scroll
	 * triggers are ignored.
	 */
	private boolean	scrollPending = false; 
	/**
	 * "scroll" values: vertical(1), horizontal(2), values containing "|"(3)
	 */
	private int scrollDirection;
	/**
	 * In two-direction mode this field and verticalScrollView both hold the same TwoDScrollView,
	 * so code that touches both fields reaches that one view twice.
	 */
	private View horizontalScrollView = null;
	private View verticalScrollView = null;
	
	/**
	 * "scrollBarVisible" values: true, false(Default)
	 * 스크롤 바 설정
	 */
	private boolean			scrollBarVisible = false;

	private MOMLContext momlContext;
	
	/*
	 * Object APIs
	 */
	public static ObjectApiInfo 	objApiInfo = null;
	/**
	 * Builds the descriptor on the first call and caches it in the static field. It registers the
	 * scrollBarVisible property, a two-argument scrollTo method backed by momlScrollTo, and the
	 * scrollX and scrollY properties.
	 */
	public static ObjectApiInfo getObjectApiInfo() {
		if(objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("WINDOW", "1.0.0", "1.0.0", "", MOMLUIScrollView.class.getSuperclass());
			objApiInfo.registerProperty("scrollBarVisible",	null,	"1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("scrollTo", "momlScrollTo", false,	2,	"1.1.1", "1.1.1", "");
			objApiInfo.registerProperty("scrollX", "momlScrollX",	"1.1.5", "1.1.5", "");
			objApiInfo.registerProperty("scrollY", "momlScrollY", "1.1.5", "1.1.5", "");
		}
		return objApiInfo;
	}
	
	public MOMLUIScrollView(MOMLContext pContext, ElementNode pui) {
		// momlContext is also set by the delegated constructor; the parent is null here.
		this(pContext, null, pui);
		momlContext = pContext;
	}
	
	public MOMLUIScrollView(MOMLContext pContext, MOMLUIFrameLayout pParent, ElementNode pui) {
		super(pContext, pParent, pui);
		momlContext = pContext;
	}
	
	/**
	 * Needs scrollDirection to be parsed first. When scrollDirection is 0 (an unrecognised
	 * "scroll" value), no container is created and the content window is not attached to any
	 * Android view. For vertical scrolling, the layout value at index 2 becomes the fixed width: a
	 * value of 320 gives "320,auto". For horizontal scrolling, the value at index 3 becomes the
	 * fixed height.
	 */
	private void initContentWindow() {
		if(contentWindow == null) {
			contentWindow = new MOMLUIWindow(momlContext);
			if (scrollDirection == 1) {
				layoutSize = getLayoutValueStr(2) + ",auto";
				createVerticalScrollView();
			} else if (scrollDirection == 2) {
				layoutSize = "auto," + getLayoutValueStr(3);
				createHorizontalScrollView();
			} else if (scrollDirection == 3) {
				layoutSize = "auto,auto";
				createTwoDScrollView();
			}
		}
		// These steps run on every call, not only when the window is first created. They give the
		// content window a synthetic WINDOW element that carries this element's document id,
		// source position and this element as a child, so the window is reported like the declared
		// element.
		contentWindow.superView = this;
		childViews.add(contentWindow);
		contentWindow.uiElement = new ElementNode();
		contentWindow.uiElement.setName("WINDOW");
	   	contentWindow.setId(momlContext.getGeneratedId(uiElement.getName()));
	   	contentWindow.setAlign(this.getAttrValue("align"));
	   	contentWindow.uiElement.setDocumentId(uiElement.getDocumentId());
	   	contentWindow.uiElement.setSrcFileInfo(uiElement.getFilePath(), uiElement.getLineNumber(), uiElement.getColumnNumber());
	   	contentWindow.uiElement.addElement(uiElement);
	}
	
	/**
	 * The "|" check comes first, so "vertical|horizontal" gives 3. Any other value leaves the
	 * field unchanged. The value must be non-null, because contains is called on it directly.
	 */
	private void parseScrollDirection(String value) {
		boolean vScroll = value.contains("|");
		if (vScroll) {
			scrollDirection = 3;
		} else if ("vertical".equals(value)) {
			scrollDirection = 1;
		} else if ("horizontal".equals(value)) {
			scrollDirection = 2;
		}
	}
	
	/**
	 * The scroll view fills this frame, and the content is wrapped in a LinearLayout. A positive
	 * bottom padding is scaled to pixels and added below the content: a padding of 10 with a
	 * height ratio of 1.5 gives 15 pixels.
	 */
	private void createVerticalScrollView() {
		Context context = momlContext.getMomlView().getContext();
		ObservableScrollView scroll = new ObservableScrollView(this, context);
		verticalScrollView = scroll;
		verticalScrollView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		addView(verticalScrollView);
	    LinearLayout contentView = new LinearLayout(context);
	    contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
	    float bottomPadding = getLayoutPadding(PaddingSide.BOTTOM);
	    if (bottomPadding > 0.f) {
	    	contentView.setPadding(0, 0, 0, (int)(bottomPadding * getParentHeightRatio()));
	    }
	    contentView.addView(contentWindow);
	    scroll.addView(contentView);
	}

	/**
	 * Mirrors the vertical case on the other axis, scaling a positive right padding by the parent
	 * width ratio.
	 */
	private void createHorizontalScrollView() {
		Context context = momlContext.getMomlView().getContext();
		ObservableHorizontalScrollView hscroll = new ObservableHorizontalScrollView(this, context);
		horizontalScrollView = hscroll;
		horizontalScrollView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		addView(horizontalScrollView);
	    LinearLayout contentView = new LinearLayout(context);
	    contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
	    float rightPadding = getLayoutPadding(PaddingSide.RIGHT);
	    if (rightPadding > 0.f) {
	    	contentView.setPadding(0, 0, (int)(rightPadding * getParentWidthRatio()), 0);
	    }
	    contentView.addView(contentWindow);
	    hscroll.addView(contentView);
	}

	private void createTwoDScrollView() {
		Context context = momlContext.getMomlView().getContext();
		TwoDScrollView scroll = new ObservableTwoDScrollView(this, context);
		scroll.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		addView(scroll);
	    LinearLayout contentView = new LinearLayout(context);
	    contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
	    contentView.addView(contentWindow);
	    scroll.addView(contentView);
	   // The same view is stored in both fields, so the getters and scroll methods reach it
	   // through either one.
	   verticalScrollView = scroll;
	   horizontalScrollView = scroll;
	    float rightPadding = getLayoutPadding(PaddingSide.RIGHT);
	    float bottomPadding = getLayoutPadding(PaddingSide.BOTTOM);
	    if (rightPadding > 0.f || bottomPadding > 0.f) {
	    	contentView.setPadding(0, 0, (int)(rightPadding * getParentWidthRatio()), (int)(bottomPadding * getParentHeightRatio()));
	    }
	}

	public void setBackgroundSound() {
		
	}
	
	/**
	 * Converts pixels to layout units: a scrollX of 300 with a width ratio of 1.5 returns 200. The
	 * result is 0 when no horizontal container exists.
	 */
	public float getMomlScrollX() {
		if (horizontalScrollView != null) {
			return (horizontalScrollView.getScrollX() / getParentWidthRatio());
		}
		return 0.f;
	}
	
	public float getMomlScrollY() {
		if (verticalScrollView != null) {
			return (verticalScrollView.getScrollY() / getParentHeightRatio());
		}
		return 0.f;
	}
	
	public boolean getScrollBarVisible() {
		return scrollBarVisible;
	}
	
	/**
	 * 콘텐츠 윈도우에 자식 컨트롤을 추가함
	 */
	@Override
	public void setChildElement(ElementNode p_child, String p_contents, int p_winIdx) {
		
		// Forwards the child to the content window, passing parentDataSourcePos instead of
		// p_winIdx. It then re-applies the window's layout. When align is set and does not contain
		// "relative", the layout is just layoutSize. Otherwise, including when align is null, an
		// origin is prepended: "relative" with "320,auto" gives "0,0,320,auto".
		contentWindow.setChildElement(p_child, p_contents, parentDataSourcePos);
		
	   	HashMap<String, String> attrs = new HashMap<String, String>();
		String align = getAttrValue("align");
       	attrs.put("align", align);
   		attrs.put("layout", (align != null && !align.contains("relative")) ? layoutSize : "0,0," + layoutSize);
		contentWindow.setLayoutAttrs(attrs);
		contentWindow.setMOMLAttribute();
	}
	
	/**
	 * Scales layout units to pixels on both axes. In two-direction mode both fields hold the same
	 * view, so scrollTo runs on it twice with the same target.
	 */
	public void momlScrollTo(int x, int y) {
		int newX = (int)(x * getParentWidthRatio());
		int newY = (int)(y * getParentHeightRatio());
		if (verticalScrollView != null) {
			verticalScrollView.scrollTo(newX, newY);
		}
		if (horizontalScrollView != null) {
			horizontalScrollView.scrollTo(newX, newY);
		}
	}
	
	public void setMomlScrollX(float x) {
		// Keeps the current vertical offset so that only x changes.
		int newY = verticalScrollView != null ? verticalScrollView.getScrollY() : 0;
		if (horizontalScrollView != null) {
			horizontalScrollView.scrollTo((int)(x * getParentWidthRatio()), newY);
		}
	}
	
	public void setMomlScrollY(float y) {
		// Keeps the current horizontal offset so that only y changes.
		int newX = horizontalScrollView != null ? horizontalScrollView.getScrollX() : 0;
		if (verticalScrollView != null) {
			verticalScrollView.scrollTo(newX, (int)(y * getParentHeightRatio()));
		}
	}
	
	/**
	 * set Attributes
	 */
	@Override
	protected void setMOMLAttribute() {
		{
			// The direction must be known before initContentWindow creates a container.
			// initContentWindow reads layout values and padding, so it runs after the superclass
			// setup.
			parseScrollDirection(getAttrValue("scroll"));
			
			super.setMOMLAttribute();
			
			initContentWindow();
			
			// scrollBarVisible
			setScrollBarVisible(getAttrValue("scrollBarVisible"));
			
			setBackgroundSound();
		}
	}

	public void setScrollBarVisible(String visible) {
		// A null value leaves the current setting unchanged. parseBoolean yields true only for
		// "true", ignoring case.
		if (visible == null) {
			return;
		}
		
		try {
			scrollBarVisible = Boolean.parseBoolean(visible);
			
			// Both blocks test the type of verticalScrollView. In two-direction mode that is the
			// shared TwoDScrollView, so both blocks are skipped; in horizontal mode
			// verticalScrollView is null, so the second block still runs. Scrollbar fading follows
			// the same flag.
			if ((verticalScrollView != null) && (!(verticalScrollView instanceof TwoDScrollView))) {
				verticalScrollView.setVerticalScrollBarEnabled(scrollBarVisible);
				verticalScrollView.setScrollbarFadingEnabled(scrollBarVisible);
			}
			if ((horizontalScrollView != null) && (!(verticalScrollView instanceof TwoDScrollView))) {
				horizontalScrollView.setHorizontalScrollBarEnabled(scrollBarVisible);
				horizontalScrollView.setScrollbarFadingEnabled(scrollBarVisible);
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}
	
	/**
	 * Scroll Pending
	 */
	private void fireOnScroll() {
		// The flag is set even when there is no onScroll handler, so later calls do nothing until
		// clearScrollPending runs. A handler, when present, is posted to run after 10 ms.
		if (scrollPending) {
			return;
		}
		scrollPending = true;
		String onScroll = getAttrValue("onScroll");
		if (MOMLMisc.isNotEmpty(onScroll)) {
			getHandler().postDelayed(new ScrollEventRunnable(this, onScroll), 10);
		}
	}
	
	/*
	 * 접근자(모듬)
	 */
	public static View getVerticalScrollView(MOMLUIScrollView $this) {
		// These static accessors expose private state and behaviour to outside code, which passes
		// the instance in explicitly.
		return $this.verticalScrollView;
	}
	
	public static View getHorizontalScrollView(MOMLUIScrollView $this) {
		return $this.horizontalScrollView;
	}
	
	public static void triggerOnScroll(MOMLUIScrollView $this) {
		$this.fireOnScroll();
	}
	
	public static void clearScrollPending(MOMLUIScrollView $this) {
		// Must be called before fireOnScroll can post another event.
		$this.scrollPending = false;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}
	
}
