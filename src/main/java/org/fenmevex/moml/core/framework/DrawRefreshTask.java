/*
 * Runnable posted by ProgressChromeClient that relayouts the overlay of the client's web view,
 * reading that view only when it runs.
 */
package org.fenmevex.moml.core.framework;

import org.fenmevex.moml.webkit.pub.ui.MOMLUIAgateWebView;

final class DrawRefreshTask implements Runnable{
	private ProgressChromeClient chromeClient;
	
	DrawRefreshTask(ProgressChromeClient chromeClient){
		this.chromeClient = chromeClient;
	}
	
	@Override
	public void run() {
		MOMLUIAgateWebView.getOverlay(this.chromeClient.webView).relayout();
	}
}
