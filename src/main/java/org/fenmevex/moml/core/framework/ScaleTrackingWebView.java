/*
 * Web view that relayouts its owner's overlay after any draw in which content height or scale
 * differs from the previous check.
 */
package org.fenmevex.moml.core.framework;

import android.content.Context;
import android.graphics.Canvas;

import org.fenmevex.moml.webkit.pub.ui.MOMLUIAgateWebView;

public final class ScaleTrackingWebView extends MOMLUIAgateWebView.AgateWebView{

	private int lastContentHeight;
	private float lastScale;
	private MOMLUIAgateWebView owner;

	public ScaleTrackingWebView(MOMLUIAgateWebView momlView,
			MOMLUIAgateWebView owner, Context momlcontext) {
		super(momlView, momlcontext);
		this.owner = owner;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int contentHeight = this.getContentHeight();
		float scale;
		scale = this.getScale();
		// Both fields start at zero, so the first draw with content relayouts; after height 1200
		// at scale 1.0, later draws skip until a zoom changes the scale.
		if (contentHeight != lastContentHeight || lastScale != scale) {
			lastContentHeight = contentHeight;
			lastScale = scale;
			MOMLUIAgateWebView.getOverlay(owner).relayout();
		}
	}
}
