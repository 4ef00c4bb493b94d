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
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import java.io.IOException;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络访问接口
 */
public class ApiClient {

	/**
	 * Every request method assigns a new HttpClientUtil here, so the field always holds the client
	 * created by the latest call.
	 */
	private static HttpClientUtil mHttpClient;

	
	/**
	 * Pattern shared by the Status-based methods: obtain one Message, fire the request, then fill
	 * and send that Message from onSuccess; transport failures send separate empty messages with
	 * 269484033.
	 */
	public static void getBrushVideo(final Context context, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("AccessToken", getToken(AppContext.appContext));

		// The message is obtained before the request so that onSuccess and the dispatch-failure
		// branch below fill and send the same instance.
		final Message message = handler.obtainMessage();

		if (!mHttpClient.get(URLs.GetBrushVideo, params,
				new JsonHttpResponseHandler() {
					// JsonHttpResponseHandler picks one of the three onFailure overloads by how
					// the error body parsed (JSON array, JSON object or plain text); all three
					// send the same code, so any failure reaches the handler whatever the body
					// looked like.
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					// Only a body that parses as a JSON object is handled here; the Status and
					// Data fields are read from it.
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						// obj is first set to the full response, so every non-success branch hands
						// the caller the raw body.
						message.obj = response.toString();
						// Success needs both Status 200 and a Data field; a 200 without Data falls
						// through to the final failure branch.
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							message.what = 269484032;
							JSONObject data = response.optJSONObject("Data");
							message.what = 269484032;
							message.obj = data.toString();
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			// Runs when get returns false; the caller then receives 4352 on this message instead
			// of a callback result.
			message.what = 4352;
			handler.sendMessage(message);
		}
	}


	public static void myBrushRecord(final Context context, String beginTime,String endTime, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("beginTime", beginTime);
		params.add("endTime", endTime);

		params.add("AccessToken", getToken(AppContext.appContext));

		final Message message = handler.obtainMessage();

		if (!mHttpClient.get(URLs.MyBrushRecord, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							message.what = 269484032;
							// Data is read as a JSON array here, while getBrushVideo reads it as
							// an object.
							JSONArray datas = response.optJSONArray("Data");
							message.what = 269484032;
							message.obj = datas.toString();
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}


	/**
	 * type and pageIndex are passed on as strings without checks.
	 */
	public static void getMyClassOrSchoolBrushDayList(final Context context, String type, String pageIndex, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("type", type);
		params.add("pageIndex", pageIndex); 
		params.add("AccessToken", getToken(AppContext.appContext));

		final Message message = handler.obtainMessage();

		if (!mHttpClient.get(URLs.GetMyClassOrSchoolBrushDayList, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							message.what = 269484032;
							JSONArray datas = response.optJSONArray("Data");
							message.what = 269484032;
							message.obj = datas.toString();
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else if (response.has("Status") && response.optInt("Status") == 201) {
							// 201 gets its own code 4253, which only this method and
							// getMyAnimalList produce.
							message.what = 4253;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}


	public static void getMyAnimalList(final Context context, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("AccessToken", getToken(AppContext.appContext));

		final Message message = handler.obtainMessage();

		if (!mHttpClient.get(URLs.GetMyAnimalList, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							message.what = 269484032;
							JSONArray datas = response.optJSONArray("Data");
							message.what = 269484032;
							message.obj = datas.toString();
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else if (response.has("Status") && response.optInt("Status") == 201) {
							// Same 201 mapping as getMyClassOrSchoolBrushDayList.
							message.what = 4253;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}



	public static void buyAnimal(final Context context, String animalId,final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("animalId", animalId); 

		final Message message = handler.obtainMessage();

		if (!mHttpClient.post(URLs.BuyAnimal, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						// Data is read as a string, not as an object or array, and passed on
						// unchanged.
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							message.obj = response.optString("Data");
							message.what = 269484032;
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else {
							// Every status other than 200-with-Data or 403, including 400, lands
							// here, and obj carries the server's Message text instead of the full
							// response.
							message.obj = response.optString("Message");
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void getMySchoolBrushTimeList(final Context context, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("AccessToken", getToken(AppContext.appContext));

		final Message message = handler.obtainMessage();

		if (!mHttpClient.get(URLs.GetMySchoolBrushTimeList, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							message.what = 269484032;
							JSONObject data = response.optJSONObject("Data");
							message.what = 269484032;
							message.obj = data.toString();
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}


	/**
	 * Uses POST with the same beginTime and endTime fields that myBrushRecord sends with GET.
	 */
	public static void addBrushInfo(final Context context, String beginTime,String endTime, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("beginTime", beginTime);
		params.add("endTime", endTime);
		// picId is always sent as the fixed value "1".
		params.add("picId", "1");
		params.add("AccessToken", getToken(AppContext.appContext));

		final Message message = handler.obtainMessage();

		if (!mHttpClient.post(URLs.AddBrushInfo, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						// Status 200 counts as success here even without a Data field, since
						// nothing is read from it.
						if (response.has("Status") && response.optInt("Status") == 200) {
							message.what = 269484032;
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							// 400 也按成功处理
							message.what = 269484032;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}


	public static void getMyPointsAndCrystal(final Context context, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("AccessToken", getToken(AppContext.appContext));

		final Message message = handler.obtainMessage();

		if (!mHttpClient.get(URLs.GetMyPointsAndCrystal, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						Debug.e("ccccccccccccccccgetMyPointsAndCrystal",response.toString());
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							JSONObject data = response.optJSONObject("Data");
							message.what = 269484032;
							message.obj = data.toString();
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void thirdLogin(final AppContext context, String openid,final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();

		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("openid", openid);

        final Message message = handler.obtainMessage();
        // Same endpoint and parameters as openAMS; here Data is handed on as is.
        if (!mHttpClient.get(URLs.GetInfoByUser, params,
                new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							JSONObject data = response.optJSONObject("Data");
							message.what = 269484032;
							message.obj = data.toString();
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							// This call maps 403 to 268439824, not the 269553936 used by the other
							// Status-based methods.
							message.what = 268439824;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
                })) {
            message.what = 4352;
            handler.sendMessage(message);
        }

	}

	/**
	 * Posts a JSON body through the shared OkHttp client instead of HttpClientUtil, and reads a
	 * "ret" field rather than the Status/Data envelope the other calls use.
	 */
	public static void AmsTVLogin(final AppContext context, JSONObject jsonObject, final Handler handler) {
        final Message message = handler.obtainMessage();
        // The message starts out as a failure carrying "授权失败", so a network error or an unparsable
        // body still reaches the handler with that text.
        message.what = 269484033;
        message.obj = "授权失败";
        MediaType jsonType = MediaType.parse("application/json");
        RequestBody jsonBody = RequestBody.create(jsonType, jsonObject.toString());
        Request request = new Request.Builder().url(URLs.BindThirdUser).post(jsonBody).build();
        OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {

			@Override
			public void onFailure(Request request, IOException e) {
				// Sends the preset failure message; the IOException is not passed to the handler.
				handler.sendMessage(message);
			}

			// OkHttp calls this on its own worker thread; the handler then delivers the message on
			// its own looper thread. The body string can be read from the response only once.
			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String result = response.body().string();
					Debug.e("AmsTVLogin", "" + result);
					JSONObject json = new JSONObject(result);
					if (json.has("ret") && json.optInt("ret") == 0) {
						message.what = 269484032;
						message.obj = json.optString("msg", "");
					}else if(json.has("ret")&&(json.optInt("ret")== 4 || json.optInt("ret")== 5)){
						// ret 4 or 5 maps to 269553936 and keeps the preset failure text in obj,
						// since msg is not copied on this branch.
						message.what = 269553936;
					}else {
						message.obj = json.optString("msg", "");
						message.what = 269484033;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} finally {
					// Sending in finally gives exactly one message per response, whichever branch
					// ran and whether or not parsing threw.
					handler.sendMessage(message);
				}
			}
		});

	}

    /**
     * Queries GetInfoByUser with the token and openid, and on success returns the caller's
     * jsonObject extended with the authorization data.
     */
    public static void openAMS(final AppContext context, String openid,final JSONObject jsonObject,final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();

		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("openid", openid);

		final Message message = handler.obtainMessage();
        if (!mHttpClient.get(URLs.GetInfoByUser, params,
                new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200 && response.has("Data")) {
							try {
								// Adds Data.res to the caller's jsonObject under "authorize",
								// changing that object in place, then sends the whole merged
								// object as a string.
								jsonObject.put("authorize",response.optJSONObject("Data").optJSONObject("res"));
								message.what = 269484032;
								message.obj = jsonObject.toString();
							} catch (JSONException e) {
								// The message is still sent below, with obj holding the raw
								// response and what left as obtainMessage set it.
								e.printStackTrace();
							}
						} else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						} else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
                })) {
            message.what = 4352;
            handler.sendMessage(message);
        }
	}

	/**
	 * Sends no AccessToken, only the phone number as a POST form field.
	 */
	public static void sendValidCode(final AppContext context, String phone,final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.add("phone", phone);
		final Message message = handler.obtainMessage();
        if (!mHttpClient.post(URLs.SendValidCode, params,
                new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						Debug.e("sendValidCode", response.toString());
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200) {
							message.what = 269484032;
						} else if (response.has("Status") && response.optInt("Status") == 100) {
							// Status 100 gets the same failure code as the fallback branch.
							message.what = 269484033;
						} else if (response.has("Status") && response.optInt("Status") == 300) {
							// 300 maps to 18874385, the same value bindJyptUser uses for 300.
							message.what = 18874385;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
                })) {
            message.what = 4352;
            handler.sendMessage(message);
        }

	}

    /**
     * No AccessToken is sent; every argument goes as a form field of the POST, and Status 300 maps
     * to the same code as in sendValidCode.
     */
    public static void bindJyptUser(final AppContext context, String phone,String userId,
        String userName,String trueName,String kindName,String crystal,String code,final Handler handler) {
        mHttpClient = new HttpClientUtil(context);
        RequestParams params = new RequestParams();
        params.add("phone", phone);
        params.add("userId", userId);
        params.add("userName", userName);
        params.add("trueName", trueName);
        params.add("kindName", kindName);
        params.add("crystal", crystal);
        params.add("code", code);
        final Message message = handler.obtainMessage();
        if (!mHttpClient.post(URLs.BindJyptUser, params,
                new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        handler.sendEmptyMessage(269484033);
                    }

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200) {
							message.what = 269484032;
						}else if (response.has("Status") && response.optInt("Status") == 300) {
							message.what = 18874385;
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
                })) {
            message.what = 4352;
            handler.sendMessage(message);
        }

    }

	/**
	 * These parameter names are capitalized (BeginDate, EndDate, PageIndex, PageSize) while type
	 * and AccessToken are not; keep the exact spelling when editing.
	 */
	public static void getPublishList(final AppContext context, String beginDate,String endDate,String type,String pageIndex,String pageSize,final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("BeginDate", beginDate);
		params.add("EndDate", endDate);
		params.add("type", type);
		params.add("PageIndex", pageIndex);
		params.add("PageSize", pageSize);
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.GetPublishList, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
						handler.sendEmptyMessage(269484033);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
						handler.sendEmptyMessage(269484033);
					}
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						handler.sendEmptyMessage(269484033);
					}

					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						message.obj = response.toString();
						if (response.has("Status") && response.optInt("Status") == 200&&response.has("Data")) {
							JSONArray datas = response.optJSONArray("Data");
							message.what = 269484032;
							message.obj = datas.toString();
						}else if (response.has("Status") && response.optInt("Status") == 403) {
							message.what = 269553936;
						}else if (response.has("Status") && response.optInt("Status") == 400) {
							message.what = 285212673;
						}else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}
}
