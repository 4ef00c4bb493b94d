/*
 * Bridges cookies between the Android WebView cookie store and java.net connections, and offers
 * small URL helpers. The first getInstance call builds the single instance. That instance installs
 * a CookieStore as the default CookieHandler, accepting all cookies, and starts WebView cookie
 * syncing; later calls return it and ignore their argument. applyCookies reads the WebView cookies
 * for a URL, parses them with parseCookieHeader and extractCookiePart, drops the names the caller
 * sets itself, and writes the rest as the request's Cookie header. stopSync and syncCookies act on
 * CookieSyncManager, which needs createInstance, run in the constructor, to have happened first.
 */
package org.fenmevex.moml.core.framework;

import android.webkit.CookieSyncManager;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.fenmevex.moml.framework.pub.core.MOMLContext;

/**
 * Helper class for HTTP cookies. It installs a default cookie handler for
 * java.net connections and passes the cookies of the Android WebView cookie
 * store on to HttpURLConnection requests.
 */
public final class CookieHelper {
    
    /**
     * The handler this instance installed as the default for java.net connections.
     */
    private CookieManager cookieManager = null;
    private static CookieHelper instance;

    private CookieHelper(MOMLContext momlContext) {
        // CookieHandler.setDefault below makes java.net URL connections use this store for
        // cookies.
        cookieManager = new CookieStore(  momlContext );
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(cookieManager);
        CookieSyncManager.createInstance( momlContext.getMomlView().getContext() );
        android.webkit.CookieManager.getInstance().setAcceptCookie(true);
        CookieSyncManager.getInstance().startSync();
        
    }
    
    /**
     * Lazily creates the instance on the first call; the context passed on later calls is not
     * used.
     */
    public static CookieHelper getInstance( MOMLContext momlContext ) {
        if (instance == null) {
            instance = new CookieHelper( momlContext );
        } 
        return instance;
    }

    /*
     * Stops the WebView cookie synchronization.
     */
    public static void stopSync()
    {
    	android.webkit.CookieSyncManager.getInstance().stopSync();
    }
    
    public static void applyCookies(HttpURLConnection urlConn, String url, Collection<? extends Map.Entry> setCookies) {
    	String cookiesStr = android.webkit.CookieManager.getInstance().getCookie(url);
    	// Null when the WebView store has no cookies for this URL, in which case no header is set.
    	Map<String, String> cookies = parseCookieHeader(cookiesStr);
    	if(cookies == null || cookies.size() == 0) {
    		return;
    	}
    	// cookies that are set explicitly are not taken from the WebView store
    	if(setCookies != null) {
    		for(Map.Entry pair : setCookies) {
    			cookies.remove((String)pair.getKey());
    		}
    	}
    	
    	StringBuffer sb = new StringBuffer();
    	int count = 0;
    	// Joins the remaining pairs as "name=value; name=value", in HashMap iteration order rather
    	// than the store's order. Example: store "a=1; b=2" with setCookies holding key b gives
    	// "a=1".
    	for(Map.Entry<String, String> entry : cookies.entrySet()) {
    		if(count != 0) {
    			sb.append("; ");
    		}
    		count++;
    		sb.append(entry.getKey()).append("=").append(entry.getValue());
    	}
    	if (cookiesStr != null && cookiesStr.length() != 0) {
            urlConn.setRequestProperty("Cookie", sb.toString());
    	}
    }
    
    public static void syncCookies() {
    	android.webkit.CookieSyncManager.getInstance().sync();
    }
    
    public static HashMap<String,String> parseQueryString(String url) {
    	
    	// Returns null for a null or empty URL or one without '?'. Example: "x?a=1&b&c=2" gives
    	// {a=1, c=2}: tokens without '=' are skipped, values are not URL-decoded, and a repeated
    	// key keeps its last value.
    	if(url == null || url.length() == 0 ) return null;
    	int idx = url.indexOf('?');
    	if(idx == -1) return null;
    	HashMap<String,String> map = new HashMap<String,String>();
    	url = url.substring(idx+1);
    	StringTokenizer st = new StringTokenizer(url, "&");
    	while(st.hasMoreTokens()) {
    		String token = st.nextToken();
    		idx = token.indexOf('=');
    		if(idx != -1) {
    			map.put(token.substring(0,idx), token.substring(idx+1));
    		}
    	}
    	return map;
    	
    }
    
    /**
     * Example: "page.html?x=1" becomes "page.html"; a URL without '?' is returned unchanged.
     */
    public static String stripQuery(String url) {
    	int idx = url.indexOf('?');
    	if(idx != -1) {
    		url = url.substring(0, idx);
    	}
    	return url;
    }
    
    private static Map<String, String> parseCookieHeader(String hdrValue) {
    	if(hdrValue == null || hdrValue.length() == 0) return null;
    	HashMap<String, String> map = new HashMap<String, String>();
    	// Splits on ';' only, so a repeated cookie name keeps its last value; the trim in
    	// extractCookiePart removes the space that follows each "; ".
    	StringTokenizer st = new StringTokenizer(hdrValue, ";");
    	while(st.hasMoreTokens()) {
    		String token = st.nextToken();
    		map.put(extractCookiePart(token, CookiePart.NAME),
    				extractCookiePart(token, CookiePart.VALUE));
    	}
    	return map;
    }
    
    /**
     * The name is the text before the first '=', or the whole token if there is none; the value is
     * everything after the first '=', so it may itself contain '=', and is "" when there is no
     * '='.
     */
    private static String extractCookiePart(String cookieToken, CookiePart part) {
    	if(part == CookiePart.NAME) {
    		int idx = cookieToken.indexOf('=');
    		if(idx != -1) {
    			cookieToken = cookieToken.substring(0, idx);
    		}
    	} else {
    		int idx = cookieToken.indexOf('=');
    		if(idx != -1) {
    			cookieToken = cookieToken.substring(idx+1, cookieToken.length());
    		} else {
    			cookieToken = "";
    		}
    	}
    	return cookieToken.trim();
    }
 
}
