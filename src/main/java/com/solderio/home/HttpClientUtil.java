/*
 * Wraps one shared asynchronous HTTP client and one shared synchronous one, each with its own
 * persistent cookie store and 30-second timeouts. The clients and the context are kept in static
 * fields that every instance shares. The constructor stores the context and creates the clients on
 * first use, and each request method reads those fields. Every request method logs the URL, checks
 * connectivity through NetUtils, sends the request only when connected, and returns whether it was
 * sent.
 */
package com.solderio.home;

import android.content.Context;
import android.util.Log;

import com.solderio.home.tools.NetUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;

import java.io.Serializable;

public class HttpClientUtil implements Serializable
{
  private static AsyncHttpClient client;
  private static Context mContext;
  private static SyncHttpClient syncClient;

  public HttpClientUtil(Context context)
  {
    // Each new instance replaces the shared context used for connectivity checks, but clients
    // built earlier keep the cookie store made from the first context.
    mContext = context;
    client = getInstance(mContext);
    syncClient = getSyncInstance(mContext);
  }

  /**
   * Creates the client lazily, so the context only matters on the first call; later calls return
   * the existing client.
   */
  public static AsyncHttpClient getInstance(Context context)
  {
    if (client == null)
    {
      // Arguments false, 80, 443: no NoHttpResponseException workaround, plain HTTP on port 80 and
      // HTTPS on port 443.
      client = new AsyncHttpClient(false, 80, 443);
      PersistentCookieStore cookieStore = new PersistentCookieStore(context);
      client.setCookieStore(cookieStore);
      // Each of the three timeouts is 30000 ms, that is 30 seconds.
      client.setTimeout(30000);
      client.setResponseTimeout(30000);
      client.setConnectTimeout(30000);
    }
    return client;
  }

  public static SyncHttpClient getSyncInstance(Context context)
  {
    if (syncClient == null)
    {
      syncClient = new SyncHttpClient();
      PersistentCookieStore cookieStore = new PersistentCookieStore(context);
      syncClient.setCookieStore(cookieStore);
      syncClient.setTimeout(30000);
      syncClient.setResponseTimeout(30000);
      syncClient.setConnectTimeout(30000);
    }
    return syncClient;
  }

  public boolean head(String url, RequestParams params, JsonHttpResponseHandler jsonHandler)
  {
    Log.e("URL", url + "?" + params.toString());
    // When there is no connection this returns false and never calls the handler, so the caller
    // must handle that case; params must be non-null because it is logged first.
    if (NetUtils.isConnected(mContext))
    {
      client.head(url, params, jsonHandler);
      return true;
    }
    return false;
  }

  public boolean get(String url, AsyncHttpResponseHandler responseHandler)
  {
    Log.e("URL", url + "");
    if (NetUtils.isConnected(mContext))
    {
      client.get(url + "", responseHandler);
      return true;
    }
    return false;
  }

  public boolean get(String url, BinaryHttpResponseHandler binaryHandler)
  {
    Log.e("URL", url);
    if (NetUtils.isConnected(mContext))
    {
      client.get(url, binaryHandler);
      return true;
    }
    return false;
  }

  public boolean get(String url, JsonHttpResponseHandler jsonHandler)
  {
    Log.e("URL", url);
    if (NetUtils.isConnected(mContext))
    {
      client.get(url, jsonHandler);
      return true;
    }
    return false;
  }

  public boolean get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler)
  {
    Log.e("URL", url + "?" + params.toString());
    if (NetUtils.isConnected(mContext))
    {
      client.get(url, params, responseHandler);
      return true;
    }
    return false;
  }

  public boolean get(String url, RequestParams params, JsonHttpResponseHandler jsonHandler)
  {
    Log.e("URL", url + "?" + params.toString());
    if (NetUtils.isConnected(mContext))
    {
      client.get(url, params, jsonHandler);
      return true;
    }
    return false;
  }

  public boolean post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler)
  {
    Log.e("URL", url + "?" + params.toString());
    if (NetUtils.isConnected(mContext))
    {
      client.post(url, params, responseHandler);
      return true;
    }
    return false;
  }

  /**
   * SyncHttpClient runs the request on the calling thread, so the handler's callbacks have
   * finished by the time this returns true, and the call belongs on a background thread.
   */
  public boolean postSync(String url, RequestParams params, ResponseHandlerInterface responseHandler)
  {
    Log.e("URL", url + "?" + params.toString());
    if (NetUtils.isConnected(mContext))
    {
      syncClient.post(url, params, responseHandler);
      return true;
    }
    return false;
  }
}
