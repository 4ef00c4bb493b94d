package com.solderio.home.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.DraftAddBabyAtNursery;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.LogUtils;
import com.solderio.home.tools.OkHttpClientManager;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static request helpers that report each result to the given Handler as a Message. The GET/POST
 * helpers go through the shared static mHttpClient; the multipart posts build their own clients.
 */
public class ApiClient {

	// httpclient
	private static HttpClientUtil mHttpClient;

	/**
	 * 判断是否在活动限制时间内登录方法接口
	 */
	public static void ifActivityTime4Login(final Context context,
			final Handler handler) {
		// Rebuilt with the caller's context on every call, replacing whatever instance the
		// previous request left in the shared static field.
		mHttpClient = new HttpClientUtil(context);
		// Obtained once and shared by onSuccess and the isLoad path. The failure callbacks send
		// their own empty messages, so obj is null there.
		final Message message = handler.obtainMessage();
		RequestParams params = new RequestParams();
		// No AccessToken here, unlike ifActivityTime; only appType goes with the request.
		params.add("appType", "1");
		boolean isLoad = mHttpClient.get(URLs.IfActivityTime4Login, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// 失败时或者statusCode!=200时回调此方法
						handler.sendEmptyMessage(16386);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(16386);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(16386);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// The raw response text is set first, so the 403, 400 and fallback
						// branches pass the whole JSON to the handler. Only success narrows obj to
						// Data.
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							// Data must be a JSON object; optJSONObject returns null for any other
							// type.
							JSONObject jsonObject = response.optJSONObject("Data");
							message.what = 16385;
							message.obj = jsonObject.toString();
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {
							message.what = 285212673;// 不在活动期间
						} else {
							// Also reached for Status 200 without Data, and for a missing Status.
							// A non-numeric Status reads as 0 through optInt.
							message.what = 16386;
						}
						handler.sendMessage(message);
					}

				});
		// When get returns false, 4352 is sent at once on the calling thread with obj still null.
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/**
	 * 判断是否在活动限制时间内方法接口
	 */
	public static void ifActivityTime(final Context context,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		final Message message = handler.obtainMessage();
		RequestParams params = new RequestParams();
		// The token comes from AppContext.appContext, not from the context argument, which only
		// builds the client.
		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("appType", "1");
		boolean isLoad = mHttpClient.get(URLs.IfActivityTime, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// 失败时或者statusCode!=200时回调此方法
						handler.sendEmptyMessage(16386);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(16386);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(16386);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						Debug.e("ccccccccccccccccccifActivityTime",
								response.toString());
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject jsonObject = response.optJSONObject("Data");
							message.what = 16385;
							message.obj = jsonObject.toString();
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {
							message.what = 285212673;// 不在活动期间
						} else {
							message.what = 16386;
						}
						handler.sendMessage(message);
					}

				});
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/**
	 * 获取自定义按钮
	 */
	public static void getDiyButton(final Context context,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		final Message message = handler.obtainMessage();
		boolean isLoad = mHttpClient.get(URLs.GetDiyButton, params,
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
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject jsonObject = response.optJSONObject("Data");
							message.what = 269484032;
							message.obj = jsonObject.toString();
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}

						handler.sendMessage(message);
					}
				});
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * 获取宝宝信息和孕胚信息 方法接口
	 * 
	 * @param context
	 *            当前acitivity
	 * @param handler
	 *            接收结果的handler
	 */
	public static void getInfo(final Context context, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		final Message message = handler.obtainMessage();
		RequestParams params = new RequestParams();
		// 携带参数
		params.add("AccessToken", getToken(AppContext.appContext));
		boolean isLoad = mHttpClient.get(URLs.GetInfo, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// 失败时或者statusCode!=200时回调此方法
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						Debug.e("ccccccccccgetInfo", response.toString());
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject jsonObject = response.optJSONObject("Data");
							message.what = 269484032;
							message.obj = jsonObject.toString();
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				});
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/*
	 * 基础信息读取接口 ReadFlag: 为存到本地后拼接的Key,通过此key判断是否显示签到小圆点
	 * 是否显示签到小圆点
	 */
	public static void isShowSign(final Context context, String readFlag,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		final Message message = handler.obtainMessage();
		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("readFlag", readFlag);

		boolean isLoad = mHttpClient.get(URLs.IsShowSign, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// 失败时或者statusCode!=200时回调此方法
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						Debug.e("ccccccccccccccccisShowSign", response.toString());
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							message.what = 269484032;
							// optBoolean falls back to false when Data is neither a boolean nor a
							// "true"/"false" string. obj is a Boolean here, not a String.
							message.obj = response.optBoolean("Data", false);
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				});
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * 顽童圈发帖
	 */
	public static void shareToNaughtyCircle(AppContext context,
			String babyQuotations, int parentId, int weather, boolean isSync,
			int shareType, List<Integer> tagId, List<File> images,
			File fromImg, String fromType, String jumpUrl,
			String fromContent, Handler handler) {
		// Builds a multipart post and runs it synchronously on the calling thread, which blocks
		// until the whole body is read.
		String url = URLs.ShareToBaby;
		Charset ch = Charset.forName("utf-8");
		Message msg = handler.obtainMessage();
		HttpPost hp = new HttpPost(url);
		try {
			MultipartEntity entity = new MultipartEntity();

			// Each file becomes its own repeated "images" part, in list order; an empty list sends
			// none.
			for (int i = 0; i < images.size(); i++) {
				FileBody fb = new FileBody(images.get(i));
				entity.addPart("images", fb);
			}

			// One "tagid" part per id, in list order; an empty list sends none.
			for (int i = 0; i < tagId.size(); i++) {
				entity.addPart("tagid", new StringBody((tagId.get(i))
						.toString()));
			}
			entity.addPart("Parent", new StringBody(String.valueOf(parentId)));
			entity.addPart("weather", new StringBody(String.valueOf(weather)));
			entity.addPart("sharetype",
					new StringBody(String.valueOf(shareType)));
			// Free-text fields pass the UTF-8 charset. The numeric fields and the token use the
			// single-argument StringBody, which encodes as US-ASCII.
			entity.addPart("BabyQuotations", new StringBody(babyQuotations, ch));
			entity.addPart("AccessToken", new StringBody(getToken(context)));
			FileBody fromImgFB = new FileBody(fromImg);
			entity.addPart("fromImg", fromImgFB);
			entity.addPart("fromType", new StringBody(fromType, ch));
			entity.addPart("jumpUrl", new StringBody(jumpUrl, ch));
			entity.addPart("fromContent", new StringBody(fromContent, ch));

			hp.setEntity(entity);

			org.apache.http.client.HttpClient client = new DefaultHttpClient();
			HttpResponse hr = client.execute(hp);
			// Any other HTTP status skips reading the body and sends 269484033 with obj left null.
			if (hr.getStatusLine().getStatusCode() == 200) {
				HttpEntity resEntity = hr.getEntity();
				InputStream is = resEntity.getContent();
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] b = new byte[1024];
				int hasRead = 0;
				while ((hasRead = is.read(b)) != -1) {
					bos.write(b, 0, hasRead);
				}

				// Decodes with the platform default charset, which on Android is UTF-8.
				JSONObject json = new JSONObject(new String(bos.toByteArray()));
				// Set before branching, so every outcome after an HTTP 200 carries the server's
				// Message text.
				msg.obj = json.optString("Message");
				if (json.has("Status") && json.optInt("Status") == 200) {
					msg.what = 269484032;
				} else if (json.has("Status") && json.optInt("Status") == 403) {
					msg.what = 269553936;// key不正确
					msg.obj = json.optString("Message");
				} else {
					msg.what = 269484033;
				}

			} else {
				msg.what = 269484033;
			}
		} catch (Exception ex) {
			// Catches everything thrown in the try, including a NullPointerException from a null
			// list or a null tag id.
			msg.what = 269484033;
			ex.printStackTrace();
		} finally {
			// Runs on every path, so exactly one message reaches the handler.
			handler.sendMessage(msg);
		}
	}

	/*
	 * 判断今日是否可领取幸运值 IfObtainFreeCrystal
	 */

	public static void ifObtainFreeCrystal(final Context context,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		final Message message = handler.obtainMessage();
		boolean isLoad = mHttpClient.get(URLs.IfObtainFreeCrystal, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// 失败时或者statusCode!=200时回调此方法
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							message.what = 269484032;
							// The default is true here, so a non-boolean Data reads as true,
							// unlike isShowSign.
							message.obj = response.optBoolean("Data", true);
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {
							message.what = 285212673;// 参数不对
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				});
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/*
	 * 免费领取水晶接口 FreeObtainCrystal
	 */
	public static void freeObtainCrystal(final Context context,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		final Message message = handler.obtainMessage();
		boolean isLoad = mHttpClient.post(URLs.FreeObtainCrystal, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// 失败时或者statusCode!=200时回调此方法
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						message.obj = response.toString();
						// Success requires Message, not Data, and obj becomes that Message text.
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Message")) {
							message.what = 269484032;
							message.obj = response.optString("Message", "");
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {
							message.obj = response.optString("Message", "");
							// Status 400 and every other outcome, including 200 without Message,
							// send 4253 with the server Message, or "" if it is absent.
							message.what = 4253;
						} else {
							message.obj = response.optString("Message", "");
							message.what = 4253;
						}
						handler.sendMessage(message);
					}
				});
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/*
	 * 累计日志 GetUserCrystalRecordList
	 */
	public static void getUserCrystalRecordList(final Context context,
			String userId, String centerKey, int pageIndex, int pageSize,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		// Sends userId and centerKey instead of an AccessToken. pageIndex and pageSize go as
		// decimal strings, e.g. 2 becomes "2".
		params.add("userId", userId);
		params.add("centerKey", centerKey);
		params.add("pageIndex", "" + pageIndex);
		params.add("pageSize", "" + pageSize);
		final Message message = handler.obtainMessage();
		boolean isLoad = mHttpClient.get(URLs.GetUserCrystalRecordList, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// 失败时或者statusCode!=200时回调此方法
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Message")) {
							// Gated on Message but returns Data. optString gives a JSON object's
							// text, e.g. {"a":1} as the string {"a":1}, and "" when Data is
							// absent.
							message.what = 269484032;
							message.obj = response.optString("Data", "");
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;// key不正确
						} else {
							message.obj = response.optString("Message", "");
							message.what = 4253;
						}
						handler.sendMessage(message);
					}
				});
		if (!isLoad) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	/**
	 * 后台保存草稿接口
	 */
	public static void saveDraft2Bbs(Context context, String did,
			String moduleId, String title, String content, String infoType,
			List<Integer> classIds, List<Map<String, String>> audios,
			DigitalTagBean digitalTagBean, Handler handler) {

		final Message message = handler.obtainMessage();
		// Preset to the failure code and text, so onFailure, a JSONException or an unrecognised
		// Status all send these unless a branch below overwrites them.
		message.what = 269553921;
		message.obj = "保存失败";
		MultipartBuilder form = new MultipartBuilder().type(MultipartBuilder.FORM);
		form.addFormDataPart("Did", did);
		form.addFormDataPart("ModuleId", moduleId);
		form.addFormDataPart("Title", title);
		try {
			// Content is HTML-escaped, then URL-encoded: "a<b" becomes "a&lt;b", then
			// "a%26lt%3Bb". If encoding threw, the Content part would be left out.
			form.addFormDataPart("Content", URLEncoder.encode(TextUtils.htmlEncode(content), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The cast requires context to be an AppContext; any other Context throws
		// ClassCastException before the request is built.
		form.addFormDataPart("AccessToken", getToken((AppContext) context));
		form.addFormDataPart("InfoType", infoType);
		for (int i = 0; i < classIds.size(); i++) {
			form.addFormDataPart("ClassIdArray",
					"" + String.valueOf(classIds.get(i)));
		}

		// Each entry adds its name, playSecond and audioPath together, so the three repeated
		// fields stay aligned by position. An empty list adds none.
		for (Map<String, String> audio : audios) {
			form.addFormDataPart("name", audio.get("audioName"));
			form.addFormDataPart("playSecond", audio.get("audioLength"));
			form.addFormDataPart("audioPath", audio.get("audioPath"));
		}

		form.addFormDataPart("DigitalTraceTagId",
				"" + digitalTagBean.getNewId());
		form.addFormDataPart("CurrentDigitalTraceTagId",
				"" + digitalTagBean.getId());
		form.addFormDataPart("RelationId", "" + digitalTagBean.getRelationId());

		RequestBody requestBody = form.build();

		Request request = new Request.Builder().url(URLs.SaveDraft).post(requestBody)
				.build();
		// enqueue returns at once, before any message is sent. The callbacks run on an OkHttp
		// worker thread, and sendMessage passes the result to the handler's own looper.
		OkHttpClientManager.getInstance().getOkHttpClient()
				.newCall(request)
				.enqueue(
						new com.squareup.okhttp.Callback() {

							@Override
							public void onResponse(Response response)
									throws IOException {
								// The HTTP status is not checked. A non-JSON body raises
								// JSONException and the preset failure message is sent. The
								// finally also sends it if reading the body throws IOException.
								try {
									String r = response.body().string();
									JSONObject json = new JSONObject(r);
									if (json.has("Status")
											&& json.optInt("Status") == 200) {
										message.what = 269553920;
										message.obj = json.optString("Message", "");
									} else if (json.has("Status")
											&& json.optInt("Status") == 403) {
										message.what = 269553936;// key不正确
									} else {
										// Only the text changes here; what keeps the preset
										// 269553921.
										message.obj = json.optString("Message", "");
									}
								} catch (JSONException e) {
									e.printStackTrace();
								} finally {
									handler.sendMessage(message);
								}

							}

							@Override
							public void onFailure(Request request,
									IOException exception) {
								handler.sendMessage(message);
							}
						});
	}
	/**
	 * 宝宝托管首页保存草稿箱--官方保存草稿接口
	 */
	public static void saveDraft2BabyAtNursert(final Context context, DraftAddBabyAtNursery data, final Handler handler) {
		LogUtils.saveFile("addBabyAtNurseryRecord.txt", JsonUtil.javaBean2JsonObject(data).toString());
		// The result reaches handler through ApiClientNew.okHttpPostBuildAll; this method sends
		// nothing itself. The bean is serialized a second time for the request body.
		ApiClientNew.okHttpPostBuildAll(context, URLs.DRAFTADD, handler, ApiClientNew.setAuthTokenParams(), null, JsonUtil.javaBean2JsonObject(data), null);
	}
	
	/**
	 * 宝宝托管首页更新草稿箱
	 */
	public static void updataDraft2BabyAtNursert(final Context context, DraftAddBabyAtNursery data, final Handler handler) {
		LogUtils.saveFile("updataDraft2BabyAtNursert.txt", JsonUtil.javaBean2JsonObject(data).toString());
		ApiClientNew.okHttpPostBuildAll(context, URLs.DRAFTUPDATE, handler, ApiClientNew.setAuthTokenParams(), null, JsonUtil.javaBean2JsonObject(data), null);
	}
	
	/**
	 * 宝宝托管首页发帖接口
	 */
	public static void change2BabyAtNursert(AppContext context, int cuscid, String tips, int isShare, List<Map<String, String>> audios, List<String> delFileIds, int isShareParent, CustomTableSaveBean bean, Handler handler) {
		String url = URLs.UPDATEBABYKG;
		Log.e("调取接口", URLs.UPDATEBABYKG);
		Charset ch = Charset.forName("utf-8");
		Message msg = handler.obtainMessage();
		HttpPost hp = new HttpPost(url);
		try {
			MultipartEntity entity = new MultipartEntity();

			// Each entry adds all three audio fields together, keeping the repeated parts aligned
			// by position.
			for (Map<String, String> audio : audios)
			{
				entity.addPart("name", new StringBody(audio.get("audioName"), ch));
				entity.addPart("playSecond", new StringBody(audio.get("audioLength"), ch));
				entity.addPart("audioPath", new StringBody(audio.get("audioPath"), ch));
			}
			entity.addPart("Cuscid", new StringBody(String.valueOf(cuscid)));
			// Same double encoding as the Content field of saveDraft2Bbs: "a<b" is sent as
			// "a%26lt%3Bb".
			entity.addPart("tips", new StringBody((URLEncoder.encode(TextUtils.htmlEncode(tips),"UTF-8")), ch));
			entity.addPart("isShare", new StringBody(String.valueOf(isShare)));
			entity.addPart("isShareParent", new StringBody(String.valueOf(isShareParent)));
			entity.addPart("babyEvaluationid", new StringBody("" + bean.getBabyEvaluationid()));
			entity.addPart("record", new StringBody("" + bean.getRecord()));
			entity.addPart("evaluationRecordid", new StringBody("" + bean.getEvaluationRecordid()));
			entity.addPart("AccessToken", new StringBody(getToken(context)));

			for (int i = 0; i < delFileIds.size(); i++) {
				entity.addPart("delFileIds", new StringBody(delFileIds.get(i).toString()));
			}

			hp.setEntity(entity);

			org.apache.http.client.HttpClient client = new DefaultHttpClient();
			HttpResponse hr = client.execute(hp);
			// A non-200 status skips the body and sends 269484033 with obj null.
			if (hr.getStatusLine().getStatusCode() == 200) {
				HttpEntity resEntity = hr.getEntity();
				InputStream is = resEntity.getContent();
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] b = new byte[1024];
				int hasRead = 0;
				while ((hasRead = is.read(b)) != -1) {
					bos.write(b, 0, hasRead);
				}

				JSONObject json = new JSONObject(new String(bos.toByteArray()));
				Log.e("GGGGGGGGGGGG", json.toString());
				msg.obj = json.optString("Message");
				if (json.has("Status") && json.optInt("Status") == 200) {
					msg.what = 269484032;
				} else if (json.has("Status") && json.optInt("Status") == 403) {
					msg.what = 269553936;// key不正确
					msg.obj = json.optString("Message");
				} else {
					msg.what = 269484033;
				}

			} else {
				msg.what = 269484033;
			}
		} catch (Exception ex) {
			msg.what = 269484033;
			ex.printStackTrace();
		} finally {
			handler.sendMessage(msg);
		}
	}
}
