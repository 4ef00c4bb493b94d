/*
 * Chrome client decorator that forwards progress to the wrapped client, sets the view's loading
 * progress bar, and queues a DrawRefreshTask on the main UI handler so the overlay is relaid out.
 */
package org.fenmevex.moml.core.framework;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.fenmevex.moml.framework.pub.ui.WebChromeClientDecorator;
import org.fenmevex.moml.webkit.pub.ui.MOMLUIAgateWebView;

public final class ProgressChromeClient extends WebChromeClientDecorator {

	MOMLUIAgateWebView webView;
	
	public ProgressChromeClient(MOMLUIAgateWebView webView, WebChromeClient inner) {
		super(inner);
		this.webView = webView;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		super.onProgressChanged(view, progress);
		this.webView.getLoadingProgress().setProgress(progress);
		this.webView.getMomlContext().mainUIHandler.postDelayed(new DrawRefreshTask(this), 0);
	}

}
