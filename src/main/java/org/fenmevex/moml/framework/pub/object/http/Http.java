package org.fenmevex.moml.framework.pub.object.http;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.fenmevex.moml.core.framework.BaseObject;
import org.fenmevex.moml.core.framework.HttpGetTask;
import org.fenmevex.moml.core.framework.HttpPostTask;
import org.fenmevex.moml.core.framework.HttpResponseHandler;
import org.fenmevex.moml.core.framework.HttpResult;
import org.fenmevex.moml.core.framework.HttpResultKey;
import org.fenmevex.moml.framework.pub.core.MOMLContext;
import org.fenmevex.moml.framework.pub.objectapi.ObjectApiInfo;

/**
 * Script object "http". get and post send the request on a worker thread and return its id at
 * once; the answer comes back on the main thread as an "onComplete" event whose arguments follow
 * HttpResultKey: request id, result (1 success, 0 failure), response code, response value and
 * error message.
 */
public class Http extends BaseObject {

	public static enum REQMETHOD_TYPE {
		GET,
		POST
	}

	/** Indexed by REQMETHOD_TYPE ordinal. */
	public static final String[] REQ_METHOS_TYPE_STR = new String[] { "GET", "POST" };

	public static enum CONTENT_TYPE {
		NONE,
		XML
	}

	/** Indexed by CONTENT_TYPE ordinal. */
	public static final String[] CONTENT_TYPE_STR = new String[] { "", "xml" };

	private static final int COMPLETE_MESSAGE_ID = 0x4854;

	private static int nextRequestId = 0;

	private HttpTransfer connector;
	private Handler responseHandler;
	private int requestOption = -1;		// connect timeout in ms, -1 keeps the default
	private String contentType = null;
	private ArrayList headerFields = new ArrayList();
	private ArrayList postFileInfos = new ArrayList();

	public static ObjectApiInfo objApiInfo;

	public Http(MOMLContext context) {
		super(context);
		connector = new HttpTransfer(context);
		// The handler binds to the creating thread's Looper; script objects are made on the main
		// thread, so onComplete runs there.
		responseHandler = new HttpResponseHandler(this);
	}

	public static ObjectApiInfo getObjectApiInfo() {
		if (objApiInfo == null) {
			objApiInfo = ObjectApiInfo.createObjectApiInfo("http", "1.0.5", "1.0.5", "", Http.class.getSuperclass());
			objApiInfo.registerMethod("get", null, 2, "1.0.5", "1.0.5", "");
			objApiInfo.registerMethod("post", null, 2, "1.0.5", "1.0.5", "");
			objApiInfo.registerMethod("setTimeout", null, 1, "1.0.5", "1.0.5", "");
			objApiInfo.registerMethod("setContentType", null, 1, "1.0.5", "1.0.5", "");
			objApiInfo.registerMethod("addHeader", null, 2, "1.0.5", "1.0.5", "");
			objApiInfo.registerMethod("clearHeaders", null, 0, "1.0.5", "1.0.5", "");
			objApiInfo.registerMethod("addPostFile", null, 2, "1.0.5", "1.0.5", "");
			objApiInfo.registerMethod("clearPostFiles", null, 0, "1.0.5", "1.0.5", "");
		}
		return objApiInfo;
	}

	@Override
	public String getDefaultName() {
		return "http";
	}

	public int get(String url, String param) {
		int id = newRequestId();
		new Thread(new HttpGetTask(this).prepare(id, url, param)).start();
		return id;
	}

	public int post(String url, String param) {
		int id = newRequestId();
		new Thread(new HttpPostTask(this).prepare(id, url, param)).start();
		return id;
	}

	public void setTimeout(int timeout) {
		requestOption = timeout;
	}

	public void setContentType(String type) {
		contentType = type;
	}

	public void addHeader(String name, String value) {
		if (name == null || name.length() == 0) return;
		headerFields.add(new String[] { name, value == null ? "" : value });
	}

	public void clearHeaders() {
		headerFields.clear();
	}

	public void addPostFile(String fileKey, String filePath) {
		if (fileKey == null || fileKey.length() == 0) return;
		postFileInfos.add(new HttpPostFileInfo(getMomlContext(), fileKey, filePath));
	}

	public void clearPostFiles() {
		postFileInfos.clear();
	}

	private static synchronized int newRequestId() {
		return ++nextRequestId;
	}

	/**
	 * A request carries a copy of the current content type, headers and post files, so later
	 * changes do not reach requests already sent.
	 */
	public static HttpRequest createRequest(Http http, int requestId) {
		HttpRequest request = new HttpRequest(requestId);
		request.setContentType(http.contentType);
		request.setHederFields(http.headerFields);
		request.setPostFileInfos(http.postFileInfos);
		return request;
	}

	public static HttpTransfer getConnector(Http http) {
		return http.connector;
	}

	public static int getRequestOption(Http http) {
		return http.requestOption;
	}

	public static int getCompleteMessageId() {
		return COMPLETE_MESSAGE_ID;
	}

	/**
	 * Called on the worker thread; the event is posted to the main thread.
	 */
	public static void handleResult(Http http, HttpResult result) {
		ArrayList<String> args = new ArrayList<String>();
		for (HttpResultKey key : HttpResultKey.values()) {
			switch (key) {
			case REQ_ID:
				args.add(String.valueOf(result.getRequestId()));
				break;
			case REQ_RESULT:
				args.add(String.valueOf(result.getStatus()));
				break;
			case RESPONSE_CODE:
				args.add(String.valueOf(result.getResponseCode()));
				break;
			case RESPONSE_VALUE:
				args.add(result.getResponseValue());
				break;
			case ERRMSG:
				args.add(result.getErrorMessage());
				break;
			}
		}
		Message msg = http.responseHandler.obtainMessage(COMPLETE_MESSAGE_ID, args);
		http.responseHandler.sendMessage(msg);
	}
}
