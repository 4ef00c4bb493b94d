/*
 * Builds parameter maps and endpoint URLs for the user-habits API, and sends HTTP requests whose
 * outcome reaches an Android Handler as a Message. Each parameter builder stores a new HashMap in
 * the shared static params field and returns it, usually with the token from getToken, in the
 * Map<String, String> shape the request methods take. Three request methods use the OkHttp client
 * from OkHttpClientManager (query-string GET, multipart POST, JSON POST) and two use
 * HttpClientUtil. All five append headParamsMap to the URL as a query string. Each maps the
 * reply's Status field to a Message what code and sends the message to the given handler, so
 * callers read results in that handler.
 */
package com.solderio.home.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.OkHttpClientManager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * APP请求
 * 
 */
public class RequestJsonKing {

	private JSONObject paramsJson;
	/** 头部 **/
	public static final String Heard = "<style>img{max-width:100%;}</style>";
	/**
	 * Heard2 opens an HTML document with a viewport meta tag and styles that cap image and body
	 * width. End closes the body and html tags that Heard2 opens, so page content is meant to sit
	 * between the two strings.
	 */
	public static final String Heard2 = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes\" /><style>img{max-width:100% !important;height:auto !important;}</style><style>body{max-width:100% !important;}</style></head><body>";
	/** 头部 **/
	public static final String HeardImageAndVideo = "<style>img{max-width:100%;}video{max-width: 100%}</style>";
	/** 图片宽度自适应脚本 **/
	public static final String Js = "<script type=\"text/javascript\">\n"
			+ "var tables = document.getElementsByTagName('img'); "
			+ "for(var i = 0; i<tables.length; i++)" + "{ "
			+ "tables[i].style.width = '100%';  "
			+ "tables[i].style.height = 'auto'; " + "}</script>";

	public static final String End = "</body></html>";

	/**
	 * Shared by every call to getDataJSONObject; it holds the Data parsed by the most recent call.
	 */
	private static JSONObject dataResponse;
	/**
	 * Shared target of every parameter builder. Each call points it at a brand-new map, so a map
	 * returned earlier is not changed by a later call. This field only ever refers to the latest
	 * one.
	 */
	private static HashMap<String, String> params;

	/**
	 * Replaced by a new HttpClientUtil on every GetBuild or PostBuild call. It is built from the
	 * given context, or from AppContext.appContext when that is null.
	 */
	private static HttpClientUtil mHttpClient;

	
	/**
	 * Base address for every endpoint string below. USERHABITS appends the controller path, and
	 * each habit constant appends an action name to USERHABITS.
	 */
	public static final String HOST = URLs.HOST;
	/** 缓存文件名称 **/
	public static String HOSTFILESP = "hostFile";

	
	
	/******************* 用户习惯/Api/UserHabits ***************/
	public static String USERHABITS = HOST + "Api/UserHabits/";
	/**宝贝坚持记录*/
	public static String GETMYHABITSSIGNRECORDS = USERHABITS + "GetMyHabitsSignRecords";
	/**签到*/
	public static String SIGNIN = USERHABITS + "SignIn";
	/**当前选中成员是否第一次自己进入习惯坚持*/
	public static String IFFIRSTIN = USERHABITS + "IfFirstIn";
	/**设置宝贝出生日期*/
	public static String SETBIRTHDAY = USERHABITS + "SetBirthDay";
	/**获得宝贝坚持天数_登录或不登录*/
	public static String GETINSISTDAYSCOUNT = USERHABITS + "GetInsistDaysCount";
	/**获得我的月签到记录_登录或不登录*/
	public static String GETMYHABITSSIGNLOG = USERHABITS + "GetMyHabitsSignLog";
	/**获得我的习惯的详细资料_登录或不登录*/
	public static String GETMYHABITDETAIL = USERHABITS + "GetMyHabitDetail";
	/** 我的某天所签习惯列表_登录 **/
	public static String GETMYSIGNEDHABITSBYDAY = USERHABITS + "GetMySignedHabitsByDay";
	/** 获取我添加的习惯列表_登录 **/
	public static String GETMYHABITS = USERHABITS + "GetMyHabits";
	/**删除习惯_登录*/
	public static String REMOVEMYHABITS = USERHABITS + "RemoveMyHabits";
	/**添加习惯_登录*/
	public static String ADDMYHABITS = USERHABITS + "AddMyHabits";
	/**获取所有习惯列表_不登录*/
	public static String GETALLHABITS = USERHABITS + "GetAllHabits";
	/*************************************************************/
	/**分享链接*/
	public static String ShareUrl = URLs.route(URLs.isTest?"http://activitytest.sample-app.example/Assembly/Sign?accesstoken=":
		"http://activity.sample-app.example/Assembly/Sign?accesstoken=");

	/**
	 * Reads the stored value under the property key "token". Every builder that sends AccessToken
	 * or AuthToken puts this same value in the map.
	 */
	public static String getToken(AppContext ac) {
		return ac.getProperty("token");
	}

	/**
	 * 设置AccessToken获取用户token专用
	 * 
	 * */
	public static HashMap<String, String> setAccessTokenParams() {
		// Carries the same token value as setAuthTokenParams, but under the key AccessToken
		// instead of AuthToken.
		params = new HashMap<String, String>();
		params.put("AccessToken", getToken(AppContext.appContext));
		return params;
	}

	/**
	 * 设置AuthToken专用
	 * 
	 * */
	public static HashMap<String, String> setAuthTokenParams() {
		params = new HashMap<String, String>();
		params.put("AuthToken", getToken(AppContext.appContext));
		return params;
	}

	/**
	 * description:是否授权采集资料
	 * 
	 * @param setValue
	 *            是否采集
	 */
	public static HashMap<String, String> setSetUserIsAuthorizeCollectParams(
			int setValue) {
		params = new HashMap<String, String>();
		// The int is sent as its decimal string, so 1 becomes "1".
		params.put("setValue", setValue + "");
		return params;
	}

	/******************* 用户习惯/Api/UserHabits ***************/
	/**
	 * 设置宝贝出生日期_登录
	 * 
	 * @param birthday
	 */
	public static HashMap<String, String> setBirthDayParams(String birthday) {
		params = new HashMap<String, String>();
		params.put("birthday", birthday);
		params.put("AccessToken", getToken(AppContext.appContext));
		return params;
	}

	/**
	 * 获得我的月签到记录_登录
	 * 
	 * @param theDay
	 */
	public static HashMap<String, String> GetMyHabitsSignLogParams(String theDay) {
		params = new HashMap<String, String>();
		params.put("theDay", theDay);
		params.put("AccessToken", getToken(AppContext.appContext));
		return params;
	}

	/**
	 * 获得宝贝坚持习惯记录_登录
	 * 
	 * @param pageIndex
	 *            页码
	 * @param pageSize
	 *            每页数量
	 */
	public static HashMap<String, String> GetMyHabitsSignRecordsParams(
			String pageIndex, String pageSize) {
		// Page values are stored as the given strings; nothing here checks that they are numbers.
		params = new HashMap<String, String>();
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		params.put("AccessToken", getToken(AppContext.appContext));
		return params;
	}

	/**
	 * 我的某天所签习惯列表_登录
	 * 
	 * @param theDay
	 *            签到的日期
	 */
	public static HashMap<String, String> GetMySignedHabitsByDayParams(
			String theDay) {
		params = new HashMap<String, String>();
		params.put("theDay", theDay);
		params.put("AccessToken", getToken(AppContext.appContext));
		return params;
	}

	/**
	 * 获得我的习惯的详细资料_登录
	 * 
	 * @param customId
	 */
	public static HashMap<String, String> GetMyHabitDetailParams(String customId) {
		params = new HashMap<String, String>();
		params.put("customId", customId);
		params.put("AccessToken", getToken(AppContext.appContext));
		return params;
	}

	/**
	 * 删除习惯_登录
	 * 
	 * @param customId
	 */
	public static HashMap<String, String> RemoveMyHabitsParams(String customId) {
		// A HashMap does not keep insertion order, so putting AccessToken first does not decide
		// the order in which the request methods write the fields.
		params = new HashMap<String, String>();
		params.put("AccessToken", getToken(AppContext.appContext));
		params.put("customId", customId);
		return params;
	}

	/**
	 * 签到_登录
	 * 
	 * @param customId
	 */
	public static HashMap<String, String> SignInParams(String customId) {
		params = new HashMap<String, String>();
		params.put("AccessToken", getToken(AppContext.appContext));
		params.put("customId", customId);
		return params;
	}

	/**
	 * 获取习惯详情_登录
	 * 
	 * @param customId
	 * @param habitId
	 */
	public static HashMap<String, String> habitDetailParams(String customId,
			String habitId) {
		params = new HashMap<String, String>();
		params.put("AccessToken", getToken(AppContext.appContext));
		params.put("customId", customId);
		params.put("habitId", habitId);
		return params;
	}

	/**
	 * 添加习惯_登录
	 * 
	 * @param habitId
	 * @param habitTime
	 */
	public static HashMap<String, String> AddMyHabitsParams(String habitId,
			String habitTime) {
		params = new HashMap<String, String>();
		params.put("habitId", habitId);
		params.put("habitTime", habitTime);
		params.put("AccessToken", getToken(AppContext.appContext));
		return params;
	}

	/**
	 * 将Data取出，转换为JSONObject
	 * 
	 * */
	public static JSONObject getDataJSONObject(String responseBody) {
		String dataResponseString;
		try {
			// The whole body must parse as a JSON object. Data is then read as text with
			// optString, which turns a nested object into its JSON text, and that text is parsed a
			// second time.
			JSONObject jsonObject = new JSONObject(responseBody);
			dataResponseString = jsonObject.optString("Data");
			// A Data value that is an array or plain text fails this second parse and takes the
			// catch path.
			dataResponse = new JSONObject(dataResponseString);
		} catch (JSONException e) {
			e.printStackTrace();
			dataResponse = null;
		}
		// On a parse failure this returns null.
		return dataResponse;
	}

	/**
	 * Percent-encodes a query value as UTF-8, so "a b&c" becomes "a+b%26c", and null is encoded as
	 * an empty value. The JVM always supports UTF-8, so the catch that returns the raw value is
	 * not expected to run.
	 */
	private static String encodeQueryValue(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * Sends an asynchronous GET to path with both maps in the query string. The handler must be
	 * non-null, because obtainMessage is called on it before anything is sent. The reply is then
	 * sent to it as a Message from OkHttp's callback thread.
	 */
	public static void okHttpGetBuild(final Context context,
			final String path, final Handler handler,
			Map<String, String> headParamsMap, Map<String, String> paramsMap) {
		Debug.i("okPost", path);
		Context mContext = null;
		if (context == null) {
			mContext = AppContext.appContext;
		} else {
			mContext = context;
		}
		// One Message is obtained up front and filled in by whichever callback OkHttp runs;
		// exactly one of the two callbacks sends it.
		final Message message = handler.obtainMessage();
		MediaType mediaType = MediaType.parse("application/json");
		JSONObject json = new JSONObject();

		StringBuilder params = new StringBuilder();
		// The query string is built from the header map as given, with no URL encoding. For {a=1,
		// b=2} it is "?a=1&b=2&" in HashMap order, with a trailing ampersand. An empty map gives
		// "?", and null gives nothing; the parameter map's entries are then appended URL-encoded.
		if (headParamsMap != null) {
			params.append("?");
			for (String key : headParamsMap.keySet()) {
				params.append(key);
				params.append("=");
				params.append(headParamsMap.get(key));
				params.append("&");

			}
		} else {
			params = new StringBuilder();
		}
		params.append("");
		if (paramsMap != null) {
			for (String key : paramsMap.keySet()) {
				try {
					json.put(key, paramsMap.get(key));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The "?" is added only when nothing was written yet. With a null header map and
				// paramsMap {id="a b"}, the query becomes "?id=a+b&".
				params.append(params.length() == 0 ? "?" : "");
				params.append(key);
				params.append("=");
				params.append(encodeQueryValue(paramsMap.get(key)));
				params.append("&");
			}
		}
		Debug.i("okPost", path + params);
		Request.Builder builder = new Request.Builder();
		// path should carry no query string of its own, since the built string starts with "?"
		// whenever it is non-empty.
		builder.url(path + params);
		builder.get();
		Request request = builder.build();

		// enqueue returns at once and the request runs on OkHttp's dispatcher threads, so this
		// method returns before any message is sent.
		Call call = OkHttpClientManager.getInstance().getOkHttpClient()
				.newCall(request);
		call.enqueue(new Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				try {
					// The body is read in full and kept in obj. A reply with Status 200 therefore
					// delivers the raw body, while 403, 400 and any other status replace obj with
					// the Message field.
					String responseBody = response.body().string();
					message.obj = responseBody;
					Debug.e(path, responseBody);
					JSONObject jsonObject = new JSONObject(responseBody);
					// Status is read from the JSON body, not the HTTP status line. A body
					// {"Status":403,"Message":"x"} sends what 269553936 with obj "x" even under
					// HTTP 200, and a body without Status takes the last branch.
					if (jsonObject.has("Status")
							&& jsonObject.optInt("Status") == 200) {
						message.what = 269484032;

					} else if (jsonObject.has("Status")
							&& jsonObject.optInt("Status") == 403) {// 鉴权失败
						message.what = 269553936;
						message.obj = jsonObject.optString("Message");

					} else if (jsonObject.has("Status")
							&& jsonObject.optInt("Status") == 400) {// 请求参数错误
						message.what = 5242882;
						message.obj = jsonObject.optString("Message");

					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}

				} catch (JSONException e) {
					// A body that is not a JSON object keeps obj as the raw text and sends what
					// 269484033.
					message.what = 269484033;
					e.printStackTrace();
				} finally {
					// finally ensures that every status branch and the parse-failure path deliver
					// the message to the handler.
					handler.sendMessage(message);
				}

			}

			@Override
			public void onFailure(Request request, IOException e) {
				// On a transport failure obj stays unset; only what 269484033 tells the handler
				// what happened.
				message.what = 269484033;
				handler.sendMessage(message);

			}
		});
	}

	/**
	 * Sends an asynchronous multipart form POST. paramsMap entries become form fields,
	 * headParamsMap goes into the query string unencoded, and Status is mapped to what codes as in
	 * okHttpGetBuild.
	 */
	public static void okHttpPostBuild(final Context context,
			final String path, final Handler handler,
			Map<String, String> headParamsMap, Map<String, String> paramsMap) {
		Debug.i("okPost", path);
		Context mContext = null;
		if (context == null) {
			mContext = AppContext.appContext;
		} else {
			mContext = context;
		}
		MultipartBuilder mMultipartBuilder = new MultipartBuilder()
				.type(MultipartBuilder.FORM);
		final Message message = handler.obtainMessage();

		StringBuilder params = new StringBuilder();
		if (headParamsMap != null) {
			params.append("?");
			for (String key : headParamsMap.keySet()) {
				params.append(key);
				params.append("=");
				params.append(headParamsMap.get(key));
				params.append("&");

			}
		} else {
			params = new StringBuilder();
		}
		params.append("");
		if (paramsMap != null) {
			for (String key : paramsMap.keySet()) {
				mMultipartBuilder.addFormDataPart(key, paramsMap.get(key));
			}
		} else {// 无参数时带上AccessToken
			// A null paramsMap sends a single AccessToken field, taken from ApiClient.getToken.
			mMultipartBuilder.addFormDataPart("AccessToken",
					ApiClient.getToken(AppContext.appContext));
		}
		// An empty but non-null paramsMap adds no parts, and OkHttp's MultipartBuilder.build
		// throws IllegalStateException for a body with no parts.
		RequestBody body = mMultipartBuilder.build();

		Request.Builder builder = new Request.Builder();
		builder.url(path + params);
		builder.post(body);
		Request request = builder.build();

		Call call = OkHttpClientManager.getInstance().getOkHttpClient()
				.newCall(request);
		call.enqueue(new Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String responseBody = response.body().string();
					message.obj = responseBody;
					Debug.e(path, responseBody);
					JSONObject jsonObject = new JSONObject(responseBody);
					if (jsonObject.has("Status")
							&& jsonObject.optInt("Status") == 200) {
						message.what = 269484032;

					} else if (jsonObject.has("Status")
							&& jsonObject.optInt("Status") == 403) {// 鉴权失败
						message.what = 269553936;
						message.obj = jsonObject.optString("Message");

					} else if (jsonObject.has("Status")
							&& jsonObject.optInt("Status") == 400) {// 请求参数错误
						message.what = 5242882;
						message.obj = jsonObject.optString("Message");

					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}

				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				} finally {
					handler.sendMessage(message);
				}

			}

			@Override
			public void onFailure(Request request, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
				Debug.e(path, "onFailure" + e.getMessage());

			}
		});
	}

	/**
	 * Sends an asynchronous POST whose body is paramsMap serialized as one flat JSON object of
	 * string values, with headParamsMap in the query string. Its Status mapping differs from
	 * okHttpPostBuild for 403 and 400.
	 */
	public static void okHttpPostJsonBuild(final Context context,
			final String path, final Handler handler,
			Map<String, String> headParamsMap, Map<String, String> paramsMap) {
		Debug.i("okPost", path);
		Context mContext = null;
		if (context == null) {
			mContext = AppContext.appContext;
		} else {
			mContext = context;
		}
		final Message message = handler.obtainMessage();
		MediaType mediaType = MediaType.parse("application/json");
		JSONObject json = new JSONObject();

		StringBuilder params = new StringBuilder();
		if (headParamsMap != null) {
			params.append("?");
			for (String key : headParamsMap.keySet()) {
				params.append(key);
				params.append("=");
				params.append(headParamsMap.get(key));
				params.append("&");

			}
		} else {
			params = new StringBuilder();
		}
		params.append("");
		if (paramsMap != null) {
			for (String key : paramsMap.keySet()) {
				try {
					// org.json's put with a null value removes the key, so a null entry leaves
					// that key out of the body.
					json.put(key, paramsMap.get(key));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// A null or empty paramsMap gives the body "{}", sent with content type application/json.
		RequestBody body = RequestBody.create(mediaType, json.toString());
		Request.Builder builder = new Request.Builder();
		builder.url(path + params);
		builder.post(body);
		Request request = builder.build();

		Call call = OkHttpClientManager.getInstance().getOkHttpClient()
				.newCall(request);
		call.enqueue(new Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String responseBody = response.body().string();
					message.obj = responseBody;
					Debug.e(path, responseBody);
					JSONObject jsonObject = new JSONObject(responseBody);
					if (jsonObject.has("Status")
							&& jsonObject.optInt("Status") == 200) {
						message.what = 269484032;

					} else if (jsonObject.has("Status")
							&& jsonObject.optInt("Status") == 403) {// 鉴权失败
						// Unlike the other OkHttp methods, 403 and 400 keep the raw body in obj
						// here, and 400 maps to 285212673 instead of 5242882.
						message.what = 269553936;

					} else if (jsonObject.has("Status")
							&& jsonObject.optInt("Status") == 400) {// 请求参数错误
						message.what = 285212673;

					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}

				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				} finally {
					handler.sendMessage(message);
				}

			}

			@Override
			public void onFailure(Request request, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
				Debug.e(path, "onFailure" + e.getMessage());

			}
		});
	}

	/**
	 * Sends a GET through HttpClientUtil.get, passing the URL with the header query string and
	 * paramsMap as RequestParams. The reply is mapped to what codes in JsonHttpResponseHandler
	 * callbacks, and a false return from get is reported at once with what 4352.
	 */
	public static void GetBuild(final Context mContext, final String url,
			final Handler handler, Map<String, String> headParamsMap,
			Map<String, String> paramsMap) {
		Debug.i("okGet", url);
		Context cnt = null;
		if (mContext == null) {
			cnt = AppContext.appContext;
		} else {
			cnt = mContext;
		}
		mHttpClient = new HttpClientUtil(cnt);
		final Message message = handler.obtainMessage();
		RequestParams params = new RequestParams();

		StringBuilder sb = new StringBuilder();
		if (headParamsMap != null) {
			sb.append("?");
			for (String key : headParamsMap.keySet()) {
				sb.append(key);
				sb.append("=");
				sb.append(headParamsMap.get(key));
				sb.append("&");

			}
		} else {
			sb = new StringBuilder();
		}
		sb.append("");
		if (paramsMap != null) {
			for (String key : paramsMap.keySet()) {
				params.add(key, paramsMap.get(key));
			}
		}

		// When get returns false, the obtained message is sent straight away with what 4352 and
		// obj unset.
		boolean isSuccessWithoutNet = mHttpClient.get(url + sb, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						// The failure callbacks send a separate empty message with what 269484033
						// rather than the obtained one, so obj is null in every failure case.
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						message.obj = response.toString();
						// Status 200 without a Data key falls through to the last branch:
						// {"Status":200} sends what 269484033 with obj holding the whole response
						// text.
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							// "Data" is expected to be a JSON array here; on success obj is replaced
							// by the Data text alone, not the whole response.
							JSONArray data = response.optJSONArray("Data");
							message.what = 269484032;
							// When Data is not an array, optString supplies its text form; for an
							// object that is its JSON text.
							message.obj = data != null ? data.toString() : response.optString("Data");
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {// 鉴权失败
							message.what = 269553936;
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {// 请求参数错误
							// 400 maps to 285212673 here, as in okHttpPostJsonBuild. For 403 and
							// 400, obj keeps the full response text.
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

				});

		if (!isSuccessWithoutNet) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * Works like GetBuild but calls HttpClientUtil.post. paramsMap still travels as RequestParams,
	 * and the Status mapping and the 4352 path are the same as in GetBuild.
	 */
	public static void PostBuild(final Context mContext, final String url,
			final Handler handler, Map<String, String> headParamsMap,
			Map<String, String> paramsMap) {
		Debug.i("okPost", url);
		Context cnt = null;
		if (mContext == null) {
			cnt = AppContext.appContext;
		} else {
			cnt = mContext;
		}
		mHttpClient = new HttpClientUtil(cnt);
		final Message message = handler.obtainMessage();
		RequestParams params = new RequestParams();

		StringBuilder sb = new StringBuilder();
		if (headParamsMap != null) {
			sb.append("?");
			for (String key : headParamsMap.keySet()) {
				sb.append(key);
				sb.append("=");
				sb.append(headParamsMap.get(key));
				sb.append("&");

			}
		} else {
			sb = new StringBuilder();
		}
		sb.append("");
		if (paramsMap != null) {
			for (String key : paramsMap.keySet()) {
				params.add(key, paramsMap.get(key));
			}
		}

		boolean isSuccessWithoutNet = mHttpClient.post(url + sb, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// obj starts as the full response text and is replaced only in the branch
						// for Status 200 with Data present.
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONArray data = response.optJSONArray("Data");
							message.what = 269484032;
							message.obj = data != null ? data.toString() : response.optString("Data");
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {// 鉴权失败
							message.what = 269553936;
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {// 请求参数错误
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				});

		// A false return from post is reported here with what 4352, reusing the message that
		// onSuccess would otherwise fill.
		if (!isSuccessWithoutNet) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

}
