package com.solderio.home.api;

import android.content.Context;
import android.os.Message;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.HandlerBean;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.User;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.StringUtilsExt;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that send one request each and report the result to an AppHandler as a single
 * Message, told apart by its what code. mHttpClient is replaced on every call, so it only holds
 * the client of the latest request.
 */
public class MainFragmentApi {
	private static HttpClientUtil mHttpClient;

	/**
	 * Every request in this class sends this value as AccessToken.
	 */
	public static String getToken(Context context) {
		AppContext appContext = (AppContext) context.getApplicationContext();
		return appContext.getProperty("token");
	}

	/**
	 * Loads page pageindex of the main list, 10 items per page.
	 */
	public static void getListData(Context context, final int pageindex,
			final AppHandler handle) {
		mHttpClient = new HttpClientUtil(context);
		final Message message = handle.obtainMessage();
		RequestParams params = new RequestParams();
		final int pageSize = 10;
		params.put("pageindex", pageindex);
		params.put("Pagesize", pageSize);
		params.put("AccessToken", getToken(context));

		mHttpClient
				.get(URLs.URL_MAINFRAGMENT_LIST_DATA, params,
						new JsonObjectRequest(handle) {

							@Override
							public void onSuccess(int statusCode,
									Header[] headers, JSONObject obj) {
								// A 200 reply yields 269484032 with the parsed list, 269484033 if
								// parsing throws, or 286261521 if Data is empty. If there is no
								// Data key, no message is sent.
								if (obj.has("Status")
										&& obj.optInt("Status") == 200) {
									if (obj.has("Data")) {
										Debug.e(
												"api/Bbs/GetNewSchoolDynamicInfoList",
												obj + "");
										if (obj.optJSONArray("Data").length() > 0) {
											ArrayList<Bbs> mDatas = new ArrayList<Bbs>();
											try {
												formatJson(mDatas, obj);
												message.obj = mDatas;
												message.what = 269484032;
											} catch (JSONException e) {
												Debug.e(
														"api/Bbs/GetNewSchoolDynamicInfoList",
														"JSONException"
																+ e.getMessage());
												message.what = 269484033;
												e.printStackTrace();
											}

										} else {
											message.what = 286261521;
										}
										handle.sendMessage(message);
									}
								} else if (obj.has("Status")
										&& obj.optInt("Status") == 201) {
									// A 201 reply for the first page (pageindex <= 1) ends here,
									// with no message and no super.onSuccess. For later pages it
									// falls through to super.
									if (pageindex <= 1) {
										return;
									}
								}
								// This also runs after the 200 message has already been sent.
								super.onSuccess(statusCode, headers, obj);
							}
						});
	}

	/**
	 * 获取资讯列表数据
	 * @param context
	 * @param pageindex
	 * @param style
	 * @param handle
	 */
	public static void getStudentListData(Context context,
			final int pageindex, final int style, final AppHandler handle) {
		mHttpClient = new HttpClientUtil(context);
		final Message message = handle.obtainMessage();
		RequestParams params = new RequestParams();
		final int pageSize = 10;
		params.put("pageindex", pageindex);
		params.put("Pagesize", pageSize);
		params.put("AccessToken", getToken(context));
		// 修订信息
		params.put("IsRevise", 1);

		mHttpClient.get(URLs.URL_MAINFRAGMENT_LIST_DATA, params,
				new JsonObjectRequest(handle) {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject obj) {
						if (obj.has("Status")
								&& obj.optInt("Status") == 200) {
							if (obj.has("Data")) {
								if (obj.optJSONArray("Data").length() > 0) {
									ArrayList<Bbs> mDatas = new ArrayList<Bbs>();
									try {
										formatJson(mDatas, obj);
										message.obj = mDatas;
										message.what = 269484032;
									} catch (JSONException e) {
										message.what = 269484033;
										e.printStackTrace();
									}

								} else {
									message.what = 286261521;
								}
								handle.sendMessage(message);
							}
						} else if (obj.has("Status")
								&& obj.optInt("Status") == 201) {
							if (pageindex <= 1) {
								return;
							}
						}
						super.onSuccess(statusCode, headers, obj);
					}
				});
	}

	/**
	 * 删除评论
	 * 
	 * @param mContext
	 * @param comment
	 * @param mCommentList
	 * @param handler
	 * @param type
	 */
	public static void DeleteComment(AppContext mContext, final Comment comment,
			final List<Comment> mCommentList, final AppHandler handler,
			final int type) {
		final Message message = handler.obtainMessage();
		// An id of 0 or below is reported as failure 269549585, and no request is sent.
		if (comment.getId() <= 0) {
			message.what = 269549585;
			handler.sendMessage(message);
			return;
		}
		// This overwrites the type formatJson copied from the list item, so the caller's type
		// picks the URL.
		comment.setType(type);
		mHttpClient = new HttpClientUtil(mContext);
		RequestParams params = new RequestParams();
		// Type 1 goes to the post URL, 2 to the comment URL, 3 and 5 to the common reply URL, and
		// 4 or any other value to the naughty reply URL.
		String url = comment.getType() == 1 ? URLs.DEL_POST_HTTP : comment
				.getType() == 2 ? URLs.DEL_COMMENT_HTTP : comment.getType() == 3 ? URLs.DEL_COMMON_REPLY_HTTP: comment.getType() == 5 ? URLs.DEL_COMMON_REPLY_HTTP
				: comment.getType() == 4 ? URLs.URL_NAUGHTY_DEL_REPLY
						: URLs.URL_NAUGHTY_DEL_REPLY;
				params.put("id", comment.getId());
				params.add("AccessToken", getToken(mContext));
				// A false return means the request was not started, so 4352 is sent in place of
				// any callback result.
				if (!mHttpClient.post(url, params, new JsonObjectRequest(handler) {

					@Override
					public void onError(int statusCode, Object obj) {
						message.what = 269549585;
						handler.sendMessage(message);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject obj) {
						String msg = obj.optString("Message");
						message.obj = msg;
						if (obj.has("Status")
								&& obj.optInt("Status") == 200) {
							// The exact instance is removed from the caller's list before the
							// message is sent, so the handler sees the updated list.
							mCommentList.remove(comment);
							message.what = 269549584;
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

	public static void AddOrCanclePraise(final AppContext context, final Bbs bbs,
			final AppHandler handler) {
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		String url = "";
		// Server praise type by info type: 2 sends 2, 3 sends 1, 4 sends 5. For any other info
		// type the url stays empty and only the token is sent.
		if (bbs.getInfoType() == 2) {
			url = bbs.isPraised() ? URLs.CANCEL_PRAISE_HTTP
					: URLs.ADD_PRAISE_HTTP;
			params.put("type", 2);
			params.put("sid", bbs.getPostsId());
		} else if (bbs.getInfoType() == 3) {
			url = bbs.isPraised() ? URLs.CANCEL_PRAISE_HTTP
					: URLs.ADD_PRAISE_HTTP;
			params.put("type", 1);
			params.put("sid", bbs.getPostsId());
		}  else if (bbs.getInfoType() == 4) {
			url = bbs.isPraised() ? URLs.CANCEL_PRAISE_HTTP
					: URLs.ADD_PRAISE_HTTP;
			params.put("type", 5);
			params.put("sid", bbs.getPostsId());
		}
		params.put("AccessToken", getToken(context));
		final Message message = handler.obtainMessage();
		if (!mHttpClient.post(url, params, new JsonObjectRequest(handler) {

			@Override
			public void onError(int statusCode, Object obj) {
				// No message is sent from here on error; handling is left to the superclass.
				super.onError(statusCode, obj);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject obj) {
				String msg = obj.optString("Message");
				if (obj.has("Status")
						&& obj.optInt("Status") == 200) {
					HandlerBean handlerBean = new HandlerBean();
					User user = context.getUser_2();
					int userId = user.getUserId();
					PraiseBean praiseBean = new PraiseBean();
					praiseBean.setUserId(userId);
					praiseBean.setAvatarImg(user.getAvatarImg());
					// The toggle follows the local isPraised flag, which also picked add or cancel
					// above. For example, a praised item with count 3 becomes unpraised with 2,
					// and every entry with the current user's id is removed.
					if (bbs.isPraised()) {
						bbs.setPraised(false);
						bbs.setPraiseCount(bbs.getPraiseCount() - 1);
						for (Iterator<PraiseBean> iter = bbs.getPraiseList()
								.iterator(); iter.hasNext();) {
							PraiseBean mPraiseBean = iter.next();
							if (mPraiseBean.getUserId() == userId) {
								iter.remove();
							}

						}

					} else {
						bbs.setPraiseCount(bbs.getPraiseCount() + 1);
						bbs.setPraised(true);
						bbs.getPraiseList().add(0, praiseBean);
					}

					handlerBean.setObject(bbs);
					handlerBean.setMsg(msg);
					message.obj = handlerBean;
					message.what = 269484288;
				} else if (obj.has("Status")
						&& obj.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = obj.optString("Message");
				} else {
					message.obj = msg;
					message.what = 269484289;
				}
				handler.sendMessage(message);
			}
		})) {
			message.what = 4352;
			handler.sendMessage(message);
		}


	}
	
	/**
	 * 删除列表item
	 * @param context
	 * @param bbs
	 * @param list
	 * @param handler
	 */ 
	public static void DeletePost(final AppContext context, final Bbs bbs,
			final List<Bbs> list, final AppHandler handler) {
		mHttpClient = new HttpClientUtil(context);
		final Message message = handler.obtainMessage();
		String url = null;
		RequestParams params = new RequestParams();
		// Info type picks the delete URL. Type 5 sends the id as cusId, and unknown types fail at
		// once with 269484305.
		if (bbs.getInfoType() == 2) {
			params.put("id", bbs.getPostsId());
			url = URLs.DEL_POST_HTTP;
		} else if (bbs.getInfoType() == 3) {
			params.put("id", bbs.getPostsId());
			url = URLs.DEL_ALBUMS_HTTP;
		} else if (bbs.getInfoType() == 6) {
			params.put("id", bbs.getPostsId());
			url = URLs.DEL_GROWTH_AT_HOME_HTTP;
		} else if (bbs.getInfoType() == 5) {
			params.put("cusId", bbs.getPostsId());
			url = URLs.DEL_BABY_KG_HTTP;
		}else if (bbs.getInfoType() == 7) {
			params.put("id", bbs.getPostsId());
			url = URLs.BABY_TRESURE_DEL_HTTP;
		}else {
			message.what = 269484305;
			handler.sendMessage(message);
			return;
		}
		params.add("AccessToken", getToken(context));
		if (!mHttpClient.post(url, params, new JsonObjectRequest(handler) {

			@Override
			public void onError(int statusCode, Object obj) {
				super.onError(statusCode, obj);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject obj) {
				// Unlike the list loaders, super.onSuccess runs before this method builds its
				// message.
				super.onSuccess(statusCode, headers, obj);
				String msg = obj.optString("Message");
				message.obj = msg;
				if (obj.has("Status")
						&& obj.optInt("Status") == 200) {
					list.remove(bbs);
					message.what = 269484304;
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
	
	/**
	 * 获取红点
	 * @param context
	 * @param handle
	 */
	public static void getRedPoint(Context context, final AppHandler handle) {
		mHttpClient = new HttpClientUtil(context);
		final Message message = handle.obtainMessage();
		RequestParams params = new RequestParams();
		// Each section sends the stored value of its per-user key, converted by parseJsonDate4.
		params.put("Bbs",
				StringUtilsExt.parseJsonDate4(ConfigUtil
						.obtainUserKey("MainFragment_MAIN_INFO")));
		params.put("Photos",
				StringUtilsExt.parseJsonDate4(ConfigUtil
						.obtainUserKey("MainFragment_MAIN_PHOTO")));
		params.put("Atschool",
				StringUtilsExt.parseJsonDate4(ConfigUtil
						.obtainUserKey("MainFragment_MAIN_GARDEN")));
		params.put("Athome",
				StringUtilsExt.parseJsonDate4(ConfigUtil
						.obtainUserKey("MainFragment_MAIN_HOME")));
		params.put("Babyart",
				StringUtilsExt.parseJsonDate4(ConfigUtil
						.obtainUserKey("MainFragment_MAIN_COLLECTION")));
		params.put("AccessToken", getToken(context));

		mHttpClient.get(URLs.URL_MAINFRAGMENT_NEW_MESSAGE, params,
				new JsonObjectRequest(handle) {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject obj) {
						super.onSuccess(statusCode, headers, obj);
						if (obj.has("Status")
								&& obj.optInt("Status") == 200) {
							Debug.e(
									"GetUnReadCount",
									obj + "");
							JSONObject babyJson = obj.optJSONObject("Data");
							if (babyJson != null) {
								JSONObject model = babyJson
										.optJSONObject("msg");
								message.obj = model;
								message.what = 11;
							}

						}
						// Sent on every success callback. When Status is not 200 or Data is
						// missing, what and obj keep the values obtainMessage gave, so only what
						// == 11 means counts arrived.
						handle.sendMessage(message);
					}

				});
	}

	/**
	 * 数据封装
	 * 
	 * @param list
	 * @param object
	 * @throws JSONException
	 */
	private static void formatJson(List<Bbs> list, JSONObject object)
			throws JSONException {
		// 获取Data对象
		JSONArray array = object.optJSONArray("Data");
		// Reassigned for each item further down, so items never share a reply list.
		List<Comment> mCommentList = new ArrayList<Comment>();
		List<PraiseBean> mPraiseList = new ArrayList<PraiseBean>();
		for (int i = 0; i < array.length(); i++) {
			// getJSONObject throws on a non-object entry, which aborts the whole page. All other
			// fields are read with opt defaults.
			JSONObject obj = array.getJSONObject(i);
			Bbs bbs = new Bbs(obj.optString("AvatarImg"),
					obj.optInt("DisplayOrder"), obj.optString("Content"),
					obj.optString("AddTime"), obj.optString("TrueName"),
					obj.optInt("Infoid"), obj.optInt("ReplyCount"),
					obj.optString("Tittle"), obj.optInt("UserId"),
					obj.optInt("PraiseCount"), obj.optBoolean("IsPraised"),
					obj.optBoolean("IsRead", false),
					obj.optInt("InfoType"));
			// A missing IsShowBt means shown, a missing IsRead means unread, and missing ints
			// become 0.
			bbs.setShowBt(obj.optBoolean("IsShowBt", true));
			bbs.setInfoid(obj.optInt("Infoid"));
			bbs.setMaxInfoId(obj.optInt("MaxInfoId"));
			bbs.setFaceMaxImgUrls(obj.optString("ImgUrls"));
			JSONArray audioUrlPaths = obj.optJSONArray("AudioUrlPaths"); // 音频数组
			// The audio list is set only when the array exists; otherwise the Bbs keeps its own
			// default.
			if (audioUrlPaths != null) {
				List<AudioEntity> audioList = new ArrayList<AudioEntity>();
				for (int j = 0; j < audioUrlPaths.length(); j++) {
					AudioEntity mAudioEntity = new AudioEntity();
					mAudioEntity.setAudioName(audioUrlPaths.optJSONObject(
							j).optString("FileName"));
					mAudioEntity.setAudioPath(audioUrlPaths.optJSONObject(
							j).optString("FilePath"));
					mAudioEntity.setFileType(audioUrlPaths.optJSONObject(j)
							.optInt("FileType"));
					mAudioEntity.setAudioLength(audioUrlPaths
							.optJSONObject(j).optInt("PlaySecond"));
					audioList.add(mAudioEntity);
				}
				bbs.setAudioList(audioList);
			}
			bbs.setTagId(obj.optInt("TagId"));
			bbs.setInfoStatus(obj.optInt("InfoStatus"));
			bbs.setTagName(obj.optString("TagName"));
			// 校园动态
			List<String> imgUrlList = new ArrayList<String>();
			// 获取图片URL数组
			JSONArray imgUrlPaths = obj
					.optJSONArray("ImgUrlPaths");
			for (int h = 0; imgUrlPaths != null
					&& h < imgUrlPaths.length(); h++) {
				String imgUrl = imgUrlPaths.optString(h);
				// Blank entries are dropped. Paths not starting with "http" get the image prefix,
				// e.g. "a/b.jpg" becomes IMAGE_HTTP_PREFIX + "a/b.jpg".
				if (StringUtils.isBlank(imgUrl)) {
					continue;
				}
				if (!imgUrl.startsWith("http")
						&& !imgUrl.startsWith("https")) {
					imgUrl = URLs.IMAGE_HTTP_PREFIX + imgUrl;
				}
				imgUrlList.add(imgUrl);
			}
			bbs.setImgUrlList(imgUrlList);

			JSONArray jsonArray = obj.optJSONArray("ReplyList"); // 评论数组

			mCommentList = new ArrayList<Comment>();
			if (jsonArray != null) {

				for (int l = 0; l < jsonArray.length(); l++) {
					JSONObject itemObj = jsonArray.getJSONObject(l);
					Comment mComment = new Comment(
							itemObj.optString("ReplyTime"),
							itemObj.optString("Content"),
							itemObj.optString("TrueName"),
							itemObj.optInt("UserId"),
							itemObj.optInt("ReplyId"));
					// Replies inherit the item's InfoType, and DeleteComment later replaces it
					// with its own type argument.
					mComment.setType(bbs.getInfoType());
					mCommentList.add(mComment);
				}
				// Without a ReplyList, setReplyList is never called for this item.
				bbs.setReplyList(mCommentList);
			}

			list.add(bbs);
		}
	}

}
