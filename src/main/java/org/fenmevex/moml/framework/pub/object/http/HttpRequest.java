package org.fenmevex.moml.framework.pub.object.http;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

/**
 * One request of the http object: its id, URL, form parameters, content type, extra header fields
 * and the files to upload. HttpGetTask and HttpPostTask fill it and HttpTransfer sends it.
 */
public class HttpRequest {
	private int requestId;
	private String url;
	private String contentType;
	private ArrayList<Map.Entry<String, String>> parameters = new ArrayList<Map.Entry<String, String>>();
	private ArrayList hederFields = new ArrayList();
	private ArrayList postFileInfos = new ArrayList();

	public HttpRequest(int requestId) {
		this.requestId = requestId;
	}

	public int getRequestId() {
		return requestId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public ArrayList<Map.Entry<String, String>> getParameters() {
		return parameters;
	}

	/**
	 * Parses "a=1&b=2" into ordered key/value pairs. A piece without '=' is kept whole under an
	 * empty key, which HttpTransfer sends raw (an XML body, for example). Null or "" leaves the
	 * list empty.
	 */
	public void setParameters(String param) {
		parameters = new ArrayList<Map.Entry<String, String>>();
		if (param == null || param.length() == 0) return;
		if (param.indexOf('=') < 0) {
			parameters.add(new AbstractMap.SimpleEntry<String, String>("", param));
			return;
		}
		String[] pairs = param.split("&");
		for (String pair : pairs) {
			if (pair.length() == 0) continue;
			int eq = pair.indexOf('=');
			if (eq < 0) {
				parameters.add(new AbstractMap.SimpleEntry<String, String>(pair, ""));
			} else {
				parameters.add(new AbstractMap.SimpleEntry<String, String>(pair.substring(0, eq), pair.substring(eq + 1)));
			}
		}
	}

	/**
	 * Each element is a String[2] of name and value.
	 */
	public ArrayList getHederFields() {
		return hederFields;
	}

	public void addHederField(String name, String value) {
		hederFields.add(new String[] { name, value });
	}

	public void setHederFields(ArrayList fields) {
		hederFields = fields != null ? new ArrayList(fields) : new ArrayList();
	}

	public ArrayList getPostFileInfos() {
		return postFileInfos;
	}

	public void setPostFileInfos(ArrayList infos) {
		postFileInfos = infos != null ? new ArrayList(infos) : new ArrayList();
	}

	public int getPostFileInfoSize() {
		return postFileInfos.size();
	}
}
