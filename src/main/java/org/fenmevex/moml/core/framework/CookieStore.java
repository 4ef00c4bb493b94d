package org.fenmevex.moml.core.framework;

import java.io.IOException;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * The java.net cookie handler the MOML engine installs. It keeps cookies like the default
 * CookieManager and shares them with the WebView cookie store both ways: cookies that
 * connections receive are also set for the WebViews, and requests also carry the WebView's
 * cookies for the URL when no Cookie header is set.
 */
public class CookieStore extends java.net.CookieManager {
	private final MOMLContext momlContext;

	public CookieStore(MOMLContext momlContext) {
		super(null, CookiePolicy.ACCEPT_ALL);
		this.momlContext = momlContext;
	}

	@Override
	public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
		super.put(uri, responseHeaders);
		if (uri == null || responseHeaders == null) return;
		android.webkit.CookieManager web = webCookies();
		if (web == null) return;
		for (Map.Entry<String, List<String>> e : responseHeaders.entrySet()) {
			String key = e.getKey();
			if (key == null || e.getValue() == null) continue;
			if (key.equalsIgnoreCase("Set-Cookie") || key.equalsIgnoreCase("Set-Cookie2")) {
				for (String value : e.getValue()) {
					if (value != null) web.setCookie(uri.toString(), value);
				}
			}
		}
	}

	@Override
	public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
		Map<String, List<String>> result = new HashMap<String, List<String>>(super.get(uri, requestHeaders));
		android.webkit.CookieManager web = webCookies();
		String webCookie = (web != null && uri != null) ? web.getCookie(uri.toString()) : null;
		if (webCookie != null && webCookie.length() > 0) {
			List<String> own = result.get("Cookie");
			if (own == null || own.isEmpty()) {
				List<String> list = new ArrayList<String>();
				list.add(webCookie);
				result.put("Cookie", list);
			}
		}
		return result;
	}

	private static android.webkit.CookieManager webCookies() {
		try {
			return android.webkit.CookieManager.getInstance();
		} catch (Throwable e) {
			return null;
		}
	}

	public MOMLContext getMomlContext() {
		return momlContext;
	}
}
