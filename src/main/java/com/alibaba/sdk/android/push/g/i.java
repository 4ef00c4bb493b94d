/*
 * Turns HTTP responses from the push service into a result string or an f exception. The two
 * response-handling a overloads require HTTP 200, parse the body as JSON and read its code field.
 * The code "OK" passes the data field to a(int, String), which picks one field by request type.
 * Any other code becomes an exception built from the map a, or from a fallback type when the map
 * has no entry for it. I/O and JSON failures are converted to the same exception type, and
 * sneakyThrow lets all of them leave without a throws clause.
 */
package com.alibaba.sdk.android.push.g;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class i
{
  // Server error codes mapped to the push error types they stand for.
  public static Map<String, com.alibaba.sdk.android.push.common.a.f> a = new HashMap();

  /**
   * Filled when the class loads, so the parsers can look codes up from their first call.
   */
  static
  {
    a.put("OK", com.alibaba.sdk.android.push.common.a.f.OK);
    a.put("MissingParam", com.alibaba.sdk.android.push.common.a.f.MISSING_PARAM);
    a.put("InvalidParam", com.alibaba.sdk.android.push.common.a.f.INVALID_PARAM);
    a.put("SignNotMatch", com.alibaba.sdk.android.push.common.a.f.SIGN_NOT_MATCH);
    a.put("TagError", com.alibaba.sdk.android.push.common.a.f.TAG_ERROR);
    a.put("AliasError", com.alibaba.sdk.android.push.common.a.f.ALIAS_ERROR);
    a.put("InternalError", com.alibaba.sdk.android.push.common.a.f.INTERNAL_ERROR);
  }

  /**
   * Reads the body from an open connection and parses it; on failure it throws an f exception
   * whose code comes from CONNECTION_FAIL, IO_ERROR, REPONSE_PARSE_ERROR or the mapped type.
   */
  public static String a(int requestType, HttpURLConnection connection)
  {
    try
    {
      String content = null;
      try
      {
        // Checked before the body is read, so a non-200 reply never reaches the JSON parser;
        // getResponseCode can itself throw IOException, which ends in the IO_ERROR branch.
        if (connection.getResponseCode() != 200)
          throw new com.alibaba.sdk.android.push.b.f("got http error return, with http errorCode:" + connection.getResponseCode(), com.alibaba.sdk.android.push.common.a.f.CONNECTION_FAIL.a(), 1);
        content = a(connection);
        JSONObject json = new JSONObject(content);
        String code = json.getString("code");
        // Example: {"code":"OK","data":"{\"deviceId\":\"d1\"}"} with the CONFIG request type
        // returns "d1", while an OK reply that has no data returns an empty string.
        if (code.equals("OK"))
        {
          if (json.has("data"))
            return a(requestType, json.getString("data"));
          return "";
        }
        // getString throws JSONException when message is absent, so a failing reply without a
        // message is reported as a parse error instead of under its own code.
        String message = json.getString("message");
        // A code that is not in the map falls back to VIP_REGISTER_API_ERROR; the overload that
        // takes a status code uses VIP_OTHER_API_ERROR instead.
        if (!a.containsKey(code))
          throw new com.alibaba.sdk.android.push.b.f(new StringBuilder().append(com.alibaba.sdk.android.push.common.a.f.VIP_REGISTER_API_ERROR).append("code: ").append(code).append(" errorMessage:").append(message == null ? "null" : message).toString(), com.alibaba.sdk.android.push.common.a.f.VIP_REGISTER_API_ERROR.a(), 1);
        com.alibaba.sdk.android.push.common.a.f errorType = a.get(code);
        // Example: {"code":"TagError","message":"bad"} throws with TAG_ERROR's b() text, then
        // ":bad", and TAG_ERROR's a() as the code.
        throw new com.alibaba.sdk.android.push.b.f(errorType.b() + ":" + message, errorType.a(), 1);
      }
      catch (IOException ioException)
      {
        throw new com.alibaba.sdk.android.push.b.f("network Io error", com.alibaba.sdk.android.push.common.a.f.IO_ERROR.a(), 1);
      }
      catch (JSONException jsonException)
      {
        // The raw body goes into the message so the text that failed to parse can be seen.
        throw new com.alibaba.sdk.android.push.b.f(new StringBuilder().append("结果解析出错: content=").append(content == null ? "null" : content).toString(), com.alibaba.sdk.android.push.common.a.f.REPONSE_PARSE_ERROR.a(), 1);
      }
    }
    catch (Throwable thrown)
    {
      // f exceptions thrown above also pass through this catch and are rethrown unchanged, so
      // callers get them exactly as they were built.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads the field that matches the request type from the data JSON; a missing field, or a
   * request type outside the four handled here, is reported as a parse error.
   */
  public static String a(int requestType, String data)
  {
    try
    {
      try
      {
        JSONObject json = new JSONObject(data);
        if (requestType == com.alibaba.sdk.android.push.common.util.a.d.LIST_TAGS.a())
          return json.getString("tags");
        if (requestType == com.alibaba.sdk.android.push.common.util.a.d.LIST_ALIASES.a())
          return json.getString("alias");
        if (requestType == com.alibaba.sdk.android.push.common.util.a.d.CONFIG.a())
          return json.getString("deviceId");
        if (requestType != com.alibaba.sdk.android.push.common.util.a.d.CHECK_PUSH_STATUS.a())
          throw new com.alibaba.sdk.android.push.b.f(new StringBuilder().append("结果解析出错: content=").append(data == null ? "null" : data).toString(), com.alibaba.sdk.android.push.common.a.f.REPONSE_PARSE_ERROR.a(), 1);
        // getBoolean throws JSONException when status is missing or not a boolean, which ends in
        // the parse-error branch.
        if (json.getBoolean("status"))
          return "on";
        return "off";
      }
      catch (JSONException jsonException)
      {
        throw new com.alibaba.sdk.android.push.b.f(new StringBuilder().append("结果解析出错: content=").append(data == null ? "null" : data).toString(), com.alibaba.sdk.android.push.common.a.f.REPONSE_PARSE_ERROR.a(), 1);
      }
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Handles the response the same way as the connection overload, but takes a status and body the
   * caller has already read, so it has no I/O error branch.
   */
  public static String a(int requestType, int httpStatus, String content)
  {
    try
    {
      try
      {
        if (httpStatus != 200)
          throw new com.alibaba.sdk.android.push.b.f("got http error return, with http errorCode:" + httpStatus, com.alibaba.sdk.android.push.common.a.f.CONNECTION_FAIL.a(), 1);
        JSONObject json = new JSONObject(content);
        String code = json.getString("code");
        if (code.equals("OK"))
        {
          if (json.has("data"))
            return a(requestType, json.getString("data"));
          return "";
        }
        String message = json.getString("message");
        if (!a.containsKey(code))
          throw new com.alibaba.sdk.android.push.b.f(new StringBuilder().append(com.alibaba.sdk.android.push.common.a.f.VIP_OTHER_API_ERROR).append("code: ").append(code).append(" errorMessage:").append(message == null ? "null" : message).toString(), com.alibaba.sdk.android.push.common.a.f.VIP_OTHER_API_ERROR.a(), 1);
        com.alibaba.sdk.android.push.common.a.f errorType = a.get(code);
        throw new com.alibaba.sdk.android.push.b.f(errorType.b() + ":" + message, errorType.a(), 1);
      }
      catch (JSONException jsonException)
      {
        throw new com.alibaba.sdk.android.push.b.f(new StringBuilder().append("结果解析出错: content=").append(content == null ? "null" : content).toString(), com.alibaba.sdk.android.push.common.a.f.REPONSE_PARSE_ERROR.a(), 1);
      }
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }

  private static String a(HttpURLConnection connection)
    throws IOException
  {
    InputStream inputStream = connection.getInputStream();
    byte[] buffer = new byte[1024];
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1024);
    // Thread.interrupted clears the interrupt flag and stops the loop, so an interrupted read
    // returns only the bytes received up to that point.
    while (!Thread.interrupted())
    {
      int count = inputStream.read(buffer);
      if (count == -1)
        break;
      outputStream.write(buffer, 0, count);
    }
    // Bytes are decoded as UTF-8 only after every chunk is collected, so a multi-byte character
    // split across two 1024-byte reads stays intact.
    return new String(outputStream.toByteArray(), "utf-8");
  }

  // Rethrows any throwable without having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
    throws T
  {
    throw (T) thrown;
  }
}
