/*
 * Wraps another WebViewClient and forwards the WebView callbacks overridden here to it, so a
 * subclass can override only the callbacks it changes and inherit pass-through behaviour for the
 * rest. Each override checks the wrapped client at call time. When one is set, the call and any
 * boolean result go to it; otherwise WebViewClient's own default runs. Callbacks not overridden
 * here never reach the wrapped client. The class is abstract, so it is used through a subclass
 * that passes the client to wrap into the constructor.
 */
package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient decorator
 */
public abstract class WebViewClientDecorator extends WebViewClient {

	/**
	 * Client that receives the forwarded callbacks. It is set only in the constructor, and null is
	 * allowed, in which case every override falls back to the WebViewClient default.
	 */
	private WebViewClient delegate;

	/**
	 * Passing null gives a decorator that acts like a plain WebViewClient for every forwarded
	 * callback.
	 */
	public WebViewClientDecorator(WebViewClient client) {
		super();
		this.delegate = client;
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    	if (delegate != null) delegate.doUpdateVisitedHistory(view, url, isReload);
    	else super.doUpdateVisitedHistory(view, url, isReload);
	}
	
	@Override
	public void onFormResubmission(WebView view, Message dontResend, Message resend) {
		if (delegate != null) delegate.onFormResubmission(view, dontResend, resend);
    	else super.onFormResubmission(view, dontResend, resend);
	}
	
	@Override
	public void onLoadResource(WebView view, String url) {
		if (delegate != null) delegate.onLoadResource(view, url);
    	else super.onLoadResource(view, url);
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		if (delegate != null) delegate.onPageFinished(view, url);
    	else super.onPageFinished(view, url);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (delegate != null) delegate.onPageStarted(view, url, favicon);
    	else super.onPageStarted(view, url, favicon);
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		if (delegate != null) delegate.onReceivedError(view, errorCode, description, failingUrl);
    	else super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public void onReceivedHttpAuthRequest(WebView view,	HttpAuthHandler handler, String host, String realm) {
		if (delegate != null) delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    	else super.onReceivedHttpAuthRequest(view, handler, host, realm);
	}
	
	/**
	 * Whichever client answers decides through the handler whether the load proceeds or is
	 * cancelled.
	 */
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		if (delegate != null) delegate.onReceivedSslError(view, handler, error);
    	else super.onReceivedSslError(view, handler, error);
	}
	
	@Override
	public void onScaleChanged(WebView view, float oldScale, float newScale) {
		if (delegate != null) delegate.onScaleChanged(view, oldScale, newScale);
    	else super.onScaleChanged(view, oldScale, newScale);
	}
	
	@Override
	public void onTooManyRedirects(WebView view, Message cancelMsg,	Message continueMsg) {
		if (delegate != null) delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    	else super.onTooManyRedirects(view, cancelMsg, continueMsg);
	}
	
	@Override
	public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
		if (delegate != null) delegate.onUnhandledKeyEvent(view, event);
    	else super.onUnhandledKeyEvent(view, event);
	}
	
	@Override
	public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
		if (delegate != null) return delegate.shouldOverrideKeyEvent(view, event);
    	else return super.shouldOverrideKeyEvent(view, event);
	}

	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	// The boolean tells the WebView whether the host handled the URL itself, and it is
    	// returned unchanged from whichever client answers.
    	if (delegate != null) return delegate.shouldOverrideUrlLoading(view, url);
    	else return super.shouldOverrideUrlLoading(view, url);
    }
	
}
