package org.fenmevex.moml.webkit.pub.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.FileChooserChromeClient;
import org.fenmevex.moml.core.framework.ProgressChromeClient;
import org.fenmevex.moml.core.framework.ScaleTrackingWebView;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.pub.ui.MOMLUIFrameLayout;
import org.fenmevex.moml.framework.pub.ui.MOMLUIWebView;

/**
 * AGATEWEBVIEW: a web view whose child elements float over the page as an overlay that moves
 * and zooms with the page content, so native controls stay on their spot in the page. The overlay
 * follows every scroll, zoom and content change (ScaleTrackingWebView and ProgressChromeClient ask
 * it to relayout). The script bridge is on by default.
 */
public class MOMLUIAgateWebView extends MOMLUIWebView {

	public static ObjectApiInfo objApiInfo;

	/**
	 * The web view of an AGATEWEBVIEW: scrolling moves the overlay with the content.
	 */
	public static class AgateWebView extends WebView {
		private final MOMLUIAgateWebView momlView;

		public AgateWebView(MOMLUIAgateWebView momlView, Context context) {
			super(context);
			this.momlView = momlView;
		}

		@Override
		protected void onScrollChanged(int l, int t, int oldl, int oldt) {
			super.onScrollChanged(l, t, oldl, oldt);
			if (momlView != null && momlView.overlay != null) momlView.overlay.relayout();
		}
	}

	/**
	 * Holds the child elements; relayout puts it at the page's scroll offset and zoom.
	 */
	public static class Overlay extends FrameLayout {
		private final MOMLUIAgateWebView owner;

		public Overlay(MOMLUIAgateWebView owner, Context context) {
			super(context);
			this.owner = owner;
		}

		public void relayout() {
			WebView web = owner.getWebView();
			if (web == null) return;
			@SuppressWarnings("deprecation")
			float scale = web.getScale();
			if (scale <= 0) scale = 1f;
			setPivotX(0);
			setPivotY(0);
			setScaleX(scale);
			setScaleY(scale);
			setTranslationX(-web.getScrollX());
			setTranslationY(-web.getScrollY());
			invalidate();
		}
	}

	private Overlay overlay;

	public MOMLUIAgateWebView(MOMLContext context, MOMLUIFrameLayout parent, ElementNode element) {
		super(context, parent, element);
		overlay = new Overlay(this, getWindowContext());
		ViewGroup host = (ViewGroup) webView.getParent();
		if (host != null) {
			host.addView(overlay, host.indexOfChild(webView) + 1,
					new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("AGATEWEBVIEW", "1.1.0", "1.1.0", "", MOMLUIAgateWebView.class.getSuperclass());
		}
		return objApiInfo;
	}

	public static Overlay getOverlay(MOMLUIAgateWebView view) {
		return view.overlay;
	}

	@Override
	protected WebView createWebView(Context context) {
		return new ScaleTrackingWebView(this, this, context);
	}

	@Override
	protected WebChromeClient createChromeClient() {
		return new ProgressChromeClient(this, new FileChooserChromeClient(this, null));
	}

	@Override
	public String getDefaultAttrValue(String name) {
		if ("jsBridge".equals(name)) return "true";
		return super.getDefaultAttrValue(name);
	}

	/**
	 * Child elements go on the overlay, not over the whole element.
	 */
	@Override
	public void addView(MOMLUIFrameLayout child) {
		if (overlay == null) {
			super.addView(child);
			return;
		}
		childViews.add(child);
		child.superView = this;
		overlay.addView(child);
	}
}
