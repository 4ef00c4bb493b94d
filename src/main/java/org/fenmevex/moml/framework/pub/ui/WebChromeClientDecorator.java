package org.fenmevex.moml.framework.pub.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient decorator, the chrome counterpart of WebViewClientDecorator: each callback goes
 * to the wrapped client when there is one, else to the default WebChromeClient behaviour. A
 * subclass that overrides a callback and calls super still reaches the wrapped client.
 */
public abstract class WebChromeClientDecorator extends WebChromeClient {

	/**
	 * May be null; the decorator then runs on its own.
	 */
	private WebChromeClient delegate;

	public WebChromeClientDecorator(WebChromeClient client) {
		super();
		this.delegate = client;
	}

	public WebChromeClient getDelegate() {
		return delegate;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (delegate != null) delegate.onProgressChanged(view, newProgress);
		else super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (delegate != null) delegate.onReceivedTitle(view, title);
		else super.onReceivedTitle(view, title);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		if (delegate != null) delegate.onReceivedIcon(view, icon);
		else super.onReceivedIcon(view, icon);
	}

	@Override
	public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
		if (delegate != null) delegate.onReceivedTouchIconUrl(view, url, precomposed);
		else super.onReceivedTouchIconUrl(view, url, precomposed);
	}

	@Override
	public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		if (delegate != null) delegate.onShowCustomView(view, callback);
		else super.onShowCustomView(view, callback);
	}

	@Override
	public void onHideCustomView() {
		if (delegate != null) delegate.onHideCustomView();
		else super.onHideCustomView();
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
		if (delegate != null) return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
		return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
	}

	@Override
	public void onRequestFocus(WebView view) {
		if (delegate != null) delegate.onRequestFocus(view);
		else super.onRequestFocus(view);
	}

	@Override
	public void onCloseWindow(WebView window) {
		if (delegate != null) delegate.onCloseWindow(window);
		else super.onCloseWindow(window);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		if (delegate != null) return delegate.onJsAlert(view, url, message, result);
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		if (delegate != null) return delegate.onJsConfirm(view, url, message, result);
		return super.onJsConfirm(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		if (delegate != null) return delegate.onJsPrompt(view, url, message, defaultValue, result);
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
		if (delegate != null) return delegate.onJsBeforeUnload(view, url, message, result);
		return super.onJsBeforeUnload(view, url, message, result);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		if (delegate != null) delegate.onGeolocationPermissionsShowPrompt(origin, callback);
		else super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onGeolocationPermissionsHidePrompt() {
		if (delegate != null) delegate.onGeolocationPermissionsHidePrompt();
		else super.onGeolocationPermissionsHidePrompt();
	}

	@Override
	public void onPermissionRequest(PermissionRequest request) {
		if (delegate != null) delegate.onPermissionRequest(request);
		else super.onPermissionRequest(request);
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		if (delegate != null) return delegate.onConsoleMessage(consoleMessage);
		return super.onConsoleMessage(consoleMessage);
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		if (delegate != null) return delegate.getDefaultVideoPoster();
		return super.getDefaultVideoPoster();
	}

	@Override
	public View getVideoLoadingProgressView() {
		if (delegate != null) return delegate.getVideoLoadingProgressView();
		return super.getVideoLoadingProgressView();
	}

	@Override
	public void getVisitedHistory(ValueCallback<String[]> callback) {
		if (delegate != null) delegate.getVisitedHistory(callback);
		else super.getVisitedHistory(callback);
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
		if (delegate != null) return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
		return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
	}
}
