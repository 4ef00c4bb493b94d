package org.fenmevex.moml.framework.pub.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.fenmevex.moml.core.framework.BackClickListener;
import org.fenmevex.moml.core.framework.BaseControlView;
import org.fenmevex.moml.core.framework.ElementNode;
import org.fenmevex.moml.core.framework.FileChooserChromeClient;
import org.fenmevex.moml.core.framework.ForwardClickListener;
import org.fenmevex.moml.core.framework.RefreshClickListener;
import org.fenmevex.moml.core.framework.ToggleButtonClickListener;
import org.fenmevex.moml.core.framework.WebDownloadListener;
import org.fenmevex.moml.core.framework.WebKitObjectManager;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;
import org.fenmevex.moml.framework.util.MOMLMisc;
import org.fenmevex.moml.webkit.pub.core.AgateObject;

/**
 * WEBVIEW: a browser inside a page. "url" is loaded (page-relative paths resolve against the
 * page); "toolbar" adds back, forward, refresh and a fit-to-width toggle under it; a thin
 * progress bar shows loading. With "jsBridge" the page's JavaScript reaches the MOML script
 * objects through the "agate" bridge. Files the page offers for download go to the Downloads
 * folder unless the "onDownload" script answers "true". Events: onLoadStart, onLoad (url),
 * onDownload (url, mime type), onDownloadComplete (url, file, mime type).
 */
public class MOMLUIWebView extends BaseControlView {

	public static ObjectApiInfo objApiInfo;

	protected WebView webView;
	private FrameLayout content;
	private ProgressBar loadingProgress;
	private LinearLayout toolbar;
	private Button backButton, forwardButton, refreshButton;
	private View toggleButton;
	private boolean toggled;
	private Bitmap toggleOnImage, toggleOffImage;
	private FrameLayout fullscreenContainer;
	private String clearHistoryUrl;
	private String loadedUrl;
	private AgateObject agate;

	public MOMLUIWebView(MOMLContext context, MOMLUIFrameLayout parent, ElementNode element) {
		super(context, parent, element);
		buildViews();
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("WEBVIEW", "1.1.0", "1.0.0", "", MOMLUIWebView.class.getSuperclass());
			objApiInfo.registerProperty("url", null, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("back", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("forward", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("refresh", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("canGoBack", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("canGoForward", null, 0, "1.0.0", "1.0.0", "");
			objApiInfo.registerMethod("loadUrl", null, 2, "1.1.0", "1.1.0", "");
			objApiInfo.registerMethod("executeJavaScript", null, 1, "1.1.0", "1.1.0", "");
		}
		return objApiInfo;
	}

	/**
	 * The web view this element shows; the AGATEWEBVIEW element makes its own kind.
	 */
	protected WebView createWebView(Context context) {
		return new WebView(context);
	}

	protected android.webkit.WebChromeClient createChromeClient() {
		return new FileChooserChromeClient(this, null);
	}

	private void buildViews() {
		Context ctx = getWindowContext();
		LinearLayout column = new LinearLayout(ctx);
		column.setOrientation(LinearLayout.VERTICAL);

		content = new FrameLayout(ctx);
		webView = createWebView(ctx);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setBuiltInZoomControls(true);
		settings.setDisplayZoomControls(false);
		webView.setWebViewClient(new WebViewClientDecorator(null) {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				loadingProgress.setVisibility(View.VISIBLE);
				fireEvent("onLoadStart", url != null ? url : "");
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				loadingProgress.setVisibility(View.GONE);
				backForward();
				if (MOMLMisc.parseBoolean(getAttrValue("jsBridge"))) {
					WebKitObjectManager.getInstance(getMomlContext()).injectBridge(MOMLUIWebView.this);
				}
				fireEvent("onLoad", url != null ? url : "");
			}
		});
		webView.setWebChromeClient(createChromeClient());
		webView.setDownloadListener(new WebDownloadListener(this));
		content.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		loadingProgress = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
		loadingProgress.setMax(100);
		loadingProgress.setVisibility(View.GONE);
		int barHeight = (int) (3 * ctx.getResources().getDisplayMetrics().density + 0.5f);
		content.addView(loadingProgress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(barHeight, 3), Gravity.TOP));

		column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

		toolbar = new LinearLayout(ctx);
		toolbar.setOrientation(LinearLayout.HORIZONTAL);
		toolbar.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
		toolbar.setVisibility(View.GONE);
		backButton = toolButton("<");
		backButton.setOnClickListener(new BackClickListener(this));
		forwardButton = toolButton(">");
		forwardButton.setOnClickListener(new ForwardClickListener(this));
		refreshButton = toolButton("\u21bb");
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		toggleOnImage = loadAsset("org_fenmevex_moml_framework/webview/toggle_on.png");
		toggleOffImage = loadAsset("org_fenmevex_moml_framework/webview/toggle_off.png");
		Button toggle = toolButton("");
		toggle.setText(toggleOffImage == null ? "\u2194" : "");
		if (toggleOffImage != null) toggle.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable(toggleOffImage));
		toggle.setOnClickListener(new ToggleButtonClickListener(this));
		toggleButton = toggle;
		column.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		ctrlView = column;
		getBaseGroupView().addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		backForward();
	}

	private Button toolButton(String label) {
		Button b = new Button(getWindowContext());
		b.setText(label);
		toolbar.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		return b;
	}

	private Bitmap loadAsset(String path) {
		InputStream in = null;
		try {
			in = getWindowContext().getAssets().open(path);
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		} finally {
			try {
				if (in != null) in.close();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void setMOMLAttribute() {
		super.setMOMLAttribute();
		String bar = getAttrValue("toolbar");
		toolbar.setVisibility(MOMLMisc.parseBoolean(bar) ? View.VISIBLE : View.GONE);
		if (MOMLMisc.parseBoolean(getAttrValue("jsBridge")) && agate == null) {
			agate = WebKitObjectManager.getInstance(getMomlContext()).attachWebView(this);
		}
		String url = parseLayoutAttrScript("url");
		if (MOMLMisc.isNotEmpty(url) && !url.equals(loadedUrl)) {
			loadUrl(url, getAttrValue("clearHistory"));
		}
	}

	public String getUrl() {
		String u = webView.getUrl();
		return u != null ? u : (loadedUrl != null ? loadedUrl : "");
	}

	public void setUrl(String url) {
		loadUrl(url, null);
	}

	/**
	 * Loads url; with clearHistory "true" the history before it is dropped once it has loaded.
	 */
	public void loadUrl(String url, String clearHistory) {
		if (!MOMLMisc.isNotEmpty(url)) return;
		loadedUrl = url;
		setAttrValue("url", url);
		String target = resolveUrl(url);
		if (MOMLMisc.parseBoolean(clearHistory)) clearHistoryUrl = target;
		webView.loadUrl(target);
	}

	private String resolveUrl(String url) {
		if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:") || url.startsWith("javascript:")
				|| url.startsWith("data:") || url.startsWith("about:")) {
			return url;
		}
		if (url.startsWith("embed:/")) return "file:///android_asset/" + url.substring("embed:/".length());
		String path = getResPath(url);
		String full = getMomlContext().getResFileManager().calculateResPath(path);
		if (full == null) full = path;
		if (full.startsWith("embed:/")) return "file:///android_asset/" + full.substring("embed:/".length());
		if (full.startsWith("storage:")) full = getMomlContext().getResFileManager().convertStoragePathToAbolutePath(full);
		if (full.startsWith("http://") || full.startsWith("https://") || full.startsWith("file:")) return full;
		if (full.startsWith("/")) return "file://" + full;
		// a bare relative path is an asset path
		return "file:///android_asset/" + full;
	}

	public WebView getWebView() {
		return webView;
	}

	public ProgressBar getLoadingProgress() {
		return loadingProgress;
	}

	public void back() {
		if (webView.canGoBack()) webView.goBack();
	}

	public void forward() {
		if (webView.canGoForward()) webView.goForward();
	}

	public void refresh() {
		webView.reload();
	}

	public boolean canGoBack() {
		return webView.canGoBack();
	}

	public boolean canGoForward() {
		return webView.canGoForward();
	}

	/**
	 * Enables the back and forward buttons as the history allows.
	 */
	public void backForward() {
		backButton.setEnabled(webView.canGoBack());
		forwardButton.setEnabled(webView.canGoForward());
	}

	public void executeJavaScript(String script) {
		if (script == null) return;
		webView.loadUrl("javascript:" + script);
	}

	/* accessors for the web view's listeners and chrome clients */

	public static WebView getWebView(MOMLUIWebView view) {
		return view.webView;
	}

	public static String getClearHistoryUrl(MOMLUIWebView view) {
		return view.clearHistoryUrl;
	}

	public static void onHistoryCleared(MOMLUIWebView view) {
		view.clearHistoryUrl = null;
		view.backForward();
	}

	public static FrameLayout getFullscreenContainer(MOMLUIWebView view) {
		return view.fullscreenContainer;
	}

	public static void setFullscreenContainer(MOMLUIWebView view, FrameLayout container) {
		view.fullscreenContainer = container;
	}

	public static View getToggleButton(MOMLUIWebView view) {
		return view.toggleButton;
	}

	public static Bitmap getToggleOnImage(MOMLUIWebView view) {
		return view.toggleOnImage;
	}

	public static Bitmap getToggleOffImage(MOMLUIWebView view) {
		return view.toggleOffImage;
	}

	public static boolean isToggled(MOMLUIWebView view) {
		return view.toggled;
	}

	public static void setToggled(MOMLUIWebView view, boolean toggled) {
		view.toggled = toggled;
	}

	/**
	 * The toggle switches fit-to-width: the page is laid out for a wide viewport and zoomed out
	 * to show it whole.
	 */
	public static void applyToggle(MOMLUIWebView view, boolean on) {
		WebSettings s = view.webView.getSettings();
		s.setUseWideViewPort(on);
		s.setLoadWithOverviewMode(on);
		view.webView.reload();
	}

	/**
	 * True when the page's "onDownload" script took the download over (answered "true").
	 */
	public static boolean interceptDownload(MOMLUIWebView view, String url, String mimeType) {
		String result = view.fireEvent("onDownload", url != null ? url : "", mimeType != null ? mimeType : "");
		return "true".equals(result);
	}

	public static void onDownloadComplete(MOMLUIWebView view, String url, String filePath, String mimeType) {
		boolean ok = filePath != null && new File(filePath).exists();
		Toast.makeText(view.getWindowContext(), ok ? "Download complete: \"" + new File(filePath).getName() + "\"" : "Download failed", Toast.LENGTH_SHORT).show();
		view.fireEvent("onDownloadComplete", url != null ? url : "", ok ? filePath : "", mimeType != null ? mimeType : "");
	}

	/**
	 * Fetches url into filePath (with the WebView's cookies); a failure leaves no file.
	 */
	public static void downloadFile(String url, String filePath) {
		HttpURLConnection conn = null;
		InputStream in = null;
		FileOutputStream out = null;
		File file = new File(filePath);
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			String cookies = android.webkit.CookieManager.getInstance().getCookie(url);
			if (cookies != null) conn.setRequestProperty("Cookie", cookies);
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			in = conn.getInputStream();
			if (file.getParentFile() != null) file.getParentFile().mkdirs();
			out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
		} catch (Exception e) {
			try {
				if (out != null) out.close();
			} catch (Exception ignored) {
			}
			out = null;
			file.delete();
		} finally {
			try {
				if (in != null) in.close();
			} catch (Exception e) {
			}
			try {
				if (out != null) out.close();
			} catch (Exception e) {
			}
			if (conn != null) conn.disconnect();
		}
	}

	/**
	 * path itself when free, else "name-1.ext", "name-2.ext", ...
	 */
	public static String getUniqueFilePath(String path) {
		File f = new File(path);
		if (!f.exists()) return path;
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		String base = dot > 0 ? name.substring(0, dot) : name;
		String ext = dot > 0 ? name.substring(dot) : "";
		for (int i = 1; ; i++) {
			File candidate = new File(f.getParentFile(), base + "-" + i + ext);
			if (!candidate.exists()) return candidate.getPath();
		}
	}

	@Override
	public void remove() {
		webView.stopLoading();
		webView.setWebChromeClient(null);
		webView.destroy();
		super.remove();
	}
}
