package com.solderio.home.api;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.WorkRemidList;
import com.solderio.home.bean.WorkRemind;
import com.solderio.home.tools.LogUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static request helpers that report each outcome through a Handler Message code. 4352 is sent
 * whenever the HTTP helper returns false from get or post.
 */
public class ApiClient {

	private static HttpClientUtil mHttpClient;

	/**
	 * Blocks the calling thread while the multipart post runs through DefaultHttpClient.execute,
	 * so on Android it must not be called from the main thread. The result comes back only as a
	 * message to handler.
	 */
	public static void addBabyAtNurseryRecord(final AppContext ac, int classId, ArrayList<String> selectresultpro,
			int proId, String tips, List<File> files, int isShare, List<Map<String, String>> audios, int parentShare,
			final CustomTableSaveBean menuItems, DigitalTagBean digitalTagBean, final Handler handler) {
		String BASE_URL = URLs.ADD_BABY_KG_HTTP;
		Charset CHARSET_UTF8 = Charset.forName("utf-8");
		final Message message = handler.obtainMessage();
		HttpPost post = new HttpPost(BASE_URL);
		try {
			MultipartEntity entity = new MultipartEntity();
			// Every file becomes its own part under the same field name "images". The list must
			// not be null, but it may be empty.
			for (int i = 0; i < files.size(); i++) {
				entity.addPart("images", new FileBody(files.get(i)));
			}
			for (int i = 0; selectresultpro != null && i < selectresultpro.size(); i++) {
				entity.addPart("selectresultpro", new StringBody(selectresultpro.get(i), CHARSET_UTF8));
			}

			// Each audio map adds its three parts together, always in the order name, playSecond,
			// audioPath.
			for (Map<String, String> audio : audios) {
				entity.addPart("name", new StringBody(audio.get("audioName"), CHARSET_UTF8));
				entity.addPart("playSecond", new StringBody(audio.get("audioLength"), CHARSET_UTF8));
				entity.addPart("audioPath", new StringBody(audio.get("audioPath"), CHARSET_UTF8));
			}
			// Rule: if there are explicit selections, or classId is 0 or less, the caller's
			// isShare is sent. Otherwise a single selectresultpro built from classId and 0 is sent
			// and isShare is forced to "1". When classId is 0 or less and nothing is selected, no
			// selectresultpro part is sent at all.
			if ((selectresultpro != null && selectresultpro.size() != 0) || classId <= 0) {
				entity.addPart("isShare", new StringBody(String.valueOf(isShare)));
			} else {
				// No selection given: share with the whole class
				entity.addPart("selectresultpro", new StringBody(classId + "ì" + 0 + "ì", CHARSET_UTF8));
				entity.addPart("isShare", new StringBody("1"));
			}
			entity.addPart("classId", new StringBody(String.valueOf(classId)));
			entity.addPart("proid", new StringBody(String.valueOf(proId)));
			// The tips text is HTML-escaped first and then URL-encoded as UTF-8. For example,
			// "a<b" becomes "a&lt;b" and then "a%26lt%3Bb".
			entity.addPart("tips", new StringBody(URLEncoder.encode(TextUtils.htmlEncode(tips), "UTF-8"), CHARSET_UTF8));

			entity.addPart("isShareParent", new StringBody(String.valueOf(parentShare)));
			entity.addPart("babyEvaluationid", new StringBody("" + menuItems.getBabyEvaluationid()));
			entity.addPart("record", new StringBody("" + menuItems.getRecord()));
			entity.addPart("evaluationRecordid", new StringBody("" + menuItems.getEvaluationRecordid()));

			entity.addPart("AccessToken", new StringBody(getToken(ac)));
			entity.addPart("DigitalTraceTagId", new StringBody("" + digitalTagBean.getNewId()));
			post.setEntity(entity);
			HttpClient client = new DefaultHttpClient();
			HttpResponse httpResponse = client.execute(post);

			// Logging only. The request has already been executed by this point, so nothing here
			// changes what was sent.
			if (selectresultpro != null && selectresultpro.size() > 0) {
				Debug.e("api/GrowthRecord/AddBabyKg", URLs.ADD_BABY_KG_HTTP + "   selectresultpro:"
						+ selectresultpro.get(0) + classId + "ì" + 0 + "ì" + "classId:" + String.valueOf(classId)
						+ "proid:" + String.valueOf(proId) + "tips:" + TextUtils.htmlEncode(tips) + "isShare:"
						+ String.valueOf(isShare) + "isShareParent:" + String.valueOf(parentShare));

			} else {
				Debug.e("api/GrowthRecord/AddBabyKg", URLs.ADD_BABY_KG_HTTP + "   selectresultpro:" + classId + "ì"
						+ 0 + "ì" + "classId:" + String.valueOf(classId) + "proid:" + String.valueOf(proId) + "tips:"
						+ TextUtils.htmlEncode(tips) + "isShare:" + String.valueOf(isShare) + "isShareParent:"
						+ String.valueOf(parentShare));
			}
			Debug.e("api/GrowthRecord/AddBabyKg", "babyEvaluationid:" + menuItems.getBabyEvaluationid() + "record:"
					+ menuItems.getRecord() + "evaluationRecordid:" + menuItems.getEvaluationRecordid());
			// The body is read only for HTTP 200. Every other HTTP status goes straight to
			// 269484033 without parsing.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity resEntity = httpResponse.getEntity();
				InputStream in = resEntity.getContent();

				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				byte[] data = new byte[1024];
				int len = 0;
				while ((len = in.read(data)) != -1) {
					outputStream.write(data, 0, len);
				}
				// Decodes with the platform default charset, which is UTF-8 on Android.
				String jsonString = new String(outputStream.toByteArray());
				JSONObject jsonObject = new JSONObject(jsonString);
				Log.e("GGGGGGGGGGGG", jsonObject.toString());
				// The server Message is set before the status is checked, so every parsed reply
				// carries it, including the failure case.
				message.obj = jsonObject.optString("Message");
				// Status 200 maps to 269484032 and Status 403 to 269553936. Any other Status, or
				// none, maps to 269484033.
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					message.what = 269484032;
					return;
				} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = jsonObject.optString("Message");
					return;
				} else {
					message.what = 269484033;
				}

			} else {
				message.what = 269484033;
			}

		} catch (Exception ex) {
			// Any exception in the try block ends here with the same code as a non-200 reply. This
			// includes I/O errors, a body that is not a JSON object, and a null files or audios
			// list.
			message.what = 269484033;
			ex.printStackTrace();
		} finally {
			// The finally block runs on every path, including the returns for Status 200 and 403
			// and any exception, so the handler always gets exactly one message from this method.
			handler.sendMessage(message);
		}
	}

	/**
	 * Likes a naughty circle entry.
	 *
	 * @param context
	 * @param id
	 * @param handler
	 */

	public static void NaughtyCircleClickLaud(final AppContext context, int id, final Handler handler) {
		// Each call replaces the shared static mHttpClient with a new one built from this context.
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(context));
		params.put("id", id);
		final Message message = handler.obtainMessage();
		// If post returns false, 4352 is sent straight away instead of a callback result.
		if (!mHttpClient.post(URLs.URL_NAUGHTY_CIRCLE_ADD_PRAISE, params, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				// Sends a new empty message rather than the prepared one, so obj is null on
				// failure.
				handler.sendEmptyMessage(269484289);
				super.onFailure(statusCode, headers, responseString, throwable);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				handler.sendEmptyMessage(269484289);
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				handler.sendEmptyMessage(269484289);
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}

			@Override
			public void onSuccess(int arg0, Header[] arg1, JSONObject jsonObject) {

				// obj always holds the server Message. Status 200 maps to 269484288, 403 to
				// 269553936, and anything else to 269484289.
				message.obj = jsonObject.optString("Message");
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					message.what = 269484288;
				} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
					message.what = 269553936;
				} else {
					message.what = 269484289;
				}
				handler.sendMessage(message);
				super.onSuccess(arg0, arg1, jsonObject);
			}
		})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * Loads one page of replies to a naughty circle entry.
	 *
	 * @param context
	 * @param id
	 * @param page
	 * @param handler
	 */

	public static void GetNaughtyReplyList(final AppContext context, int id, int page, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(context));
		params.put("page", page);
		params.put("Id", id);
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.URL_NAUGHTY_CIRCLE_DETAIL, params, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				message.what = 269549841;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				message.what = 269549841;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				message.what = 269549841;
				handler.sendMessage(message);
			}

			@Override
			public void onSuccess(int arg0, Header[] arg1, JSONObject jsonObject) {

				// Needs Status 200, a Data object and a non-empty Reply List. An empty page fails
				// this test and is reported with the same code as a network failure.
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200 && jsonObject.has("Data")
						&& jsonObject.optJSONObject("Data").optJSONObject("Reply").optJSONArray("List")
								.length() > 0) {
					JSONArray jsonArray = jsonObject.optJSONObject("Data").optJSONObject("Reply")
							.optJSONArray("List");
					NaughtyCircle naughtyCircle = new NaughtyCircle();
					List<Comment> replyList = new ArrayList<Comment>();
					JSONObject value;
					Comment comment;
					try {
						for (int i = 0; i < jsonArray.length(); i++) {
							value = jsonArray.getJSONObject(i);
							comment = new Comment(value.optString("ReplyTime"), value.optString("MessageContent"),
									value.optString("UserName"), value.optInt("Userid"),
									value.optInt("ReplyMessageId"));
							comment.setType(10);
							replyList.add(comment);
						}
						naughtyCircle.setReplyList(replyList);
						// The count is the size of this page only, not a total across pages.
						naughtyCircle.setCommentCount(replyList.size());
						message.obj = naughtyCircle;
						message.what = 269549840;
					} catch (JSONException e) {
						message.what = 269549841;
						e.printStackTrace();
					}
				} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = jsonObject.optString("Message");
				} else {
					message.what = 269549841;
				}

				handler.sendMessage(message);
			}
		})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * Loads the newest work reminders.
	 *
	 * @param ac
	 * @param handler
	 * @param responseHandler
	 */
	public static void getNewestWorkRemind(AppContext ac, Handler handler, JsonHttpResponseHandler responseHandler) {
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		Message message = handler.obtainMessage();
		// The outcome is delivered to responseHandler. The handler only hears back when get
		// returns false, and then with 4352.
		if (!mHttpClient.get(URLs.GET_NEWESTWORKREMIND, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/**
	 * Checks for an app update.
	 *
	 * @param ac
	 * @param handler
	 * @param responseHandler
	 */
	public static void getAppUpdate(AppContext ac, Handler handler, JsonHttpResponseHandler responseHandler) {
		mHttpClient = new HttpClientUtil(ac);
		Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.URL_APP_UPDATE, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/**
	 *
	 * @param ac
	 * @param pIndex
	 * @param keywords
	 * @param handler
	 */
	public static void getWorkRemidList(final AppContext ac, final int pIndex, String keywords, final Handler handler) {
		// The key depends only on the page index, so "WorkRemidList_3" is used for page 3 whatever
		// the keywords are.
		final String cacheKey = "WorkRemidList_" + pIndex;
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("pageIndex", pIndex);
		params.put("keywords", keywords);
		// Page size is fixed at 10 per request.
		params.put("pagesize", 10);
		params.put("AccessToken", getToken(ac));
		final Message message = handler.obtainMessage();

		if (!mHttpClient.get(URLs.URL_WORK_REMID_LIST, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] headers, JSONObject response_inner) {
				Debug.e("response", response_inner.toString());
				// Status 200 with Data produces the list. Status 201 sends 285217025 with no obj.
				// Status 403 sends 269553936 with the server Message. Anything else sends
				// 269484033 with the server Message.
				if (response_inner.has("Status") && response_inner.optInt("Status") == 200
						&& response_inner.has("Data")) {
					WorkRemidList list = new WorkRemidList();
					List<WorkRemind> remindList = new ArrayList<WorkRemind>();
					JSONArray jsonArray = (JSONArray) response_inner.optJSONArray("Data");
					JSONObject dataJSONO = null;
					list.setMessage(response_inner.optString("Message"));
					// Each entry is mapped field by field. Missing keys come back as 0 from optInt
					// and "" from optString.
					for (int i = 0; i < jsonArray.length(); i++) {
						dataJSONO = jsonArray.optJSONObject(i);
						WorkRemind remind = new WorkRemind();
						remind.setTitle(dataJSONO.optString("Title"));
						remind.setAuditStatus(dataJSONO.optInt("AuditStatus"));
						remind.setAuditorId(dataJSONO.optInt("AuditorId"));
						remind.setModuleId(dataJSONO.optInt("ModuleId"));
						remind.setRemindType(dataJSONO.optInt("RemindType"));
						remind.setUserId(dataJSONO.optInt("UserId"));
						remind.setTrueName(dataJSONO.optString("TrueName"));
						remind.setIsRead(dataJSONO.optInt("IsRead"));
						remind.setRemindInfo(dataJSONO.optString("RemindInfo"));
						remind.setCreateTime(dataJSONO.optString("CreateTime"));
						remind.setRemindId(dataJSONO.optInt("RemindId"));
						remind.setInfoId(dataJSONO.optInt("InfoId"));
						remind.setRoleId(dataJSONO.optInt("RoleId"));
						remind.setExtendId(dataJSONO.optString("ExtendId"));
						remindList.add(remind);
					}

					list.setCacheKey(cacheKey);
					list.setList(remindList);

					message.obj = list;
					message.what = 269484032;
				} else if (response_inner.has("Status") && response_inner.optInt("Status") == 201) {
					message.what = 285217025;
				} else if (response_inner.has("Status") && response_inner.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response_inner.optString("Message");
				} else {
					message.what = 269484033;
					message.obj = response_inner.optString("Message");
				}
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int arg0, Header[] headers, String msg, Throwable exceptionEnum) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int arg0, Header[] headers, Throwable exception, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int arg0, Header[] headers, Throwable exception, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}

		})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * @param ac
	 * @param remind
	 * @param handler
	 * @param responseHandler
	 */
	public static void getDocument(AppContext ac, WorkRemind remind, Handler handler,
			JsonHttpResponseHandler responseHandler) {

		Message message = handler.obtainMessage();
		// A null remind or an infoId of 0 or less sends 269484033 at once, and no request is made.
		if (remind == null || remind.getInfoId() <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		params.put("id", remind.getInfoId());
		params.put("documentReportId", 0);
		if (!mHttpClient.get(URLs.GET_DOCUMENTBYID, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	public static void getDocumentHasReportId(final AppContext ac, WorkRemind remind, int type, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		if (remind == null || remind.getInfoId() <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();

		// Type 9: the info id refers to a document report
		if (type == 9) {
			params.put("AccessToken", getToken(ac));
			params.put("id", 0);
			params.put("documentReportId", remind.getInfoId());
		} else {
			// Any type other than 9 sends infoId as id and 0 as documentReportId, the same as
			// getDocument.
			params.put("AccessToken", getToken(ac));
			params.put("id", remind.getInfoId());
			params.put("documentReportId", 0);
		}
		if (!mHttpClient.get(URLs.GET_DOCUMENTBYID, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * @param ac
	 * @param remind
	 * @param handler
	 * @param responseHandler
	 */
	public static void getDocument2(AppContext ac, WorkRemind remind, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		if (remind == null || remind.getInfoId() <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		params.put("id", remind.getInfoId());
		// Unlike getDocument, infoId is sent as both id and documentReportId.
		params.put("documentReportId", remind.getInfoId());
		if (!mHttpClient.get(URLs.GET_DOCUMENTBYID, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/**
	 * Only id is checked. documentReportId is passed through as given, including 0.
	 */
	public static void getDocument1(AppContext ac, int id, int documentReportId, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		if (id <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		params.put("id", id);
		params.put("documentReportId", documentReportId);
		if (!mHttpClient.get(URLs.GET_DOCUMENTBYID, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * @param ac
	 * @param remind
	 * @param handler
	 * @param responseHandler
	 */
	public static void getDocumentReply(AppContext ac, WorkRemind remind, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		if (remind == null || remind.getInfoId() <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		params.put("parentid ", remind.getInfoId());
		params.put("pageindex", 1);
		params.put("top", 10);
		if (!mHttpClient.get(URLs.GET_DOCUMENT_REPLY, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * IssueDocument
	 */
	public static void IsSueddocument(AppContext ac, int documentid, int documentReportid, List<String> peoplelist,
			List<String> groupNames, ArrayList<String> AllgroupNames, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		params.put("documentId", documentid);
		params.put("documentReportId", documentReportid);
		// Each entry is added under the same repeated key, one value per entry. Null or empty
		// lists add nothing.
		if (groupNames != null && groupNames.size() > 0) {
			for (int i = 0; i < groupNames.size(); i++) {
				params.add("consultgroup", groupNames.get(i));
			}
		}
		if (peoplelist != null && peoplelist.size() > 0) {
			for (int i = 0; i < peoplelist.size(); i++) {
				params.add("consultpeoples", peoplelist.get(i));
			}
		}
		if (AllgroupNames != null && AllgroupNames.size() > 0) {
			for (int i = 0; i < AllgroupNames.size(); i++) {
				params.add("AllGroupNames", AllgroupNames.get(i));
			}
		}

		if (!mHttpClient.post(URLs.ISSUEDDOCUMENT, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * AuditDocument
	 *
	 * @param ac
	 * @param remind
	 * @param handler
	 * @param responseHandler
	 */
	public static void auditDocument(AppContext ac, WorkRemind remind, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		if (remind == null || remind.getInfoId() <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();

		params.put("AccessToken", getToken(ac));
		// The guard checks infoId, but the id sent is getDocumentid.
		params.put("id", remind.getDocumentid());
		params.put("type", remind.getAuditStatus());
		params.put("auditRemarks", remind.getRemindInfo());
		params.put("predefinedTableData", "" + JsonUtil.javaBean2Json(remind.getmPreDefinedDataBean()));
		LogUtils.saveFile("predefinedTableData.txt", "" + JsonUtil.javaBean2Json(remind.getmPreDefinedDataBean()));
		// Audit status 1 also sends the consult groups and people, and both of those lists must be
		// non-null. AllGroupNames is optional. Status 3 sends uid instead. Any other status sends
		// only the base fields.
		if (remind.getAuditStatus() == 1) {
			List<String> consultGroupList = remind.getConsultGroupList();
			List<String> consultPeopleList = remind.getConsultPeopleList();
			for (int i = 0; i < consultGroupList.size(); i++) {
				params.add("consultgroup", consultGroupList.get(i));
			}
			for (int i = 0; i < consultPeopleList.size(); i++) {
				params.add("consultpeoples", consultPeopleList.get(i));
			}
			List<String> allGroupNames = remind.getAllGroupNames();
			if (allGroupNames != null) {
				for (int i = 0; i < allGroupNames.size(); i++) {
					params.add("AllGroupNames", allGroupNames.get(i));
					Debug.e("AllGroupNames", allGroupNames.get(i));
				}
			}
		} else if (remind.getAuditStatus() == 3) {
			params.put("uid", remind.uid);
		}
		if (!mHttpClient.post(URLs.AUDIT_DOCUMENT, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * GetNextAuditor
	 *
	 * @param ac
	 * @param remind
	 * @param handler
	 * @param responseHandler
	 */
	public static void GetNextAuditor(AppContext ac, WorkRemind remind, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		if (remind == null || remind.getInfoId() <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();

		params.put("AccessToken", getToken(ac));
		// Only the token and PredefinedTableUsed are sent. infoId is checked above but is not part
		// of the request.
		params.put("predefinedTableUsed", remind.PredefinedTableUsed);
		if (!mHttpClient.get(URLs.GET_DOCUMENTGETNEXTAUDITOR, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * GetAssetOperator
	 *
	 * @param ac
	 * @param handler
	 * @param responseHandler
	 */
	public static void GetAssetOperator(AppContext ac, Handler handler, JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();

		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();

		params.put("AccessToken", getToken(ac));

		if (!mHttpClient.get(URLs.GETASSETOPERATOR, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * @param ac
	 * @param remind
	 * @param handler
	 * @param responseHandler
	 */
	public static void getDocumentCheckPersons(AppContext ac, WorkRemind remind, Handler handler,
			JsonHttpResponseHandler responseHandler) {
		Message message = handler.obtainMessage();
		if (remind == null || remind.getInfoId() <= 0) {
			message.what = 269484033;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(ac));
		// The guard checks infoId, while the id sent is getDocumentid.
		params.put("id", remind.getDocumentid());
		if (!mHttpClient.get(URLs.GET_DOCUMENTCHECKPERSONS, params, responseHandler)) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

}
