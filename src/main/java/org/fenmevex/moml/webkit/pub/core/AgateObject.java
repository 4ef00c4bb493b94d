package org.fenmevex.moml.webkit.pub.core;

import android.webkit.JavascriptInterface;

import org.fenmevex.moml.core.framework.AsyncScriptTask;
import org.fenmevex.moml.core.framework.WebKitObjectManager;
import org.fenmevex.moml.framework.pub.core.CallContext;
import org.fenmevex.moml.framework.pub.core.ScriptObject;
import org.fenmevex.moml.framework.pub.ui.MOMLUIWebView;

/**
 * The "agate" JavaScript object of a web view with the script bridge: the page calls MOML script
 * objects (exec, made by the bridge's function stubs: object name, method name, arguments), runs
 * MOML script synchronously (executeScript) or with a MOML callback (executeScriptAsync), and
 * listens to MOML object events (addEventListener / removeEventListener).
 */
public class AgateObject {

	/**
	 * A pending asynchronous script call: the MOML callback script and the context it runs in.
	 * AsyncScriptTask calls the callback with the script's result.
	 */
	public static class AsyncReturnValue {
		public ScriptObject context;

		public AsyncReturnValue(ScriptObject context) {
			this.context = context;
		}
	}

	private final WebKitObjectManager manager;
	private final MOMLUIWebView webView;

	public AgateObject(WebKitObjectManager manager, MOMLUIWebView webView) {
		this.manager = manager;
		this.webView = webView;
	}

	public MOMLUIWebView getWebView() {
		return webView;
	}

	/**
	 * args: object JS name, method name, then the arguments as strings. Returns the method's
	 * result as text, or null.
	 */
	@JavascriptInterface
	public String exec(String[] args) {
		if (args == null || args.length < 2) return null;
		return manager.invokeMethod(this, args);
	}

	@JavascriptInterface
	public String executeScript(String script) {
		return manager.executeScript(this, script);
	}

	/**
	 * Runs script on the main thread later and then callback (a MOML function call in the web
	 * view's context) with its result as argument.
	 */
	@JavascriptInterface
	public void executeScriptAsync(String script, String callback) {
		AsyncReturnValue value = new AsyncReturnValue(new ScriptObject(new CallContext(webView), callback));
		webView.getMomlContext().mainUIHandler.post(new AsyncScriptTask(value, script));
	}

	@JavascriptInterface
	public void addEventListener(String jsName, String eventName, String jsFunctionName) {
		manager.addEventListener(this, jsName, eventName, jsFunctionName);
	}

	@JavascriptInterface
	public void removeEventListener(String jsName, String eventName, String jsFunctionName) {
		manager.removeEventListener(jsName, eventName, jsFunctionName);
	}
}
