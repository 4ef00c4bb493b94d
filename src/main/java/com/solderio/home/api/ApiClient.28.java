package com.solderio.home.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.bean.MenuPermission;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.LogUtils;
import com.solderio.home.tools.OkHttpClientManager;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method builds one request and sends it asynchronously on the shared OkHttp client. It
 * reports the result by sending exactly one Message to the given handler. The callbacks run on an
 * OkHttp worker thread, and the handler delivers the message on its own looper thread. Only the
 * JSON field "Status" decides the outcome, never the HTTP status code. 200 is success, and 403
 * always maps to 269553936 with no obj. Any other Status carries the server's "Message" text as
 * obj. A body that is not JSON ends in the failure code with obj left null.
 */
public class ApiClient {

	public static void getCharterList(final Handler handler, String taskId) {
		// The message is obtained before the call and captured by the callback. Every path sends
		// it exactly once, because a Message must not be reused after it is sent.
		final Message message = handler.obtainMessage();
		// Values go into the query string as they are, without URL encoding, so callers must pass
		// values that are already URL-safe. For example, taskId "7" ends the URL with "&taskId=7".
		String url = String.format("%s?%s=%s&%s=%s",
				URLs.GetCharterList,
				"accesstoken",
				getToken(AppContext.appContext),
		        "taskId",
		        taskId);
		Request request = new Request.Builder()
				.url(url)
				.get()
				.build();
		
		OkHttpClient okHttpClient = 
		OkHttpClientManager.getInstance().getOkHttpClient();
		// These timeouts are set on the shared client from OkHttpClientManager. They stay in force
		// for every later call made through that client, not just this one. 600000 seconds is
		// about 166.7 hours, close to a week.
		okHttpClient
		.setConnectTimeout(600000L, TimeUnit.SECONDS);
		okHttpClient
		.setWriteTimeout(600000L, TimeUnit.SECONDS);
		okHttpClient
		.setReadTimeout(600000L, TimeUnit.SECONDS);
		okHttpClient
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					// string() reads the whole body into memory and closes it, so it can be called
					// only once per response.
					String json = response.body().string();
					Debug.e("GetCharterList", json);
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						// optJSONObject returns null when "Data" is missing or is not an object,
						// so a success message can carry a null obj.
						message.obj = jsonObject.optJSONObject("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				}finally{
					// Sending in finally means the handler hears back even when parsing throws.
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	
	
	/**
	 *  内容卡页面
	 * @param handler
	 * @param charterId
	 */
	public static void getCardData(final Handler handler, String charterId , int jyptUserId) {
		final Message message = handler.obtainMessage();
		// jyptUserId is an int formatted through %s, so it appears as plain decimal digits.
		String url = String.format("%s?%s=%s&%s=%s&%s=%s",
				URLs.GetCardData,
				"accesstoken",
				getToken(AppContext.appContext),
		        "charterId",
		        charterId,
		        "jyptUserId",
		        jyptUserId);
		Request request = new Request.Builder()
				.url(url)
				.get()
				.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						// "Data" is expected to be an array here. optJSONArray gives null for
						// anything else, so obj may be null on success.
						message.obj = jsonObject.optJSONArray("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	
	public static void getTaskList(int jyptUserId, 
			String classIds,
			int dateStatus,
			int pageIndex,
			int pageSize,
			int isDraft,
			final Handler handler) {
		final Message message = handler.obtainMessage();
		// The format has fifteen %s slots: the base URL plus seven key/value pairs. Adding a
		// parameter means adding one "&%s=%s" and two arguments.
		String url = String.format("%s?%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s&%s=%s",
				URLs.GetTaskList,
			    "accesstoken",
			    getToken(AppContext.appContext),
			    "jyptUserId",
			    jyptUserId,
			    "classIds",
			    classIds,
			    "dateStaus",
			    dateStatus,
			    "pageIndex",
			    pageIndex,
			    "pageSize",
			    pageSize,
			    "isDraft",
			    isDraft);
		Request request = new Request.Builder()
		.url(url)
		.get()
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					Log.e("GetTaskList", json);
					LogUtils.saveFile("habitList.txt", json);
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status")
							&& jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						message.obj = jsonObject.optJSONArray("Data");
					} else if (jsonObject.has("Status")
							&& jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						// Only a readable reply whose Status is neither 200 nor 403 yields 28673
						// here. Unreadable JSON and network failures still yield 269484033, so the
						// receiving handler must treat both codes as failure.
						message.what = 28673;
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
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	
	public static void addTask(int cid,
			String cardIds,
			String userData,
			String startDate,
			String endDate,
			int kid,
			int isDraft,
			int fixUserId,
			String fixTrueName,
			String taskId,
			final Handler handler) {
		final Message message = handler.obtainMessage();
		// The fields travel as one JSON object in the POST body, the token included, rather than
		// in the query string.
		MediaType JSON = MediaType.parse("application/json");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("accesstoken",getToken(AppContext.appContext));
			jsonObject.put("cid",cid);
			jsonObject.put("cardIds",cardIds);
			jsonObject.put("userData",userData);
			jsonObject.put("startDate",startDate);
			jsonObject.put("endDate",endDate);
			jsonObject.put("kid",kid);
			jsonObject.put("isDraft",isDraft);
			jsonObject.put("fixUserId",fixUserId);
			jsonObject.put("fixTrueName",fixTrueName);
			jsonObject.put("taskId",taskId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestBody bodyR = RequestBody.create(JSON, jsonObject.toString());
		Request request = new Request.Builder()
		.url(URLs.AddTask)
		.post(bodyR)
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					Log.e("post", json);
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						// Posts use 4097 for success and 4098 for failure. Both carry the server's
						// "Message" text, except after a parse or network failure, where obj stays
						// null.
						message.what = 4097;
						message.obj = jsonObject.optString("Message");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 4098;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					message.what = 4098;
				} finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 4098;
				handler.sendMessage(message);
			}
		});
	}
	
	/**
	 * Takes no parameters beyond the token. On success obj is the "Data" array, or null if the
	 * reply has none.
	 */
	public static void getTaskCharterStaticData(final Handler handler) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s",
				URLs.GetTaskCharterStaticData,
				"accesstoken",
				getToken(AppContext.appContext));
		Request request = new Request.Builder()
				.url(url)
				.get()
				.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						message.obj = jsonObject.optJSONArray("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	public static void getClasTaskStaticData(final Handler handler) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s",
				URLs.GetClasTaskStaticData,
				"accesstoken",
				getToken(AppContext.appContext));
		Request request = new Request.Builder()
				.url(url)
				.get()
				.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						message.obj = jsonObject.optJSONArray("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	
	/**
	 * On success obj is the "Data" object for the class, or null if "Data" is not an object.
	 */
	public static void getClassUserTaskStaticData(final Handler handler, int classId) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s&%s=%s",
				URLs.GetClassUserTaskStaticData,
				"accesstoken",
				getToken(AppContext.appContext),
				"classId",
				classId);
		Request request = new Request.Builder()
		.url(url)
		.get()
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						message.obj = jsonObject.optJSONObject("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	
	public static void getTaskDetail(String taskId, int classId, final Handler handler) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s&%s=%s&%s=%s",
				URLs.GetTaskDetail,
				"accesstoken",
				getToken(AppContext.appContext),
				"taskId",
				taskId,
				"classId",
				classId);
		Request request = new Request.Builder()
		.url(url)
		.get()
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
					
					@Override
					public void onResponse(Response response) throws IOException {
						try {
							String json = response.body().string();
							LogUtils.saveFile("habitDetail.txt", json);
							JSONObject jsonObject = new JSONObject(json);
							if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
								message.what = 269484032;
								message.obj = jsonObject.optJSONObject("Data");
							} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
								message.what = 269553936;
							} else {
								message.what = 269484033;
								message.obj = jsonObject.optString("Message");
							}
						} catch (JSONException e) {
							message.what = 269484033;
							e.printStackTrace();
						}finally{
							handler.sendMessage(message);
						}
					}
					
					@Override
					public void onFailure(Request arg0, IOException e) {
						message.what = 269484033;
						handler.sendMessage(message);
					}
		});
	}
	
	public static void getCommentStu(String taskId, int classId, final Handler handler) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s&%s=%s&%s=%s",
				URLs.GetCommentStu,
				"accesstoken",
				getToken(AppContext.appContext),
				"taskId",
				taskId,
				"classId",
				classId);
		Request request = new Request.Builder()
		.url(url)
		.get()
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						message.obj = jsonObject.optJSONObject("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	/**
	 * Posts a comment for the given users of a task. The result arrives as 4097 or 4098, or as
	 * 269553936 when Status is 403.
	 */
	public static void addComment(String taskId, 
			String uids,
			String content,
			String comUserId,
			String comName,
			final Handler handler) {
		final Message message = handler.obtainMessage();
		MediaType JSON = MediaType.parse("application/json");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("accesstoken",getToken(AppContext.appContext));
			jsonObject.put("taskId", taskId);
			jsonObject.put("uids", uids);
			jsonObject.put("content", content);
			jsonObject.put("comUserId",comUserId);
			jsonObject.put("comName", comName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestBody bodyR = RequestBody.create(JSON, jsonObject.toString());
		Request request = new Request.Builder()
		.url(URLs.AddComment)
		.post(bodyR)
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 4097;
						message.obj = jsonObject.optString("Message");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 4098;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					message.what = 4098;
				} finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 4098;
				handler.sendMessage(message);
			}
		});
	}
	
	public static void getTaskCharterStaticDataDetail(String charterId,final Handler handler) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s&%s=%s",
				URLs.GetTaskCharterStaticDataDetail,
				"accesstoken",
				getToken(AppContext.appContext),
				"charterId",
				charterId);
		Request request = new Request.Builder()
				.url(url)
				.get()
				.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						message.obj = jsonObject.optJSONArray("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 269484033;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 269484033;
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
				
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	
	//获取宝宝标签树
	public static void getBabyTags(int type, int parentid,final Handler handler) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s&%s=%s&%s=%s",
				URLs.GetBabyTags,
				"accesstoken",
				getToken(AppContext.appContext),
				"type",
				type,
				"parentid",
				parentid);
		Request request = new Request.Builder()
		.url(url)
		.get()
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
					
					@Override
					public void onResponse(Response response) throws IOException {
						try {
							String json = response.body().string();
							JSONObject jsonObject = new JSONObject(json);
							if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200){
								// This endpoint uses its own codes, 4099 for success and 4100 for
								// a rejected or unreadable reply.
								message.what = 4099;
								message.obj = jsonObject.optJSONArray("Data");
							} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
								message.what = 269553936;
							} else {
								message.what = 4100;
								message.obj = jsonObject.optString("Message");
							}
						} catch (JSONException e) {
							message.what = 4100;
							e.printStackTrace();
						}finally{
							handler.sendMessage(message);
						}
					}
					
					@Override
					public void onFailure(Request arg0, IOException e) {
						// Network failures report 269484033, not 4100, so the receiving handler
						// must treat both codes as failure.
						message.what = 269484033;
						handler.sendMessage(message);
					}
		});
	}
	
	public static void getBarrageList(int count, final Handler handler) {
		final Message message = handler.obtainMessage();
		String url = String.format("%s?%s=%s&%s=%s",
				URLs.GetBarrageList,
				"accesstoken",
				getToken(AppContext.appContext),
				"type",
				count);
		Request request = new Request.Builder()
		.url(url)
		.get()
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						// This endpoint uses its own codes, 4101 for success and 4102 for a
						// rejected or unreadable reply.
						message.what = 4101;
						message.obj = jsonObject.optJSONArray("Data");
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 4102;
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					message.what = 4102;
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				// Network failures report 269484033, not 4102, so the receiving handler must treat
				// both codes as failure.
				message.what = 269484033;
				handler.sendMessage(message);
			}
		});
	}
	
	//调用积分提供接口
	public static void addLotteryRecord(final Handler handler) {
		final Message message = handler.obtainMessage();
		// 20482 is the preset outcome. It stays for a Status other than 200 or 403, for a
		// JSONException and for a network failure. Only 200 replaces it with 20481, and 403 with
		// 269553936.
		message.what = 20482;
		
		// The token goes as the multipart form field "AccessToken". The other methods send
		// "accesstoken" in the query string or in the JSON body.
		MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
		builder.addFormDataPart("AccessToken",getToken(AppContext.appContext));
		RequestBody body = builder.build();
		Request request = new Request.Builder().url(URLs.AddLotteryRecord).post(body).build();
		
		OkHttpClientManager.getInstance().getOkHttpClient()
		.newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 20481;
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						// The message keeps 20482 and only gains the server text as obj.
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				handler.sendMessage(message);
			}
		});
	}
	
	public static void getMenuPermissions(final Context mContext, final Handler handler) {
		final Message message = handler.obtainMessage();
		// 24578 is the preset outcome. It stays for a Status other than 200 or 403, for a
		// JSONException and for a network failure. Only 200 replaces it with 24577, and 403 with
		// 269553936.
		message.what = 24578;
		String url = String.format("%s?%s=%s", 
				URLs.MENU_PERMISSION_HTTP,
				"accesstoken",
				getToken(AppContext.appContext));
		Request request = new Request.Builder()
		.url(url)
		.get()
		.build();
		
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request)
		.enqueue(new com.squareup.okhttp.Callback() {
			
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					Debug.e("ccccccccccccccccgetMenuPermissions",json);
					JSONObject jsonObject = new JSONObject(json);
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						// Each array element becomes one MenuPermission. Missing fields fall back
						// to org.json defaults: 0 for ints and "" for strings.
						List<MenuPermission> menuPermissions = new ArrayList<MenuPermission>();
						JSONArray permissionsArrary = jsonObject.optJSONArray("Data");
						for (int i = 0; i < permissionsArrary.length(); i++) {
							MenuPermission menu = new MenuPermission();
							menu.setConstId(permissionsArrary.optJSONObject(i).optInt("ConstId"));
							menu.setMenuName(permissionsArrary.optJSONObject(i).optString("MenuName"));
							menu.setUseFlag(permissionsArrary.optJSONObject(i).optInt("UseFlag"));
							menu.setJumpUrl(permissionsArrary.optJSONObject(i).optString("JumpUrl"));
							menuPermissions.add(menu);
						}
						// The list is stored in AppConfig before the message is sent. A handler
						// reacting to 24577 can therefore already read the new permissions from
						// there.
						AppConfig.getAppConfig(mContext)
							.setMenuPermissionList(menuPermissions);
						message.what = 24577;
					} else if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						// The message keeps 24578 and only gains the server text as obj.
						message.obj = jsonObject.optString("Message");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}finally{
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(Request arg0, IOException e) {
				handler.sendMessage(message);
			}
		});
	}

	// Rethrows any throwable without declaring it as checked
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast is unchecked and erased, so the throwable passes through unchanged. The
		// RuntimeException return type lets a caller write "throw rethrow$(e)" so the compiler
		// sees that the path ends.
		throw (T) thrown;
	}
}
