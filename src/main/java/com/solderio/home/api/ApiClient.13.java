package com.solderio.home.api;
import android.os.Handler;
import android.os.Message;
import cn.trinea.android.common.util.StringUtils;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.BabyTresureList;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.Cuisine;
import com.solderio.home.bean.Messagez;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ConfigUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.Header;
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
 * Static wrappers around the server endpoints. Each call reports through the given Handler with
 * one Message. Its what is one of four things: a success code, a failure code, 269553936 when the
 * server Status is 403 (obj then holds the server Message), or 4352 when HttpClientUtil returns
 * false from post or get.
 */
public class ApiClient {
	/**
	 * Replaced by a new HttpClientUtil on every call, so it refers to the client of the most
	 * recent request.
	 */
	private static HttpClientUtil mHttpClient;

	public static void AddEvaluate(final AppContext context,
			final boolean isCancle, final int evaluateType,
			final int coursewareId, String msg, int tvGoodValue,final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("EvaluateType", evaluateType);
		params.put("IsAnonymous", isCancle ? 1 : 0);
		params.put("ParentId", coursewareId);
		params.put("EvaluateContent", msg);
		params.put("Score", tvGoodValue);
		params.put("AccessToken", getToken(context));
		// One Message per call. Android rejects sending a Message that is already queued, so each
		// path must send it only once.
		final Message message = handler.obtainMessage();
		// Default text, so the failure callbacks, which do not set obj, still carry a message. A
		// success reply replaces it with the server's Message.
		message.obj="评分失败";
		boolean b = mHttpClient.post(URLs.ADD_EVALUATE, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						String msg = response.optString("Message");
						message.obj = msg;
						if (response.has("Status")
								&& response.optInt("Status") == 200) {
							message.what = 36865;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
						} else {
							message.what = 36866;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 36866;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 36866;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 36866;
						handler.sendMessage(message);
					}
				});
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void EditEvaluate(final AppContext context,
			final boolean isCancle, final int evaluateId, String msg,
			int tvGoodValue,final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("IsAnonymous", isCancle ? 1 : 0);
		params.put("EvaluateId", evaluateId);
		params.put("EvaluateContent", msg);
		params.put("Score", tvGoodValue);
		params.put("AccessToken", getToken(context));
		// Unlike AddEvaluate, obj stays null when a failure callback fires.
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.post(URLs.EDIT_EVALUATE, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						String msg = response.optString("Message");
						message.obj = msg;
						if (response.has("Status")
								&& response.optInt("Status") == 200) {
							message.what = 36865;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
						} else {
							message.what = 36866;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 36866;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 36866;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 36866;
						handler.sendMessage(message);
					}
				});
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void EditReviewTaskMsg(final AppContext appContext,final boolean isCancle,String id, int taskid,String  remark,int markValue,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		// This endpoint takes the opposite flag from the evaluate calls. isCancle true sends
		// IsShowName 0, while AddEvaluate sends IsAnonymous 1 for the same input.
		params.put("IsShowName", (isCancle ? 0 : 1));
		params.put("Aid", id);
		params.put("BbsId", taskid);
		params.put("Remark", remark);
		params.put("Score", markValue);
		params.put("AccessToken", getToken(appContext));
		final Message message = handler.obtainMessage();
		message.obj = "";
		boolean b = mHttpClient.post(URLs.EDITREVIEWTASKMSG, params,
				new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				String msg = response.optString("Message");
				message.obj = msg;
				if (response.has("Status")
						&& response.optInt("Status") == 200) {
					message.what = 36865;
				} else if (response.has("Status")
						&& response.optInt("Status") == 403) {
					message.what = 269553936;
				} else {
					message.what = 36866;
				}
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				message.what = 36866;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONArray errorResponse) {
				message.what = 36866;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				message.what = 36866;
				handler.sendMessage(message);
			}
		});
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
	public static void DeleteReviewTask(final AppContext context,String tid,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		final Message msg = handler.obtainMessage();
		String url = URLs.DELETEREVIEWTASK;
		RequestParams params= new RequestParams();
		params.put("tid", tid);
		params.add("AccessToken",getToken(context));
		msg.what=319815953;
		boolean b = mHttpClient.post(url, params, new JsonHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				msg.what=319815953;
				handler.sendMessage(msg);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONArray errorResponse) {
				msg.what=319815953;
				handler.sendMessage(msg);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				msg.what=319815953;
				handler.sendMessage(msg);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				String strMessage = response.optString("Message");
				// optString gives "" when Message is missing, so obj is never null on a success
				// callback.
				msg.obj = ""+strMessage;
				if (response.has("Status")
						&& response.optInt("Status") == 200) {
					msg.what = 319881489;
				} else if (response.has("Status")
						&& response.optInt("Status") == 403) {
					msg.what = 269553936;
					msg.obj = response.optString("Message");
				} else {
					msg.what = 319815953;
				}
				handler.sendMessage(msg);
			}
		});
		if (!b) {
			msg.what = 4352;
			handler.sendMessage(msg);
		}
	
	}

	public static void setBabyKgShareInfo(final AppContext context,
			int recipe, final int isShareParent, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("cusId", recipe);
		params.put("isShare", isShareParent);
		params.put("AccessToken", getToken(context));
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.post(URLs.BABY_KG_SHARE_INFO, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// On a failing Status other than 403, obj is left unset.
						if (response.has("Status")
								&& response.optInt("Status") == 200) {
							message.obj = response.optString("Message");
							message.what = 269484032;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}
				});
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	public static void setBabyKgShareToParent(final AppContext context,
			int recipe, final int isShareParent, final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("id", recipe);
		params.put("isShareParent", isShareParent);
		params.put("AccessToken", getToken(context));
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.post(URLs.BABY_KG_SHARE_TO_PARENT, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (response.has("Status")
								&& response.optInt("Status") == 200) {
							message.obj = response.optString("Message");
							message.what = 269484032;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}
				});
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	public static void getShareNewMsg(final AppContext context,
			final Handler handler, JsonHttpResponseHandler actionHandler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(context));
		final Message message = handler.obtainMessage();
		// The reply goes only to actionHandler; handler receives a message only in the 4352 case.
		boolean b = mHttpClient.get(URLs.BABY_KG_SHARE_NEWS_LIST, params,
				actionHandler);
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	public static void getShareNewMsgCount(final AppContext context,
			final Handler handler, JsonHttpResponseHandler actionHandler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		// The token is read from AppContext.appContext, not from the context argument.
		params.put("AccessToken", getToken(AppContext.appContext));
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.get(URLs.BABY_KG_SHARE_NEWS_COUNT, params,
				actionHandler);
		if (!b && message != null) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void EditCuisine(AppContext context, Cuisine cuisine,
			List<File> addImgs, List<String> delImgNames, final Handler handler) {
		// The cuisine id is sent twice: as the last path segment and as the "id" part below.
		String uri = URLs.EDIT_CUISINE_HTTP + "/" + cuisine.getId();
		Charset charset = Charset.forName("utf-8");
		final Message message = handler.obtainMessage();
		HttpPost httpPost = new HttpPost(uri);
		try {
			// One "files" part is added per image and one "delnames" part per name, each under the
			// same field name. Empty lists add no parts.
			MultipartEntity multipartEntity = new MultipartEntity();
			// 添加图片文件
			for (int i = 0; i < addImgs.size(); i++) {
				multipartEntity.addPart("files", new FileBody(addImgs.get(i)));
			}
			for (int i = 0; i < delImgNames.size(); i++) {
				multipartEntity.addPart("delnames", new StringBody(delImgNames.get(i),charset));
			}
			//添加星期
			int dayOfWeek = cuisine.getDayOfWeek();// 1-7 对应 星期日-星期六,//-1，对应 星期一-星期日
			// Converts the cuisine's 1-7 Sunday-first day to the server's 1-7 Monday-first day. 1
			// (Sunday) becomes 7, 2 (Monday) becomes 1 and 7 (Saturday) becomes 6. Any other value
			// is only decremented, so 0 would be sent as -1.
			if(dayOfWeek==1){
				multipartEntity.addPart("dayOfWeek", new StringBody(String.valueOf(7)));
			}else{
				multipartEntity.addPart("dayOfWeek", new StringBody(String.valueOf(dayOfWeek-1)));
			}
			multipartEntity.addPart("id", new StringBody(String.valueOf(cuisine.getId())));
			multipartEntity.addPart("breakfast",new StringBody(cuisine.getBreakfast(), charset));
			multipartEntity.addPart("lunch", new StringBody(cuisine.getLunch(), charset));
			multipartEntity.addPart("snacks",new StringBody(cuisine.getSnacks(), charset));
			multipartEntity.addPart("cookie", new StringBody(cuisine.getCookie(),charset));
			multipartEntity.addPart("supper", new StringBody(cuisine.getSupper(),charset));
			multipartEntity.addPart("AccessToken",new StringBody(getToken(context)));
			httpPost.setEntity(multipartEntity);

			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			// execute blocks until the server answers, and nothing here moves the work off the
			// calling thread. Callers must run EditCuisine on a worker thread, because Android
			// refuses network calls on the main thread.
			HttpResponse httpResponse = httpClient.execute(httpPost);
			
			// Only an HTTP 200 body is parsed; any other HTTP status is reported as failure
			// without reading the body.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				InputStream content = httpResponse.getEntity().getContent();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte buf[] = new byte[1024];
				while (true) {
					int index;
					if ((index = content.read(buf)) == -1) {
						break;
					}
					out.write(buf, 0, index);
				}
				// The body is decoded with the platform default charset, not the utf-8 charset
				// used for the request parts.
				JSONObject response = new JSONObject(new String(out
						.toByteArray()));
				message.obj = response.optString("Message");
				if (response.has("Status")
						&& response.optInt("Status") == 200) {
					message.what = 269484032;

				} else if (response.has("Status")
						&& response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response.optString("Message");
				} else {
					message.what = 269484033;
				}
				// Skips the failure assignment below; the finally block still sends the message
				// with the code chosen above.
				return;
			}
			message.what = 269484033;
		} catch (Exception e) {
			// Any exception is reported as 269484033. That includes a null image or name list, an
			// unreadable body, or a body that is not JSON.
			message.what = 269484033;
			e.printStackTrace();
		} finally {
			// Runs on every path, including the early return after a 200 reply, so exactly one
			// message reaches the handler per call.
			handler.sendMessage(message);
		}
	}

	public static void GetUrgentMessage(final AppContext context,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(context));
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.get(URLs.GET_URGENT_MESSAGE_HTTP, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// A 200 reply without Data is reported as failure 269553665, the same code
						// as a transport error.
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject data = response.optJSONObject("Data");
							Messagez mg = new Messagez();
							mg.setMsgId(data.optInt("Msgid"));
							mg.setMessageName(data.optString("MessageName"));
							mg.setPostTime(data.optString("PostTime"));
							message.obj = mg;
							message.what = 269553664;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269553665;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269553665;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269553665;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269553665;
						handler.sendMessage(message);
					}
				});
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}

	public static void GetBabyTresureList(final AppContext appContext,
			final int pageIndex, final Handler handler) {
		// Cache key per page; for example, page 3 gives "BabyTresureList_3". It is attached to the
		// returned list.
		final String strCacheKey = "BabyTresureList_"
				+ pageIndex;
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));
		params.put("pageIndex", pageIndex);
		// Page size is fixed at 10 items.
		params.put("pageSize", 10);
		final Message message = handler.obtainMessage();
		boolean b = mHttpClient.get(URLs.BABY_TRESURE_LIST_HTTP, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						Debug.e("response", "" + response.toString());
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject data = response.optJSONObject("Data");
							JSONArray array = data.optJSONArray("List");
							BabyTresureList list = new BabyTresureList();
							String serverNowTime = response.optString("Now");
							// Stores the server's "Now" before the items are parsed, so it is
							// saved even when parsing later fails with a JSONException.
							ConfigUtil
									.saveUserKey(
											"MainFragment_MAIN_COLLECTION",
											serverNowTime);
							List<BabyTreasure> babyList = new ArrayList<BabyTreasure>();
							try {
								// A missing List array yields an empty page that is still reported
								// as success.
								for (int i = 0; array != null
										&& i < array.length(); i++) {
									JSONObject obj = array.getJSONObject(i);
									BabyTreasure bt = new BabyTreasure(obj
											.optString("ArtContent"), obj
											.optString("CreateTime"), obj
											.optString("AvatarImg"), obj
											.optString("TrueName"), obj
											.optInt("BaId"), obj
											.optInt("ReplyCount"), obj
											.optInt("UserId"), obj
											.optString("ArtTitle"));
									bt.setPraiseCount(obj.optInt("PraiseCount"));
									bt.setPraised(obj.optBoolean("IsPraised"));

									JSONArray audioPaths = obj
											.optJSONArray("AudioUrlPaths");
									if (audioPaths != null) {
										List<AudioEntity> audios = new ArrayList<AudioEntity>();
										for (int j = 0; j < audioPaths.length(); j++) {
											AudioEntity ae = new AudioEntity();
											ae.setAudioName(audioPaths
													.optJSONObject(j)
													.optString("FileName"));
											ae.setAudioPath(audioPaths
													.optJSONObject(j)
													.optString("FilePath"));
											// PlaySecond feeds both the audio length and the play
											// seconds.
											ae.setAudioLength(audioPaths
													.optJSONObject(j)
													.optInt("PlaySecond"));
											ae.setPlaySecond(audioPaths
													.optJSONObject(j)
													.optInt("PlaySecond"));
											ae.setFileType(audioPaths
													.optJSONObject(j)
													.optInt("FileType"));
											ae.setFileId(audioPaths
													.optJSONObject(j)
													.optInt("FileId"));
											audios.add(ae);
										}
										bt.setAudioList(audios);
									}
									// The item is added before its images and replies are set. The
									// list holds the same object, so the later setters still
									// apply.
									babyList.add(bt);
									List<String> images = new ArrayList<String>();
									JSONArray imgPaths = obj
											.optJSONArray("ImgUrlPaths");
									for (int j = 0; imgPaths != null
											&& j < imgPaths.length(); j++) {
										String imgUrl = imgPaths.optString(j);
										if (!StringUtils.isBlank(imgUrl)) {
											// Relative paths get URLs.IMAGE_HTTP_PREFIX; for
											// example, "x.jpg" becomes IMAGE_HTTP_PREFIX +
											// "x.jpg". Anything starting with "http", https
											// included, is kept as is, and blank entries were
											// dropped above.
											if (!imgUrl.startsWith("http")) {
												imgUrl = URLs.IMAGE_HTTP_PREFIX
														+ imgUrl;
											}
											images.add(imgUrl);
										}
									}
									bt.setImageList(images);
									// getJSONArray throws when Reply has no List array, and the
									// catch below then fails the whole page, not just this item.
									JSONArray replies = obj.optJSONObject(
											"Reply").getJSONArray("List");
									List<Comment> listComments = new ArrayList<Comment>();
									for (int k = 0; k < replies.length(); k++) {
										JSONObject object = replies
												.getJSONObject(k);
										Comment comment = new Comment();
										comment.setUserId(object.optInt("Userid"));
										comment.setContent(object
												.optString("MessageContent"));
										comment.setId(object
												.optInt("ReplyMessageId"));
										comment.setAddTime(object
												.optString("ReplyTime"));
										comment.setTrueName(object
												.optString("UserName"));
										// Every reply built here is tagged with comment type 5.
										comment.setType(5);
										listComments.add(comment);
									}
									bt.setReplyList(listComments);
								}
								list.setCacheKey(strCacheKey);
								list.setList(babyList);
								message.obj = list;
								message.what = 269484032;
							} catch (JSONException e) {
								message.what = 269484033;
								e.printStackTrace();
							}

						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else if (response.has("Status")
								&& response.optInt("Status") == 201) {
							// A 201 status gets its own code with the server's Message, and a 400
							// reports failure with the Message. Any other status reports failure
							// with no obj.
							message.what = 285217025;
							message.obj = response.optString("Message");
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {
							message.what = 269484033;
							message.obj = response.optString("Message");
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484033;
						handler.sendMessage(message);
					}
				});
		if (!b) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

}
