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
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request method reports to a caller-supplied Handler; the body field "Status" decides the
 * outcome, and a Status of 403 always maps to 269553936 whatever the endpoint.
 */
public class ApiClient {
	/**
	 * Replaced on each call with a client bound to that call's context, so only the latest
	 * caller's client is held here.
	 */
	private static HttpClientUtil mHttpClient;


    /**
	 * 获取对应班级的静态数据
	 * 
	 * @param cxt
	 * @param handler
	 */
	public static void getStaticDataDetail(Context cxt, String ClassId, final Handler handler) {
		// Build a fresh client so this request uses the context passed in rather than one left by
		// an earlier call.
		mHttpClient = new HttpClientUtil(cxt);

		RequestParams params = new RequestParams();
		// The token comes from the application context, not from cxt.
		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("classId", ClassId);

		// Obtained up front so both the async callbacks and the synchronous 4352 path below fill
		// and send the same instance.
		final Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(URLs.GetStaticDataDetail, params, new JsonHttpResponseHandler() {
			// Each failure overload covers one body shape (JSON array, JSON object, raw text); all
			// report 269484033 through a new empty message, so the prepared message is not sent on
			// these paths.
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

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
					// Success means the body's Status is 200; an HTTP 200 whose Status is anything
					// else still takes the failure branches.
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 269484032;
						// On success the handler receives the "Data" object serialised back to a
						// string, not a JSONObject.
						message.obj = jsonObject.optJSONObject("Data").toString();
					} else {
						if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
							message.what = 269553936;
						} else {
							message.what = 269484033;
						}
					}
				handler.sendMessage(message);
			}
		});

		// When get returns false the request was not started; 4352 is sent at once from the
		// calling thread.
		if (!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
	 /**
     * 获取用户协议提示信息
     *
     * @param cxt
     * @param handler
     */
    public static void getUserAgeementAlertInfo(Context cxt, final Handler handler) {
        // Same pattern as getStaticDataDetail, but no AccessToken is sent.
        mHttpClient = new HttpClientUtil(cxt);

        RequestParams params = new RequestParams();

        final Message message = handler.obtainMessage();
        boolean flag = mHttpClient.get(URLs.USERAGEEMENTALERTINFO, params, new JsonHttpResponseHandler() {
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

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                Debug.e("USERAGEEMENTALERTINFO", jsonObject.toString());
                if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
                    message.what = 269484032;
                    message.obj = jsonObject.optJSONObject("Data").toString();
                } else {
                    if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
                        message.what = 269553936;
                    } else {
                        message.what = 269484033;
                    }
                }
                handler.sendMessage(message);
            }
        });

        if (!flag) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

	/**
	 * Uses its own pair of codes, 285220864 on success and 285220865 on failure, instead of the
	 * 269484032/269484033 pair.
	 */
	public static void getAmsRole(Context cxt, final Handler handler) {
		mHttpClient = new HttpClientUtil(cxt);

		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));

		final Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(URLs.GetAmsRole, params, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				handler.sendEmptyMessage(285220865);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				handler.sendEmptyMessage(285220865);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				handler.sendEmptyMessage(285220865);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                Debug.e("ccccccccccccccccccgetAmsRole", jsonObject.toString());
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					message.what = 285220864;
					message.obj = jsonObject.optJSONObject("Data").toString();
				} else {
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 285220865;
					}
				}
				handler.sendMessage(message);
			}
		});

		if (!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 发送加入提醒
	 * @param cxt
	 * @param ClassUserId
	 * @param handler
	 */
	public static void remindJoinAmsPush(Context cxt, String ClassUserId, final Handler handler) {
		mHttpClient = new HttpClientUtil(cxt);

		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		// The classId parameter is filled from ClassUserId.
		params.add("classId", ClassUserId);

		final Message message = handler.obtainMessage();
		// This text only reaches the handler on the 403 and 4352 paths; the failure overloads send
		// empty messages and the success and other-Status paths overwrite it.
		message.obj = "请求失败";
		boolean flag = mHttpClient.get(URLs.RemindJoinAmsPush, params, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
				handler.sendEmptyMessage(285220867);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				handler.sendEmptyMessage(285220867);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				handler.sendEmptyMessage(285220867);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					message.what = 285220866;
					// Falls back to "成功提醒" when the body has no Message.
					message.obj = jsonObject.optString("Message", "成功提醒");
				} else {
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.what = 285220867;
						message.obj = jsonObject.optString("Message", "提醒失败");
					}
				}
				handler.sendMessage(message);
			}
		});

		if (!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * 获取学生缴费数据
	 * @param cxt
	 * @param ClassYear
	 * @param keyContent  搜索关键字
	 * @param pageSize
	 * @param pageIndex
	 * @param handler
	 */
	public static void getStudentPayData(Context cxt, String ClassYear, String keyContent, int pageSize, int pageIndex, final Handler handler) {
		mHttpClient = new HttpClientUtil(cxt);

		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("classId", ClassYear);
		params.add("keyContent", keyContent);
		// Ints are sent as decimal strings, e.g. pageIndex 2 becomes "2".
		params.add("pageIndex", pageIndex+"");
		params.add("pageSize", pageSize+"");

		final Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(URLs.GetStudentPayData, params, new JsonHttpResponseHandler() {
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

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					message.what = 269484032;
					message.obj = jsonObject.optJSONObject("Data").toString();
				} else {
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						// Here the failure text is read from Data.Message, with "获取数据失败" when that
						// key is absent.
						message.obj = jsonObject.optJSONObject("Data").optString("Message", "获取数据失败").toString();
						message.what = 269484033;
					}
				}
				handler.sendMessage(message);
			}
		});

		if (!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
		/**
     * 再次推送或发送短信提醒
     *
     * @param cxt
     * @param handler
     */
    public static void PushOrSendMsgAgain(AppContext cxt, int MsgId, int BtnType, boolean IsPush, boolean IsSms, List<Map<String, String>> ReminderList, final Handler handler) {
        String url = URLs.PushOrSendMsgAgain; //请求路径

        Message message = handler.obtainMessage();
        HttpPost post = new HttpPost(url);
        try {
            MultipartEntity reqEntity = new MultipartEntity();
            
            // One "pushUserId" part per entry, in list order; an empty list sends no pushUserId
            // part at all.
            for (int i = 0; i < ReminderList.size(); i++) {
                reqEntity.addPart("pushUserId", new StringBody(ReminderList.get(i).get("UserId")));
            }

            reqEntity.addPart("msgid", new StringBody(String.valueOf(MsgId))); //设置请求的参数
            reqEntity.addPart("btnType", new StringBody(String.valueOf(BtnType))); //设置请求的参数
            reqEntity.addPart("isPush", new StringBody(String.valueOf(IsPush))); //设置请求的参数
            reqEntity.addPart("isSms", new StringBody(String.valueOf(IsSms))); //设置请求的参数

            // The token is taken from cxt here, not from AppContext.appContext.
            reqEntity.addPart("AccessToken", new StringBody(getToken(cxt)));
            post.setEntity(reqEntity);
            org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = httpClient.execute(post); //返回json格式

            // Only an HTTP 200 is parsed; any other status code reports 269484033 without reading
            // the body.
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                InputStream inputStream = httpResponse.getEntity().getContent();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                // Copy the whole body in 1024-byte chunks until read returns -1.
                for (int b; (b = inputStream.read(buffer)) != -1; ) {
                    baos.write(buffer, 0, b);
                }

                JSONObject jsonObject = new JSONObject(new String(baos.toByteArray()));
                // Message is set before branching, so the handler gets the server text on success,
                // 403 and other Status values alike.
                message.obj = jsonObject.optString("Message");
                if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
                    message.what = 269484032;
                } else {

                    if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
                        message.what = 269553936;
                        message.obj = jsonObject.optString("Message");
                    } else {
                        message.what = 269484033;
                    }
                }

            } else {
                message.what = 269484033;
            }
        } catch (Exception e) {
            message.what = 269484033;
            e.printStackTrace();
        } finally {
            // Sent in finally, so exactly one message reaches the handler whichever path is taken.
            handler.sendMessage(message);
        }
    }
	
	

	public static void ifShowBtn(final Handler handler) {
		final Message message = handler.obtainMessage();
		// Preset so a network failure or a JSON parse error still delivers 8194.
		message.what = 8194;
		// Gives a URL of the form "<IfShowBtn>?AccessToken=<token>".
		String url = String.format("%s?%s=%s", URLs.IfShowBtn, "AccessToken", getToken(AppContext.appContext));
		Request request = new Request.Builder().url(url).get().build();

		// The callback runs on the OkHttp client's thread; the handler moves the result onto its
		// own looper.
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				// The finally block guarantees one message per response, even when parsing throws.
				try {
					String json = response.body().string();
					Debug.e("api/Supplement/IfShowBtn", json);
					JSONObject jsonObject = new JSONObject(json);

					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						message.what = 8193;
                        message.obj = jsonObject.optJSONObject("Data").toString();
					}
					else {
						if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
							message.what = 269553936;
						} else {
							message.what = 8194;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				finally {
					handler.sendMessage(message);
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {
				// Delivers the preset 8194.
				handler.sendMessage(message);
			}
		});

	}

    /**
     * Same as ifShowBtn but queries IfShowBtnForAttendanceRevise; the log tag is the same as in
     * ifShowBtn.
     */
    public static void ifShowBtn2(final Handler handler) {
        final Message message = handler.obtainMessage();
        message.what = 8194;
        String url = String.format("%s?%s=%s", URLs.IfShowBtnForAttendanceRevise, "AccessToken", getToken(AppContext.appContext));
        Request request = new Request.Builder().url(url).get().build();

        OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String json = response.body().string();
                    Debug.e("api/Supplement/IfShowBtn", json);
                    JSONObject jsonObject = new JSONObject(json);

                    if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
                        message.what = 8193;
                        message.obj = jsonObject.optJSONObject("Data").toString();
                    }
                    else {
                        if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
                            message.what = 269553936;
                        } else {
                            message.what = 8194;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finally {
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                handler.sendMessage(message);
            }
        });

    }

	/**
	 * 获取申请记录
	 * @param cxt
	 * @param handler
	 */
	public static void getApplyList(Context cxt, int status, int pageSize, int pageIndex, final Handler handler) {
		mHttpClient = new HttpClientUtil(cxt);

		RequestParams params = new RequestParams();
		params.add("AccessToken", getToken(AppContext.appContext));
		params.add("status", status+"");
		params.add("pageIndex", pageIndex+"");
		params.add("pageSize", pageSize+"");

		final Message message = handler.obtainMessage();
		boolean flag = mHttpClient.get(URLs.GetApplyList, params, new JsonHttpResponseHandler() {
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

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					message.what = 269484032;
					// Data is a JSON array for this endpoint, unlike the other list calls, which
					// read an object.
					message.obj = jsonObject.optJSONArray("Data").toString();
				} else {
					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
						message.what = 269553936;
					} else {
						message.obj = jsonObject.optJSONObject("Data").optString("Message", "获取数据失败").toString();
						message.what = 269484033;
					}
				}
				handler.sendMessage(message);
			}
		});

		if (!flag) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

    public static void getApplyDetail(Context cxt, int ApplyId, int status, final Handler handler) {
        mHttpClient = new HttpClientUtil(cxt);

        RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));
        params.add("status", status+"");
        params.add("applyId", ApplyId+"");

        final Message message = handler.obtainMessage();
        boolean flag = mHttpClient.get(URLs.GetApplyDetail, params, new JsonHttpResponseHandler() {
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

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
                    message.what = 269484032;
                    message.obj = jsonObject.optJSONObject("Data").toString();
                } else {
                    if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
                        message.what = 269553936;
                    } else {
                        // The failure text comes from the top-level Message, not from
                        // Data.Message.
                        message.obj = jsonObject.optString("Message", "获取数据失败");
                        message.what = 269484033;
                    }
                }
                handler.sendMessage(message);
            }
        });

        if (!flag) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }

	/**
	 * 提交审核
	 *
	 * @param list
	 * @param handler
	 */
	public static void submitAudit(int ApplyId, List<String> list, final Handler handler) {
		// Preset to 4098 with "审核失败" so a network failure or a JSON parse error still reports
		// failure with text.
		final Message message = handler.obtainMessage();
		message.what = 4098;
		message.obj = "审核失败";

		MultipartBuilder multipartBuilder = new MultipartBuilder()
				.type(MultipartBuilder.FORM);


		// One "classUserList" part per entry, in list order; an empty list sends none.
		for (String  data: list){
			multipartBuilder.addFormDataPart("classUserList",data);
		}


		multipartBuilder.addFormDataPart("applyId", ApplyId+"");

		multipartBuilder.addFormDataPart("AccessToken", getToken(AppContext.appContext));

		RequestBody body = multipartBuilder.build();

		Request request = new Request.Builder()
				.url(URLs.SubmitAudit)
				.post(body)
				.build();
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request)
				.enqueue(new com.squareup.okhttp.Callback() {
					@Override
					public void onFailure(Request arg0, IOException arg1) {
						handler.sendMessage(message);
					}

					@Override
					public void onResponse(Response response) throws IOException {
						try {
							String json = response.body().string();
							JSONObject jsonObject = new JSONObject(json);

							if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
								message.what = 4097;
								message.obj = jsonObject.optString("Message");
							} else {
								if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
									// On 403 only what changes; obj keeps the preset "审核失败".
									message.what = 269553936;
								} else {
									message.what = 4098;
									message.obj = jsonObject.optString("Message");
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} finally {
							handler.sendMessage(message);

						}

					}
				});
	}
    /**
     * 获取申请页面数据
     * @param cxt
     * @param CutDay
     * @param handler
     */
    public static void GetApplyPage(Context cxt, int CutDay, final Handler handler) {
        mHttpClient = new HttpClientUtil(cxt);

        RequestParams params = new RequestParams();
        params.add("AccessToken", getToken(AppContext.appContext));
        params.add("cutDay", CutDay+"");

        final Message message = handler.obtainMessage();
        boolean flag = mHttpClient.get(URLs.GetApplyPage, params, new JsonHttpResponseHandler() {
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

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
                    message.what = 269484032;
                    message.obj = jsonObject.optJSONObject("Data").toString();
                } else {
                    if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
                        message.what = 269553936;
                    } else {
                        message.obj = jsonObject.optJSONObject("Data").optString("Message", "获取数据失败").toString();
                        message.what = 269484033;
                    }
                }
                handler.sendMessage(message);
            }
        });

        if (!flag) {
            message.what = 4352;
            handler.sendMessage(message);
        }
    }
	/**
	 * 提交申请
	 * @param list
	 * @param handler
	 */
	public static void submitApply(List<String> list, final Handler handler) {
		// Passes 0, so no applyId field is sent.
		submitApply(0,list,handler);
	}

	/**
	 * Same result codes and preset as submitAudit, with "申请失败" as the default text.
	 */
	public static void submitApply( int applyId, List<String> list, final Handler handler) {
		final Message message = handler.obtainMessage();
		message.what = 4098;
		message.obj = "申请失败";

		MultipartBuilder multipartBuilder = new MultipartBuilder()
				.type(MultipartBuilder.FORM);

		for (String  data: list){
			multipartBuilder.addFormDataPart("classUserList",data);
		}
		// applyId 为 0 时不提交该字段
		if (applyId != 0){
			multipartBuilder.addFormDataPart("applyId", applyId+"");
		}
		multipartBuilder.addFormDataPart("AccessToken", getToken(AppContext.appContext));

		RequestBody body = multipartBuilder.build();

		Request request = new Request.Builder()
				.url(URLs.SubmitApply)
				.post(body)
				.build();
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request)
				.enqueue(new com.squareup.okhttp.Callback() {
					@Override
					public void onFailure(Request arg0, IOException arg1) {
						handler.sendMessage(message);
					}

					@Override
					public void onResponse(Response response) throws IOException {
						try {
							String json = response.body().string();
							JSONObject jsonObject = new JSONObject(json);

							if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
								message.what = 4097;
								message.obj = jsonObject.optString("Message");
							} else {
								if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
									message.what = 269553936;
								} else {
									message.what = 4098;
									message.obj = jsonObject.optString("Message");
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} finally {
							handler.sendMessage(message);

						}

					}
				});
	}


	/**
	 * 删除申请
	 * @param ApplyId
	 * @param  status
	 * @param  position 成功时随结果一并返回
	 * @param handler
	 */
	public static void deleteApply(int ApplyId, int status, final int position, final Handler handler) {
		final Message message = handler.obtainMessage();
		// Preset to 269484305 with "删除失败" so a network failure or a parse error reports failure.
		message.what = 269484305;
		message.obj = "删除失败";

		MultipartBuilder multipartBuilder = new MultipartBuilder()
				.type(MultipartBuilder.FORM);

		multipartBuilder.addFormDataPart("applyId", ApplyId+"");
		multipartBuilder.addFormDataPart("status", status+"");
		multipartBuilder.addFormDataPart("AccessToken", getToken(AppContext.appContext));

		RequestBody body = multipartBuilder.build();

		Request request = new Request.Builder()
				.url(URLs.DeleteApply)
				.post(body)
				.build();
		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request)
				.enqueue(new com.squareup.okhttp.Callback() {
					@Override
					public void onFailure(Request arg0, IOException arg1) {
						handler.sendMessage(message);
					}

					@Override
					public void onResponse(Response response) throws IOException {
						try {
							String json = response.body().string();
							JSONObject jsonObject = new JSONObject(json);

							if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
								message.what = 269484304;
								// position is added to the response only on success, so the
								// handler can tell which row was deleted; e.g. position 3 yields a
								// body with "position":3 alongside Status.
								jsonObject.put("position",position);
								message.obj = jsonObject.toString();
							} else {
								if (jsonObject.has("Status") && jsonObject.optInt("Status") == 403) {
									message.what = 269553936;
								} else {
									message.what = 269484305;
									// Blank when the body has no Message, because optString
									// defaults to "".
									message.obj = jsonObject.optString("Message");
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} finally {
							handler.sendMessage(message);

						}

					}
				});
	}

	/**
	 * No handler is notified; the result only changes the static URLs.BOOK_URL once the response
	 * arrives, so readers may still see the earlier value for a while.
	 */
	public static void getBookUrl() {
		String url = String.format("%s?%s=%s", URLs.GetBookRelayUrl, "AccessToken", getToken(AppContext.appContext));
		Request request = new Request.Builder().url(url).get().build();

		OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {

			@Override
			public void onResponse(Response response) throws IOException {
				try {
					String json = response.body().string();
					JSONObject jsonObject = new JSONObject(json);

					if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
						// Only a Status of 200 updates the URL; any other Status, a parse error or
						// a network failure leaves the previous value in place.
						URLs.BOOK_URL = jsonObject.optString("Data");

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// Left empty on purpose so a failed lookup keeps the current BOOK_URL.
			@Override
			public void onFailure(Request request, IOException e) {
			}
		});

	}

}
