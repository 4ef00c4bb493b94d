package com.solderio.home.api;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.DocumentReply;
import com.solderio.home.bean.GrowthHome;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.Photo;
import com.solderio.home.bean.PhotoList;
import com.solderio.home.bean.PraiseEntity;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.User;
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
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

	/**
	 * Shared static field overwritten by every call in this class, so it refers only to the client
	 * created by the most recent call.
	 */
	private static HttpClientUtil mHttpClient;

	public static void AddAlbums(final AppContext appContext,  String albumName, String albumDesc,
			String albumId, List<Integer> list, List<File> images,
			final Handler handler, String albumCategory, DigitalTagBean effect) {

		// One Message is obtained per call and captured by the callbacks; every path sends it
		// exactly once, since a Message cannot be sent twice.
		final Message message = handler.obtainMessage();
		Charset charset = Charset.forName("utf-8");
		String URL = URLs.ADD_ALBUMS_HTTP;
		// A non-empty albumCategory switches the request to the edit endpoint and also adds the
		// albumid part below.
		if (!TextUtils.isEmpty(albumCategory)) {
			URL = URLs.EDIT_ALBUMS_HTTP;
		}
		HttpPost httppost = new HttpPost(URL);

		try {
			// Runs synchronously on the caller's thread through its own DefaultHttpClient, not the
			// shared async mHttpClient, so the call blocks until the upload finishes or fails.
			MultipartEntity multiEntity = new MyMultipartEntity();
			for (int i = 0; i < images.size(); ++i) {
				multiEntity.addPart("files", new FileBody(images.get(i)));
			}
			for (int i = 0; i < list.size(); ++i) {
				multiEntity.addPart("infoid",
						new StringBody(list.get(i).toString()));
			}
			if (!TextUtils.isEmpty(albumCategory)) {
				multiEntity.addPart("albumid", new StringBody(albumCategory));
			}
			if (!TextUtils.isEmpty(albumId)) {
				multiEntity.addPart("albumCategory", new StringBody(albumId));
			}
			multiEntity.addPart("albumName", new StringBody(albumName, charset));
			multiEntity.addPart("description", new StringBody(albumDesc,
					charset));

			multiEntity.addPart("AccessToken",
					new StringBody(getToken(appContext)));
			// A null effect throws here; the catch turns that into the generic failure code rather
			// than a crash.
			multiEntity.addPart("DigitalTraceTagId", new StringBody(""+ effect.getNewId()));
			multiEntity.addPart("CurrentDigitalTraceTagId", new StringBody(""+ effect.getId()));
			multiEntity.addPart("RelationId", new StringBody(""+ effect.getRelationId()));
			httppost.setEntity(multiEntity);
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			httpClient.getParams().setParameter(
					CoreProtocolPNames.HTTP_CONTENT_CHARSET, "utf-8");
			HttpResponse response = httpClient.execute(httppost);
			// Only HTTP 200 reads the body; any other HTTP status, and any exception below, ends
			// in 269484033.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				InputStream inputStream = response.getEntity().getContent();
				// handle data
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] bytes = new byte[1024];
				int length = 0;
				while ((length = inputStream.read(bytes)) != -1) {
					out.write(bytes, 0, length);
				}
				JSONObject json = new JSONObject(new String(
						out.toByteArray()));
				// The server text is attached before Status is checked, so it travels with the
				// success and failure codes alike.
				message.obj = json.optString("Message");
				// Status inside the JSON body is checked separately from the HTTP status: body 200
				// is success, body 403 gets its own code 269553936, anything else is failure.
				if (json.has("Status")
						&& json.optInt("Status") == HttpStatus.SC_OK) {
					message.what = 269484032;
				}  else if(json.has("Status")
						&& json.optInt("Status") == HttpStatus.SC_FORBIDDEN){
					message.what = 269553936;
					message.obj = json.optString("Message");
				} else {
					message.what = 269484033;
				}
			} else {
				message.what = 269484033;
			}
		} catch (Exception e) {
			message.what = 269484033;
			e.printStackTrace();
		} finally {
			// Sending from finally means the handler gets exactly one message on every path,
			// including exceptions thrown while building parts or reading the body.
			handler.sendMessage(message);
		}
	}

	public static void GetPhotoList(AppContext appContext, int aid,
			int pageIndex, int pageSize, final Handler handler) {
		// Cache key is per album, e.g. aid 12 gives "PhotoList_12"; each load overwrites the
		// cached page for that album.
		final String path = "PhotoList_" + aid;
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams requestParams = new RequestParams();
		requestParams.put("aid", aid);
		requestParams.put("pageindex", pageIndex);
		requestParams.put("pagesize", pageSize);
		requestParams.put("AccessToken", getToken(appContext));
		final Message message = handler.obtainMessage();
		// A false return from get is reported to the handler as what = 4352.
		if (!mHttpClient.get(URLs.PHOTO_LIST_HTTP, requestParams,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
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
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (response.has("Status")
								&& response.optInt("Status") == HttpStatus.SC_OK
								&& response.has("Data")) {
							PhotoList data = new PhotoList();
							List<Photo> list = new ArrayList<>();
							JSONArray jsonArray = response.optJSONArray("Data");
							try {
								// An empty or absent Data array is reported as failure, not as an
								// empty page.
								if (null != jsonArray && jsonArray.length() > 0) {
									JSONObject listNews;
									for (int i = 0; i < jsonArray.length(); i++) {
										// getJSONObject throws when an element is not an object;
										// the catch turns that into failure for the whole page.
										listNews = jsonArray.getJSONObject(i);
										Photo entity = new Photo(
												listNews.optString("PhotoDescription"),
												listNews.optString("PhotoName"),
												listNews.optString("PhotoUrl"),
												listNews.optString("FMPhotoUrl"),
												listNews.optInt("PraiseCount"),
												listNews.optInt("Photoid"),
												listNews.optInt("Sourceid"),
												listNews.optInt("CommentCount"),
												listNews.optInt("Rotate"),
												listNews.optBoolean("IsPraised"));
										entity.setCollection(listNews
												.optBoolean("IsCollected"));
										// File name is the text after the last slash of PhotoUrl,
										// e.g. "x/y/a.jpg" gives "a.jpg"; with no slash
										// lastIndexOf gives -1, so the whole URL is kept.
										entity.setFilePath(entity
												.getPhotoUrl()
												.substring(
														entity.getPhotoUrl()
																.lastIndexOf(
																		"/") + 1));
										list.add(entity);
									}
									data.setList(list);
									data.setCacheKey(path);
									// The page is cached before the message is sent, so a handler
									// reading the cache already sees this page.
									appContext.saveObject(data,
											data.getCacheKey());
									int Num = response.optInt("Num");
									message.obj = data;
									// arg1 carries the server's Num field, 0 when absent.
									message.arg1 = Num;
									message.what = 269484032;
								} else {
                                    message.what = 269484033;
								}
							} catch (JSONException e) {
								message.what = 269484033;
								e.printStackTrace();
							}
						} else if(response.has("Status") && response.optInt("Status") == HttpStatus.SC_FORBIDDEN){
							message.what = 269553936;
							message.obj = response.optString("Message");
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

	public static void AddComment(final AppContext appContext,
			final PraiseEntity entityParent, final Comment comment,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		String URL = null;
		// URL and parameter names depend on the runtime type of entityParent; the first matching
		// branch wins, so the order of these checks matters for related types.
		if (entityParent instanceof Bbs) {
			Bbs temp = (Bbs) entityParent;
			// InfoType 2 posts go to the album comment endpoint with content/id; all other posts
			// are forum replies with Message/ParentId.
			if(temp.getInfoType() == 2) {
				params.put("content", comment.getContent());
				params.put("id", temp.getPostsId());
				URL = URLs.ADD_ALBUM_COMMENT_HTTP;
			} else {
				params.put("Message", comment.getContent());
				params.put("ParentId", temp.getPostsId());
				URL = URLs.ADD_BBS_POST_HTTP;
			}
		} else if (entityParent instanceof Albums) {
			params.put("content", comment.getContent());
			params.put("id", ((Albums) entityParent).getAlbumId());
			URL = URLs.ADD_ALBUM_COMMENT_HTTP;
		} else if (entityParent instanceof Photo) {
			params.put("content", comment.getContent());
			params.put("id", ((Photo) entityParent).getPhotoid());
			URL = URLs.ADD_PHOTO_COMMENT_HTTP;
		} else if (entityParent instanceof GrowthHome) {
			params.put("MessageContent", comment.getContent());
			params.put("Parent", ((GrowthHome) entityParent).getId());
			// MessageType is sent as int 2 here, the comment's own type for nursery items, string
			// "3" for BabyTreasure, and 10 or 6 for the naughty reply endpoint.
			params.put("MessageType", 2);
			URL = URLs.COMMON_REPLY_HTTP;
		} else if (entityParent instanceof GrowthNursery) {
			params.put("MessageContent", comment.getContent());
			params.put("Parent", ((GrowthNursery) entityParent).getId());
			params.put("MessageType", comment.getType());
			URL = URLs.COMMON_REPLY_HTTP;
		} else if (entityParent instanceof BabyTreasure) {
			params.put("MessageContent", comment.getContent());
			params.put("Parent", ((BabyTreasure) entityParent).getId());
			params.put("MessageType", "3");
			URL = URLs.COMMON_REPLY_HTTP;
		} else if (entityParent instanceof NaughtyCircle) {
			params.put("MessageContent", comment.getContent());
			params.put("MessageType", 10);
			params.put("Parent", ((NaughtyCircle) entityParent).getDocId());
			URL = URLs.URL_NAUGHTY_REPLY;
		} else if (entityParent instanceof DocumentReply) {
			params.put("MessageContent", comment.getContent());
			params.put("MessageType", 6);
			// Parent here is the comment's own id, not an id taken from entityParent.
			params.put("Parent", comment.getId());
			URL = URLs.URL_NAUGHTY_REPLY;
		}
		params.put("AccessToken", getToken(appContext));

		final Message message = handler.obtainMessage();
		// Starts as empty text so failure callbacks that carry no server message still hand the UI
		// a string.
		message.obj = "";
		if (!mHttpClient.post(URL, params, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				message.what = 269484049;
				Debug.e("REPLAY_FAIL", ""+responseString);
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONArray errorResponse) {
				Debug.e("REPLAY_FAIL", ""+errorResponse.toString());
				message.what = 269484049;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				Debug.e("REPLAY_FAIL", ""+errorResponse.toString());
				message.what = 269484049;
				// Only this failure variant passes the server's error body on to the handler.
				message.obj = ""+errorResponse.toString();
				handler.sendMessage(message);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				Debug.e("REPLAY", ""+response.toString());
				if (response.has("Message")) {
					message.obj = response.optString("Message");
				} else {
					message.obj = "";
				}
				int Data = 0;
				if (response.has("Data")) {
					Data = response.optInt("Data");
				}
				if (response.has("Status")
						&& response.optInt("Status") == HttpStatus.SC_OK) {
					// The server returns the new id in Data; when it is 0 or absent the comment
					// keeps its old id, which DeleteComment refuses if it is not positive.
					if (Data > 0) {
						comment.setId(Data);
					}
					// The new comment goes to the head of the parent's reply list and the count
					// grows by one, only after the server accepts it.
					entityParent.getReplyList().add(0, comment);
					int totalComment = entityParent.getCommentCount() + 1;
					entityParent.setCommentCount(totalComment);
					message.what = 269484048;
				} else if(response.has("Status") && response.optInt("Status") == HttpStatus.SC_FORBIDDEN){
					message.what = 269553936;
					message.obj = response.optString("Message");
				} else {
					message.what = 269484049;
				}
				handler.sendMessage(message);
			}
		})) {

			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void GetPhotoCommentList(AppContext appContext,
			final Photo entity, int pageIndex, int pageSize,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams requestParams = new RequestParams();
		requestParams.put("AccessToken", getToken(appContext));
		requestParams.put("pageindex", pageIndex);
		requestParams.put("pagesize", pageSize);
		requestParams.put("id", entity.getPhotoid());
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.GET_PHOTO_COMMENT_LIST_HTTP, requestParams,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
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
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (response.has("Status")
								&& response.optInt("Status") == HttpStatus.SC_OK
								&& response.has("Data")) {
							try {
								List<Comment> list = new ArrayList<>();
								JSONObject photoObject = response
										.optJSONObject("Data");
								JSONArray photoCommentArray = photoObject
										.optJSONArray("photoComment");
								JSONObject commentObject;
								Comment comment;
								for (int i = 0; i < photoCommentArray.length(); ++i) {
									commentObject = photoCommentArray
											.getJSONObject(i);
									String addTime = commentObject.optString("AddTime");
									String Comment = commentObject.optString("Comment");
									String trueName = commentObject.optString("TrueName");
									int Userid = commentObject.optInt("Userid");
									int Commentid = commentObject.optInt("Commentid");
									comment = new Comment(addTime
											, Comment, trueName, Userid, Commentid);
									// Type 2 makes DeleteComment route these comments to
									// DEL_COMMENT_HTTP.
									comment.setType(2);
									list.add(comment);
								}
								// Replaces the photo's whole reply list with this page, and the
								// same Photo object is returned in message.obj.
								entity.setReplyList(list);
								message.obj = entity;
								message.what = 269484032;
							} catch (JSONException e) {
								message.what = 269484033;
								e.printStackTrace();
							}
						} else if(response.has("Status") && response.optInt("Status") == HttpStatus.SC_FORBIDDEN){
							message.what = 269553936;
							message.obj = response.optString("Message");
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

	public static void DeletePhoto(AppContext appContext,
			final Photo entity, final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams requestParams = new RequestParams();
		requestParams.put("id", entity.getPhotoid());
		// The album id is sent along with the photo id.
		requestParams.put("aid", entity.getAlbumId());
		requestParams.add("AccessToken", getToken(appContext));

		final Message message = handler.obtainMessage();
		if (!mHttpClient.post(URLs.DEL_PHOTO_HTTP, requestParams,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484305;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484305;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269484305;
						handler.sendMessage(message);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						String stringMsg = response.optString("Message");
						message.obj = stringMsg;
						if (response.has("Status")
								&& response.optInt("Status") == HttpStatus.SC_OK) {
							message.what = 269484304;
						} else if(response.has("Status") && response.optInt("Status") == HttpStatus.SC_FORBIDDEN){
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269484305;
						}
						handler.sendMessage(message);
					}
				})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void DeleteComment(AppContext appContext,
			final Comment comment, final List<Comment> mCommentList,
			final Handler handler) {

		final Message message = handler.obtainMessage();
		// A comment without a positive server id is reported as failure at once, with no request
		// sent.
		if (comment.getId() <= 0) {
			message.what = 269549585;
			handler.sendMessage(message);
			return;
		}
		mHttpClient = new HttpClientUtil(appContext);

		// Types 1, 2, 3 and 5 have their own endpoints; 4, 10 and every other type go to the
		// naughty reply delete endpoint.
		String URL = comment.getType() == 1 ? URLs.DEL_POST_HTTP
				: comment.getType() == 2 ? URLs.DEL_COMMENT_HTTP
				: comment.getType() == 3 ? URLs.DEL_COMMON_REPLY_HTTP
				: comment.getType() == 5 ? URLs.DEL_COMMON_REPLY_HTTP
				: comment.getType() == 10 ? URLs.URL_NAUGHTY_DEL_REPLY
				: comment.getType() == 4 ? URLs.URL_NAUGHTY_DEL_REPLY
				: URLs.URL_NAUGHTY_DEL_REPLY;
		RequestParams requestParams = new RequestParams();
		requestParams.put("id", comment.getId());
		requestParams.add("AccessToken", getToken(appContext));

		if (!mHttpClient.post(URL, requestParams, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				message.what = 269549585;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				message.what = 269549585;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONArray errorResponse) {
				message.what = 269549585;
				handler.sendMessage(message);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				String stringMsg = response.optString("Message");
				message.obj = stringMsg;
				if (response.has("Status")
						&& response.optInt("Status") == HttpStatus.SC_OK) {
					// Removal from the caller's list happens only on body Status 200, so on
					// failure the list is left unchanged.
					mCommentList.remove(comment);
					message.what = 269549584;
				} else if(response.has("Status") && response.optInt("Status") == HttpStatus.SC_FORBIDDEN){
					message.what = 269553936;
					message.obj = response.optString("Message");
				} else {
					message.what = 269549585;
				}
				handler.sendMessage(message);
			}
		})) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	public static void UpdateUserInfo(AppContext appContext, final User user,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams requestParams = new RequestParams();
		requestParams.add("AccessToken", getToken(appContext));
		requestParams.add("nickName", user.getNickName());
		requestParams.add("trueName", user.getTrueName());
		requestParams.add("userPhone", user.getUserPhone());
		requestParams.add("birthday", user.getBirthDay());
		requestParams.add("sex", user.getSex());

		final Message message = handler.obtainMessage();
		if (!mHttpClient.post(URLs.UPDATE_USERINFO_HTTP, requestParams,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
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
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						String stringMsg = response.optString("Message");
						message.obj = stringMsg;
						if (response.has("Status")
								&& response.optInt("Status") == HttpStatus.SC_OK) {
							// The stored user is replaced only after the server accepts the
							// change; on failure the local copy keeps its old values.
							AppConfig.getAppConfig(appContext).setUser(user);
							message.what = 269484032;
						} else if(response.has("Status") && response.optInt("Status") == HttpStatus.SC_FORBIDDEN){
							message.what = 269553936;
							message.obj = response.optString("Message");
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

	public static void UpdateUserPhone(AppContext appContext,
			final String userPhone, String pCode, final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams requestParams = new RequestParams();
		requestParams.add("AccessToken", getToken(appContext));
        // Requires a stored user; uid is the stored user's id, not a value passed in.
        requestParams.add("uid", AppConfig.getAppConfig(appContext).getUser().getUserId()+"");
		requestParams.add("pCode", pCode);
        requestParams.add("userPhone", userPhone);
		final Message message = handler.obtainMessage();
		if (!mHttpClient.post(URLs.UPDATEUSERPHONE, requestParams,
				new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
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
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						String stringMsg = response.optString("Message");
						message.obj = stringMsg;
						if (response.has("Status")
								&& response.optInt("Status") == HttpStatus.SC_OK) {
							// The local phone number changes only after the server confirms the
							// code, so a rejected change leaves the old number in place.
							AppConfig.getAppConfig(appContext).getUser().setUserPhone(userPhone+"");
							message.what = 269484032;
						} else if(response.has("Status") && response.optInt("Status") == HttpStatus.SC_FORBIDDEN){
							message.what = 269553936;
							message.obj = response.optString("Message");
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

}
