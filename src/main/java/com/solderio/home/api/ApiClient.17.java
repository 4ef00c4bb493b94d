package com.solderio.home.api;
import android.os.Handler;
import android.os.Message;
import cn.trinea.android.common.util.StringUtils;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.DynamicInfo;
import com.solderio.home.bean.DynamicInfoList;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.NaughtyCircleBody;
import com.solderio.home.bean.NaughtyCirclePublishMessageEvent;
import com.solderio.home.bean.Photo;
import com.solderio.home.bean.URLs;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

	/**
	 * This shared static field is replaced on every call, so it holds the client of the most
	 * recent request, not one per request.
	 */
	private static HttpClientUtil mHttpClient;

	// 获取育儿感受详情及回复列表
	public static void GetNaughtyCircleDetail(AppContext appContext,
			int pageIndex, int id, final Handler handler) {
		// The key depends only on the share id, so every reply page of one share uses the same
		// key. For example, id 57 with any pageIndex gives "NaughtyCircleDetail_57".
		final String cacheKey = "NaughtyCircleDetail_" + id;
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("Id", id);
		params.put("pageIndex", pageIndex);
		params.put("AccessToken", getToken(appContext));
		// One Message serves the whole request. Exactly one callback fills it in and sends it, or
		// the immediate branch below does if the request never starts.
		final Message msg = handler.obtainMessage();
		// A false return means no request was started and no callback will fire, so the message is
		// sent here with its own code.
		if (!mHttpClient.get(URLs.URL_NAUGHTY_CIRCLE_DETAIL, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int arg0, Header[] arg1,
							JSONObject jsonObject) {
						if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 200
								&& jsonObject.has("Data")) {
							try {
								JSONObject data = jsonObject.optJSONObject("Data");
								JSONObject babyShare = data.optJSONObject("babyshare");
								NaughtyCircle circle = new NaughtyCircle();
								circle.setTagId(data.optInt("TagId"));
								circle.setTagName(data.optString("TagName"));
								circle.setMenuId(data.optInt("MenuId"));
								circle.setMenuTitle(data.optString("MenuTitle"));
								JSONArray audioArray = data.optJSONArray("AudioUrlPaths");
								JSONArray tagIdArray = data.optJSONArray("TagIds");
								JSONArray tagNameArray = data.optJSONArray("TagNames");
								if (tagIdArray != null) {
									List<Integer> tagIds = new ArrayList<Integer>();
									for (int i = 0; i < tagIdArray.length(); i++) {
										tagIds.add(Integer.valueOf(tagIdArray.optInt(i)));
									}
									circle.setTagIds(tagIds);
								}
								if (tagNameArray != null) {
									List<String> tagNames = new ArrayList<String>();
									for (int i = 0; i < tagNameArray.length(); i++) {
										tagNames.add(tagNameArray.optString(i));
									}
									circle.setTagNames(tagNames);
								}
								if (audioArray != null) {
									List<AudioEntity> audioList = new ArrayList<AudioEntity>();
									for (int i = 0; i < audioArray.length(); i++) {
										AudioEntity audioEntity = new AudioEntity();
										audioEntity.setAudioName(audioArray.optJSONObject(i).optString("FileName"));
										audioEntity.setAudioPath(audioArray.optJSONObject(i).optString("FilePath"));
										audioEntity.setAudioLength(audioArray.optJSONObject(i).optInt("PlaySecond"));
										audioEntity.setFileId(audioArray.optJSONObject(i).optInt("FileId"));
										audioEntity.setFileType(audioArray.optJSONObject(i).optInt("FileType"));
										audioList.add(audioEntity);
									}
									circle.setAudioList(audioList);
								}
								// 自定义跟踪表的数据
								CustomTableSaveBean customTableSaveBean = new CustomTableSaveBean();
								customTableSaveBean.setRecord("" + data.optString("Record"));
								JSONArray levelArray = data.optJSONArray("level");
								if (levelArray != null) {
									for (int i = 0; i < levelArray.length(); i++) {
										customTableSaveBean.setBabyEvaluationid(levelArray.optJSONObject(0).optInt("BabyEvaluationid"));
									}
								}
								circle.setCustomTableSaveBean(customTableSaveBean);
								// 电子分析跟踪的数据
								circle.setDigitalTraceSet(data.optBoolean("IsDigitalTraceSet"));
								JSONObject digitalTag = data.optJSONObject("DigitalTag");
								DigitalTagBean digitalTagBean = new DigitalTagBean();
								digitalTagBean.setIsDigitalTraceSet(data.optBoolean("IsDigitalTraceSet"));
								if (digitalTag != null) {
									digitalTagBean.setId(digitalTag.optString("Id"));
									// Id goes into both Id and NewId, so an untouched tag posts
									// the same value as DigitalTraceTagId and
									// CurrentDigitalTraceTagId. Only an edit to NewId makes them
									// differ.
									digitalTagBean.setNewId(digitalTag.optString("Id"));
									digitalTagBean.setName(digitalTag.optString("Name"));
									digitalTagBean.setRelationId(digitalTag.optString("RelationId"));
								}
								circle.setDigitalTag(digitalTagBean);
								// The babyshare fields give the default 0 or "" when a key is
								// absent, because optInt and optString are used.
								circle.setFromType(babyShare.optInt("FromType", 0));
								circle.setFromContent(babyShare.optString("FromContent", ""));
								circle.setFromImgUrl(babyShare.optString("FromImgUrl", ""));
								circle.setJumpUrl(babyShare.optString("JumpUrl", ""));
								circle.setDocId(babyShare.optInt("DocId"));
								circle.setId(babyShare.optInt("Id"));
								circle.setShareType(babyShare.optInt("ShareType"));
								circle.setDocType(babyShare.optInt("DocType"));
								// From here, get* calls throw JSONException when a key is missing.
								// The catch turns that into the failure code. The opt* calls above
								// fall back to defaults instead.
								circle.setSharerId(babyShare.getInt("SharerId"));
								circle.setBirthDay(babyShare.getString("BirthDay"));
								circle.setSharerName(babyShare.getString("SharerName"));
								circle.setKindergartenName(babyShare.getString("KindergartenName"));
								circle.setCreateTime(babyShare.getString("CreateTime"));
								circle.setLaudFrequency(babyShare.getInt("LaudFrequency"));
								circle.setDiscussFrequency(babyShare.getInt("DiscussFrequency"));
								// The praise count is filled from LaudFrequency, the same field as
								// the laud frequency.
								circle.setPraiseCount(babyShare.getInt("LaudFrequency"));
								circle.setIsLaud(babyShare.getInt("IsLaud"));
								// Any IsLaud value other than 0 or 1 leaves the praised flag at
								// the bean's default.
								if (babyShare.getInt("IsLaud") == 1) {
									circle.setPraised(true);
								} else if (babyShare.getInt("IsLaud") == 0) {
									circle.setPraised(false);
								}
								circle.setTagId(data.optInt("TagId"));
								circle.setTagName(data.optString("TagName"));
								NaughtyCircleBody body = new NaughtyCircleBody();
								JSONObject bah = data.getJSONObject("bah");
								body.setWeather(bah.optInt("Weather"));
								body.setAge(bah.optInt("Age"));
								body.setParent(bah.optInt("Parent"));
								body.setTrueName(bah.optString("TrueName"));
								body.setUserId(bah.optInt("UserId"));
								body.setBabyQuotations(bah.optString("BabyQuotations"));
								body.setReplies(bah.optInt("Replies"));
								body.setAvatarImg(bah.optString("AvatarImg"));
								body.setCreateTime(bah.optString("CreateTime"));
								body.setOriginType(bah.optInt("OriginType"));
								circle.setNaughtyCircleBody(body);
								List<String> imgUrls = new ArrayList<String>();
								JSONArray imgArray = babyShare.optJSONArray("ImgUrls");
								for (int j = 0; imgArray != null
										&& j < imgArray.length(); j++) {
									String url = imgArray.optString(j);
									if (!StringUtils.isBlank(url)) {
										// Relative paths get the image host prefix, while anything
										// starting with "http" is kept. For example, "a/b.jpg"
										// becomes IMAGE_HTTP_PREFIX + "a/b.jpg". Blank entries are
										// dropped.
										if (!url.startsWith("http")) {
											url = URLs.IMAGE_HTTP_PREFIX + url;
										}
										imgUrls.add(url);
									}
								}
								circle.setImgUrls(imgUrls);
								List<AttachFile> attachFiles = new ArrayList<AttachFile>();
								JSONArray fileArray = data.optJSONArray("files");
								if (fileArray != null) {
									for (int j = 0; j < fileArray.length(); j++) {
										JSONObject file = fileArray.optJSONObject(j);
										attachFiles.add(new AttachFile(file.optString("FileName"), file.optString("FilePath")));
									}
									// The attachment list is assigned only when "files" is
									// present. Otherwise circle.list keeps its initial value.
									circle.list = attachFiles;
								}
								// A missing "List" array throws here and sends the whole detail as
								// the failure code, even though the share itself parsed.
								JSONArray replyArray = data.optJSONObject("Reply").getJSONArray("List");
								List<Comment> replyList = new ArrayList<Comment>();
								for (int i = 0; i < replyArray.length(); i++) {
									JSONObject reply = replyArray.getJSONObject(i);
									Comment comment = new Comment();
									comment.setUserId(reply.optInt("Userid"));
									comment.setContent(reply.optString("MessageContent"));
									comment.setId(reply.optInt("ReplyMessageId"));
									comment.setAddTime(reply.optString("ReplyTime"));
									comment.setTrueName(reply.optString("UserName"));
									// Every reply is tagged with type 10 so consumers can tell
									// these comments from other kinds.
									comment.setType(10);
									replyList.add(comment);
								}
								circle.setCommentCount(data.optJSONObject("Reply").optInt("listCount"));
								circle.setReplyList(replyList);
								circle.setCacheKey(cacheKey);
								msg.obj = circle;
								msg.what = 269484032;
							} catch (JSONException e) {
								msg.what = 269484033;
								e.printStackTrace();
							}
						} else if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 403) {
							// For 403, the server's Message text becomes msg.obj so the handler
							// can show it.
							msg.what = 269553936;
							msg.obj = jsonObject.optString("Message");
						} else {
							msg.what = 269484033;
						}
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							String arg2, Throwable arg3) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONArray arg3) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable e, JSONObject errorResponse) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}
				})) {
			msg.what = 4352;
			handler.sendMessage(msg);
		}
	}

	// 发表育儿感受
	public static void postNaughtyCircleRecord(final AppContext appContext,
			final String quotations, int parent, int weather,
			boolean isshareforfriend, int sharetype, List<Integer> tagList,
			List<File> fileList, int newTagId,
			List<Map<String, String>> audioData,
			CustomTableSaveBean customTableSaveBean,
			DigitalTagBean digitalTagBean,
			Handler handler) {

		final String actionUrl = URLs.URL_NAUGHTY_CIRCLE_PUBLISH;
		// 设置编码类型
		Charset chars = Charset.forName("utf-8");

		Message msg = handler.obtainMessage();
		HttpPost post = new HttpPost(actionUrl);
		try {
			// 创建文件上传实体类
			MultipartEntity reqEntity = new MultipartEntity();
			// Parts that share a name repeat, one "images" part per file and one "tagid" part per
			// tag, in list order.
			for (int i = 0; i < fileList.size(); i++) {
				// 添加文件
				reqEntity.addPart("images", new FileBody(fileList.get(i)));
			}
			// 添加tag
			for (int i = 0; i < tagList.size(); i++) {
				reqEntity.addPart("tagid", new StringBody(tagList.get(i).toString()));
			}
			// 添加音频信息
			for (Map<String, String> map : audioData) {
				// Free text gets an explicit UTF-8 charset. The numeric and boolean parts below
				// have no charset argument because their text is ASCII.
				reqEntity.addPart("name",
						new StringBody(map.get("audioName"), chars));
				reqEntity.addPart("playSecond",
						new StringBody(map.get("audioLength"), chars));
				reqEntity.addPart("audioPath",
						new StringBody(map.get("audioPath"), chars));
			}

			// 文件这些信息字段
			reqEntity.addPart("Parent", new StringBody(String.valueOf(parent)));
			reqEntity
					.addPart("weather", new StringBody(String.valueOf(weather)));
			reqEntity.addPart("sharetype",
					new StringBody(String.valueOf(sharetype)));
			reqEntity.addPart("BabyQuotations", new StringBody(quotations,
					chars));
			reqEntity.addPart("AccessToken",
					new StringBody(getToken(appContext)));
			reqEntity.addPart("isShare",
					new StringBody(String.valueOf(isshareforfriend)));
			reqEntity.addPart("newTagId",
					new StringBody(String.valueOf(newTagId)));

			// 添加自定义跟踪表的数据
			reqEntity.addPart("babyEvaluationid",
					new StringBody(customTableSaveBean.getBabyEvaluationid()+""));

			reqEntity.addPart("record",
					new StringBody(customTableSaveBean.getRecord()+""));
			reqEntity.addPart("evaluationRecordid",
					new StringBody(customTableSaveBean.getEvaluationRecordid()+""));
			// 添加电子分析跟踪的数据
			//新的标签id
			reqEntity.addPart("DigitalTraceTagId",
					new StringBody(digitalTagBean.getNewId()+""));
			//原来的标签id
			reqEntity.addPart("CurrentDigitalTraceTagId",
					new StringBody(digitalTagBean.getId()+""));

			reqEntity.addPart("RelationId",
					new StringBody(digitalTagBean.getRelationId()+""));

			post.setEntity(reqEntity);

			DefaultHttpClient httpclient = new DefaultHttpClient();

			// The request runs on the calling thread and blocks until the server answers, so this
			// method must not be called on the Android main thread.
			HttpResponse response = httpclient.execute(post);

			if (response.getStatusLine().getStatusCode() == 200) {
				InputStream inputStream = response.getEntity().getContent();
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				byte[] data = new byte[1024];
				int i = -1;
				while ((i = inputStream.read(data)) != -1) {
					byteArrayOutputStream.write(data, 0, i);
				}

				// The body is decoded with the platform default charset, which is UTF-8 on
				// Android.
				JSONObject jo = new JSONObject(new String(
						byteArrayOutputStream.toByteArray()));
				// The server's Message text rides along on success and on the generic failure. The
				// 403 branch sets it again.
				msg.obj = jo.optString("Message");
				if (jo.has("Status") && jo.optInt("Status") == 200) {
					NaughtyCirclePublishMessageEvent naughtyCirclePublishMessageEvent = new NaughtyCirclePublishMessageEvent(
							true);
					// The bus event goes out before the handler message. Non-200 HTTP codes and
					// exceptions post no event at all; only parsed replies do.
					EventBus.getDefault().post(
							naughtyCirclePublishMessageEvent);
					msg.what = 269484032;
					return;
				} else if (jo.has("Status") && jo.optInt("Status") == 403) {
					NaughtyCirclePublishMessageEvent naughtyCirclePublishMessageEvent = new NaughtyCirclePublishMessageEvent(
							false);
					EventBus.getDefault().post(
							naughtyCirclePublishMessageEvent);
					msg.what = 269553936;
					msg.obj = jo.optString("Message");
					return;
				}
				NaughtyCirclePublishMessageEvent naughtyCirclePublishMessageEvent = new NaughtyCirclePublishMessageEvent(
						false);
				EventBus.getDefault().post(naughtyCirclePublishMessageEvent);
				msg.what = 269484033;
				return;
			}else{
				//错误
				msg.what = 269484033;
			}
		} catch (Exception e) {
			msg.what = 269484033;
			e.printStackTrace();
		}finally {
			// The finally block runs even after the early returns above, so exactly one message
			// reaches the handler on every path, including success and thrown exceptions.
			handler.sendMessage(msg);
		}
	}

	// 收藏或取消收藏照片
	public static void AddOrCanclePhotoCollection(AppContext appContext,
			final Photo photo, final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("pid", photo.getPhotoid());
		params.put("AccessToken", getToken(appContext));
		final Message msg = handler.obtainMessage();
		if (!mHttpClient.post(URLs.COLLECT_PHOTO_HTTP, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int arg0, Header[] arg1,
							String arg2, Throwable arg3) {
						msg.what = 269553681;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONArray arg3) {
						msg.what = 269553681;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable e, JSONObject errorResponse) {
						msg.what = 269553681;
						handler.sendMessage(msg);
					}

					@Override
					public void onSuccess(int arg0, Header[] arg1,
							JSONObject jsonObject) {
						String message = jsonObject.optString("Message");
						if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 200) {

							// The local collected flag flips only when the server reports 200, so
							// a failed call leaves the photo as it was.
							if (photo.isCollection()) {
								photo.setCollection(false);
							} else {
								photo.setCollection(true);
							}
							msg.what = 269553680;

						} else if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 403) {
							msg.what = 269553936;
							msg.obj = jsonObject.optString("Message");
						} else {
							msg.what = 269553681;
						}
						// The message is stored on the photo in every branch, including failures.
						photo.setMessage(message);
						// The photo always becomes msg.obj, replacing the 403 text set above. The
						// server message reaches the handler through photo.setMessage instead.
						msg.obj = photo;
						handler.sendMessage(msg);
					}
				})) {
			msg.what = 4352;
			handler.sendMessage(msg);
		}
	}

	// 获取单个相册所有评论列表
	public static void GetAlbumWithPhotosComments(AppContext appContext,
			final Albums albums, int pageindex, final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));
		params.put("pageindex", pageindex);
		// The page size is fixed at 10, so pageindex advances in steps of 10 comments.
		params.put("Pagesize", 10);
		params.put("Id", albums.getAlbumId());
		final Message msg = handler.obtainMessage();
		if (!mHttpClient.get(URLs.GET_ALBUM_PHOTOS_COMMENTS_HTTP, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int arg0, Header[] arg1,
							String arg2, Throwable arg3) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONArray arg3) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable e, JSONObject errorResponse) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onSuccess(int arg0, Header[] arg1,
							JSONObject jsonObject) {
						// A 200 reply with an empty Data array falls through to the failure code,
						// not to an empty success.
						if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 200
								&& jsonObject.has("Data")
								&& jsonObject.optJSONArray("Data").length() > 0) {
							JSONArray array = jsonObject.optJSONArray("Data");
							List<Comment> list = new ArrayList<Comment>();
							try {
								for (int i = 0; array != null
										&& i < array.length(); i++) {
									JSONObject jsonObject2 = array
											.getJSONObject(i);
									Comment tempComment = new Comment(
											jsonObject2.optString("AddTime"),
											jsonObject2.optString("Comment"),
											jsonObject2.optString("TrueName"),
											jsonObject2.optInt("Userid"),
											jsonObject2.optInt("Commentid"));
									tempComment.setAvatarImg(jsonObject2
											.optString("AvatarImg"));
									tempComment.setPhotoUrl(jsonObject2
											.optString("PhotoUrl"));
									tempComment.setCategory(jsonObject2
									 .optInt("Category"));
									list.add(tempComment);
								}
								// Comments are appended to the album's existing list, not swapped
								// in. Loading page 1 again without clearing that list repeats its
								// entries.
								albums.getReplyList().addAll(list);
								msg.obj = albums;
								msg.what = 269484032;
							} catch (JSONException e) {
								msg.what = 269484033;
								e.printStackTrace();
							}

						} else if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 403) {
							msg.what = 269553936;
							msg.obj = jsonObject.optString("Message");
						} else {
							msg.what = 269484033;
						}
						handler.sendMessage(msg);
					}
				})) {
			msg.what = 4352;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Fetches one page of the dynamic info feed and posts a DynamicInfoList to the handler.
	 */
	public static void GetDynamicInfoList(AppContext appContext, int pageindex,
			final Handler handler) {
		// Each page has its own cache key. For example, page 3 gives "DynamicInfoList_3".
		final String cacheKey = "DynamicInfoList_" + pageindex;
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("AccessToken", getToken(appContext));
		params.put("pageindex", pageindex);
		params.put("pagesize", 10);
		final Message msg = handler.obtainMessage();
		if (!mHttpClient.get(URLs.GET_DYNAMICINFO_HTTP, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onFailure(int arg0, Header[] arg1,
							String arg2, Throwable arg3) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONArray arg3) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(int arg0, Header[] arg1,
							Throwable arg2, JSONObject arg3) {
						msg.what = 269484033;
						handler.sendMessage(msg);
					}

					@Override
					public void onSuccess(int arg0, Header[] arg1,
							JSONObject jsonObject) {
						// As with the album comments, Status 200 with an empty Data array ends in
						// the failure code.
						if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 200
								&& jsonObject.has("Data")
								&& jsonObject.optJSONArray("Data").length() > 0) {
							JSONArray array = jsonObject.optJSONArray("Data");
							DynamicInfoList dynamicObj = new DynamicInfoList();
							List<DynamicInfo> list = new ArrayList<DynamicInfo>();
							try {
								for (int i = 0; i < array.length(); i++) {
									JSONObject jsonObject2 = array
											.getJSONObject(i);
									DynamicInfo tempDynamicObj = new DynamicInfo(
											jsonObject2
													.optString("SourceContent"),
											jsonObject2
													.optString("SenderName"),
											jsonObject2
													.optString("SendTime"),
											jsonObject2
													.optInt("SenderId"),
											jsonObject2.optInt("SourceId"),
											jsonObject2.optInt("UserId"),
											jsonObject2.optInt("InfoType"),
											jsonObject2.optInt("Flag"), jsonObject2
													.optInt("InfoId"));
									tempDynamicObj
											.setAvatarImg(jsonObject2
													.optString("AvatarImg"));
									// Items with Flag 1 carry no parent text, so it is set to an
									// empty string instead of reading ParentContent.
									if(tempDynamicObj.getFlag()!=1){
										tempDynamicObj.setParentContent(jsonObject2.optString("ParentContent"));
									}else{
										tempDynamicObj.setParentContent("");
									}
									if(tempDynamicObj.getInfoType()==4){
										//infoType==4时 带评论数和点赞数据
										tempDynamicObj.setCommentCount(jsonObject2.optInt("CommentCount"));
										tempDynamicObj.setPraised(jsonObject2.optBoolean("IsPraised"));
										tempDynamicObj.setPraiseCount(jsonObject2.optInt("PraiseCount"));
									}
									List<String> tempImgList = new ArrayList<String>();
									JSONArray array1 = jsonObject2
											.optJSONArray("Imgs");
									for (int j = 0; array1 != null
											&& j < array1.length(); j++) {
										String url = array1.optString(j);
										if (!StringUtils.isBlank(url)) {
											if(!url.startsWith("http")){
												url=URLs.IMAGE_HTTP_PREFIX + url;
											}
											tempImgList.add(url);
										}
									}
									tempDynamicObj.setImgUrlList(tempImgList);
									list.add(tempDynamicObj);
								}
								dynamicObj.setCacheKey(cacheKey);
								dynamicObj.setList(list);
								msg.obj = dynamicObj;
								msg.what = 269484032;
							} catch (JSONException e) {
								msg.what = 269484033;
								e.printStackTrace();
							}
						} else if (jsonObject.has("Status")
								&& jsonObject.optInt("Status") == 403) {
							msg.what = 269553936;
							msg.obj = jsonObject.optString("Message");
						} else if (jsonObject.has("Status") && jsonObject.optInt("Status")==201){
							msg.what=285217025;
						}else{
							msg.what = 269484033;
						}
						handler.sendMessage(msg);
					}

				})) {
			msg.what = 4352;
			handler.sendMessage(msg);
		}
	}
}
