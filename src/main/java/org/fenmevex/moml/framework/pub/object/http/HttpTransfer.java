/*
 * Sends HTTP requests described by an HttpRequest over HttpURLConnection and packs the outcome
 * into an HttpResult. getInputStream handles GET and POST, joining parameters as key=value pairs
 * into the query string or the body; uploadFile builds a multipart/form-data body by calling
 * writeFormFields, then writeFileParts, then writing the closing delimiter. Both set headers and
 * cookies before any body is written, record failures on the context under "network", and
 * disconnect before returning.
 */
package org.fenmevex.moml.framework.pub.object.http;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.fenmevex.moml.core.framework.CookieHelper;
import org.fenmevex.moml.core.framework.HttpResult;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.object.File;

public class HttpTransfer {
	private MOMLContext context;

	public HttpTransfer(MOMLContext con) {
		context = con;
	}

	/**
	 * Returns an empty string for a null stream; otherwise joins all lines with their terminators
	 * removed, decoding with the platform default charset, and keeps whatever was read before an
	 * error.
	 */
	private static String readStream(InputStream is) {
		String returnString ="";
		StringBuilder sb = null;
		if(null != is) {
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String strRead = null;
			sb = new StringBuilder();
			try {
				while( (strRead = br.readLine()) != null) {
					sb.append(strRead);
				}
			} 
			catch (Exception e) { 
				e.printStackTrace();
			}
			returnString = sb.toString();
		}
		return returnString;
	}

	private static String lineBreak = "\r\n";
	private static String boundaryDashes = "--";
	/**
	 * Each part opens with "--" plus this value and the body ends with "--" plus this value plus
	 * "--", as multipart/form-data requires; uploadFile's Content-Type header carries the value
	 * without the leading dashes.
	 */
	private static String boundary = "--aB03xasdSfaDsfF43ad5ffa6sAd";

	private static void writeFormFields(DataOutputStream wr, ArrayList<Map.Entry<String, String>> paramList) {
		String key = null; 
		Iterator<Map.Entry<String, String>> iter = paramList.iterator();
		try {
			// A first pass looks for a "_charset_" key anywhere in the list; if one exists, no
			// part gets its own Content-Type line.
			boolean stringWrite = false;
			while (iter.hasNext()) {
				Map.Entry<String,String> param = iter.next();
				key = param.getKey();
				if (key.equals("_charset_")) {
					stringWrite = true;
					break;
				}

			}

			iter = paramList.iterator();
			//formdata를 쓴다.
			while (iter.hasNext()) {
				Map.Entry<String,String> param = iter.next();
				key = param.getKey();
				String value = param.getValue();

				// Parameters with an empty value are skipped entirely; values go out as UTF-8
				// bytes, while header lines use writeBytes, which keeps only the low byte of each
				// char.
				if(value.length() > 0) {
					wr.writeBytes(HttpTransfer.boundaryDashes + HttpTransfer.boundary + HttpTransfer.lineBreak);
					wr.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"" + HttpTransfer.lineBreak);
					if (stringWrite == false)
						wr.writeBytes("Content-Type: text/html; charset=UTF-8" + HttpTransfer.lineBreak);
					wr.writeBytes(HttpTransfer.lineBreak);
					wr.write(value.getBytes("utf-8"));
					wr.writeBytes(HttpTransfer.lineBreak);
				}
			}
		}
		catch (Exception e) { 
			e.printStackTrace(); 
		}
	}

	private static void writeFileParts(DataOutputStream wr, HttpRequest httpRequest) {
		if (httpRequest == null) {
			return;
		}
		try {
			Iterator file_iter = httpRequest.getPostFileInfos().iterator();
			while (file_iter.hasNext()) {
				// Each file part carries the key as field name and getFileName as filename, then
				// the guessed content type, a blank line, the file bytes and a CRLF.
				wr.writeBytes(HttpTransfer.boundaryDashes + HttpTransfer.boundary + HttpTransfer.lineBreak);
				HttpPostFileInfo postDataObj = (HttpPostFileInfo)file_iter.next();
				wr.writeBytes("Content-Disposition: form-data; name=\"" + postDataObj.getFileKey()+"\"; filename=\"" +postDataObj.getFileName()+ "\""+HttpTransfer.lineBreak);
				wr.writeBytes("Content-Type: " + postDataObj.getContentType() + HttpTransfer.lineBreak + HttpTransfer.lineBreak);

				byte[] contents = postDataObj.getFileContents();
				if (contents != null)
					wr.write(contents);
				wr.writeBytes(HttpTransfer.lineBreak);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *
	 * @param method
	 *            Http 요청 메소드
	 * @param httpRequest
	 *            요청 정보
	 * @param timeout
	 *            연결 타임아웃 (-1이면 설정하지 않음)
	 * @return HttpResult 객체
	 */
	public HttpResult getInputStream(Http.REQMETHOD_TYPE method, HttpRequest httpRequest, int timeout) {
		// A null or empty URL returns this result untouched, without connecting.
		HttpResult httpResult = new HttpResult(httpRequest.getRequestId());

		if(httpRequest.getUrl() == null || httpRequest.getUrl().length() == 0)
			return httpResult;

		HttpURLConnection conn = null;

		String url = httpRequest.getUrl();

		try {

			StringBuffer fullUrl = new StringBuffer(url);

			StringBuffer params = new StringBuffer();

			// form field of the HTML form
			ArrayList<Map.Entry<String,String>> parameters = httpRequest.getParameters();
			if (parameters != null && parameters.size() > 0) {
				int i = 0;
				// Pairs are joined with "&" as given, without encoding; an entry with an empty key
				// contributes its value alone and ends the loop. Example: (a,1), ("",raw), (b,2)
				// gives "a=1&raw".
				for (Map.Entry<String,String> param : parameters) {
					if (i != 0) {
						params.append("&");
					}
					String key = param.getKey();
					if ("".equals(key)) {
						params.append(param.getValue());
						break;
					}
					params.append(key + "=" + param.getValue());
					i++;
				}
			}

			// Only GET puts the parameters in the URL; POST writes the same string as the body
			// after connect.
			if (method == Http.REQMETHOD_TYPE.GET) {
				if (parameters != null && parameters.size() > 0)  {
					fullUrl.append("?");
					fullUrl.append(params);
				}
			}

			conn = (HttpURLConnection) (new URL(fullUrl.toString())).openConnection();

			// set conn timeout
			if (timeout != -1)
				conn.setConnectTimeout(timeout);
			// set header
			if (method == Http.REQMETHOD_TYPE.POST) {
				conn.setRequestMethod("post".toUpperCase(Locale.US));
				conn.setDoOutput(true);
			}

			String contentType = null;
			// A content type equal to the XML entry of Http.CONTENT_TYPE_STR is sent as
			// "text/xml"; any other non-empty value is sent verbatim.
			if (Http.CONTENT_TYPE_STR[Http.CONTENT_TYPE.XML.ordinal()].equals(httpRequest.getContentType())) {
				contentType = "text/xml";
				conn.setRequestProperty("Content-Type", contentType);
			}
			else if (httpRequest.getContentType()!= null && httpRequest.getContentType().length() > 0) {
				contentType = httpRequest.getContentType();
				conn.setRequestProperty("Content-Type", contentType);
			}

			for (int i = 0; i < httpRequest.getHederFields().size(); i++) {
				String[] header = (String[]) httpRequest.getHederFields().get(i);
				conn.setRequestProperty(header[0], header[1]);
			}

			// The CookieHelper instance is obtained with this context before applyCookies, and
			// this must happen before connect() because request properties cannot change once
			// connected.
			CookieHelper.getInstance(context);
			CookieHelper.applyCookies(conn, httpRequest.getUrl(), parameters);
			conn.connect();

			// write fields in post
			if (method == Http.REQMETHOD_TYPE.POST) {
				OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream());
				out.write(params.toString());
				out.flush();
				out.close();
			}

			// get response
			httpResult.setSuccess(true);

			// Success is already true here; if reading the response fails, for instance when
			// HttpURLConnection throws on an error status, the catch below sets it back to false.
			// The body text is stored through setErrorMessage.
			httpResult.setResponseCode(conn.getResponseCode());
			InputStream is = conn.getInputStream();
			if (is != null)
				httpResult.setErrorMessage(readStream(is));

		} catch (Exception e) {
			// On any failure the context records "network" with the URL and exception text, and
			// that exception text becomes the response value.
			StringBuffer error = new StringBuffer();

			error.append(httpRequest.getUrl()).append(" (").append(e.toString()).append(")");
			context.setError("network", null, error.toString());
			httpResult.setSuccess(false);

			httpResult.setResponseValue(e.toString());
		} finally {
			if (conn != null)
				conn.disconnect();
		}

		return httpResult;
	}

	public HttpResult uploadFile(HttpRequest httpRequest) {
		HttpResult httpResult = new HttpResult(httpRequest.getRequestId());

		HttpURLConnection conn = null;

		try {
			URL url = new URL(httpRequest.getUrl());

			conn = (HttpURLConnection) url.openConnection();

			// Allow Inputs & Outputs
			conn.setDoInput(true);
			// Output must be enabled before getOutputStream is called below.
			conn.setDoOutput(true);
			conn.setUseCaches(false);

			CookieHelper.getInstance(context);
			CookieHelper.applyCookies(conn, httpRequest.getUrl(), httpRequest.getParameters());
			conn.setRequestMethod(Http.REQ_METHOS_TYPE_STR[Http.REQMETHOD_TYPE.POST.ordinal()]);

			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + HttpTransfer.boundary);
			conn.setRequestProperty("Referer", httpRequest.getUrl());

			for (int i = 0; i < httpRequest.getHederFields().size(); i++) {
				String[] header = (String[]) httpRequest.getHederFields().get(i);
				conn.setRequestProperty(header[0], header[1]);
			}

			// The body order matters: form fields, then file parts, then the closing delimiter,
			// all written before the response is requested.
			DataOutputStream wr = new DataOutputStream(conn.getOutputStream());

			// write form fields
			HttpTransfer.writeFormFields(wr, httpRequest.getParameters());
			// write file parts
			HttpTransfer.writeFileParts(wr, httpRequest);
			// final trailer
			wr.writeBytes(HttpTransfer.boundaryDashes + HttpTransfer.boundary + HttpTransfer.boundaryDashes + HttpTransfer.lineBreak);
			wr.flush();
			wr.close();


			StringBuffer responseValue = new StringBuffer();

			try {
				DataInputStream rd = new DataInputStream(conn.getInputStream());
				responseValue = responseValue.append(File.getStringFromStream(rd));
				rd.close();
			} catch(IOException ioe) {
				// A failure while reading the response body is swallowed; the finally block still
				// marks success, stores whatever text was read and fetches the response code,
				// which can itself throw into the outer IOException handler.
				ioe.getMessage();
			}
			finally {
				httpResult.setSuccess(true);
				httpResult.setErrorMessage(responseValue.toString());
				httpResult.setResponseCode(conn.getResponseCode());
			}


		}
		catch (MalformedURLException ex) {
			// A malformed or null URL ends here before any connection exists.
			context.setError("network", null, httpRequest.getUrl() + " (" + ex.toString() + ")");
			httpResult.setSuccess(false);
			httpResult.setResponseValue(ex.toString());
		}
		catch (IOException ioe) {
			ioe.printStackTrace();
			context.setError("network", null, httpRequest.getUrl() + " (" + ioe.toString() + ")");
			httpResult.setSuccess(false);
			httpResult.setResponseValue(ioe.toString());
		}
		// Disconnect runs after both catch blocks, so it also follows a failed upload.
		if (conn != null)
			conn.disconnect();
		return httpResult;
	}
}
