package com.solderio.home.api;
import android.os.Handler;
import android.os.Message;
import cn.trinea.android.common.util.StringUtils;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.BabyAtNurseryDetailBean;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.GrowthNurseryList;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ConfigUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static request helpers. Each call reports its result by sending a Message to the given Handler,
 * with what as the outcome code and obj as the payload or server text.
 */
public class ApiClient {

	private static HttpClientUtil mHttpClient;

	public static void AddProjectAtNursery(AppContext appContext, String GrowProjectName, Classz classz, int tagId,
			final Handler handler){
		// Every call replaces the shared static client with a new one built from the given
		// context.
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("tagId", tagId);
		// classId is sent only when a class is given. tagId is always sent.
		if(classz!=null)
			params.put("classId", classz.getClassId());
		params.add("growProjectName", GrowProjectName);
		// The token here is taken from the application context cast to AppContext. The other
		// methods pass appContext directly.
		params.add("AccessToken",getToken((AppContext)appContext.getApplicationContext()));
		// One Message is obtained before the request and filled in by whichever callback runs, so
		// every outcome reaches the handler through this same object. Its what code tells the
		// outcomes apart: 269484032 success, 269484033 failure, 285217025 Status 201, 269553936
		// Status 403, 4352 post returned false.
		final Message message = handler.obtainMessage();
		boolean isSuccess = mHttpClient.post(URLs.Add_Project_AT_NURSERY_HTTP, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				// obj is preset to the server Message text. Only the 200-with-positive-id branch
				// replaces it, so every other outcome carries that text or, when it is absent, an
				// empty string.
				String Message = response.optString("Message");
				// optInt gives 0 when Data is missing or not numeric, so such a reply counts as a
				// failure even with Status 200.
				int projectId = response.optInt("Data");
				message.obj = Message;
				if(response.has("Status") && response.optInt("Status") ==200){
					if(projectId > 0){
						message.what = 269484032;
						message.obj=projectId;
					}else {
						message.what = 269484033;
					}
				}else if (response.has("Status") && response.optInt("Status") ==201){
					message.what = 285217025;
					message.obj=response.optString("Message");
				}else if (response.has("Status") && response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj=response.optString("Message");
				} else {
					message.what = 269484033;
					message.obj=response.optString("Message");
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


		});
		//联网失败
		if (!isSuccess) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}


	/**
	 * 新版本成长园地
	 * @param recordType
	 * @param projectId  大于0时才作为 projectid 参数传递
	 * @param handler
	 */
	public static void GetBabyKgList(AppContext appContext, final int recordType, int pageIndex, final int projectId,
									 final Handler handler){
		// The key depends on pageIndex only; recordType and projectId do not change it.
		final String cacheKey="BabyKgList_"+pageIndex;
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("AccessToken",getToken(appContext));
		params.put("pageIndex", pageIndex);
		params.put("recordType", recordType);
		// The parameter name is lowercase "projectid", and it is sent only for ids above 0.
		if(projectId > 0){
			params.put("projectid", projectId);
		}
		// The page size is fixed at 10.
		params.put("pageSize", 10);
		final Message message = handler.obtainMessage();
		boolean isSuccess = mHttpClient.get(URLs.BABY_KG_LIST_HTTP, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {
				// Status 200 alone is not enough; Data must also be present.
				if ((response.has("Status") && response.optInt("Status") ==200) && response.has("Data")) {
					JSONObject dataObject = response.optJSONObject("Data");
					JSONArray resultArray = dataObject.optJSONArray("List");
					// ClassName is read once from Data and copied onto every item. The share list
					// reads it per item instead.
					String className=dataObject.optString("ClassName");
					dataObject.optBoolean("NoMorePage",false);
					GrowthNurseryList result = new GrowthNurseryList();
					String now=response.optString("Now");
					// The server's Now value is stored under MainFragment_MAIN_GARDEN.
					// getBabyKgShareList writes to the same key, so the last list loaded wins.
					ConfigUtil.saveUserKey("MainFragment_MAIN_GARDEN", now);
					List<GrowthNursery> list = new ArrayList<GrowthNursery>();
					try {
						// A missing List still yields success, with an empty list.
						for (int i = 0; resultArray != null && i < resultArray.length(); i++) {
							// getJSONObject throws for a non-object element. The catch then
							// reports the whole page as failed, with obj left unset and no partial
							// list.
							JSONObject JSONObject = resultArray.getJSONObject(i);
							GrowthNursery data = new GrowthNursery(JSONObject.optString("ShowTitle"), className, JSONObject.optString("CreateTime"), JSONObject.optString("GrowProjectName"), JSONObject.optInt("Cuscid"), JSONObject.optString("ReceiverName"), JSONObject.optString("Tips"), JSONObject.optInt("Replies"));
							data.setUserId(JSONObject.optInt("Senderid"));
							data.setUserName(JSONObject.optString("SenderName"));
							data.setTagId(JSONObject.optInt("TagId"));

							// 获取名牌
							data.setTagName(JSONObject.optString("TagName"));

							// 是否公开
							boolean isPublic = JSONObject.optBoolean("IsPublic");
							// The boolean is stored as 1 for public and 0 otherwise.
							data.setIsPublic(isPublic ? 1 : 0);

							data.setEvaluate(JSONObject.optBoolean("IsEvaluate"));

							DigitalTagBean digitalTagBean = new DigitalTagBean();

							digitalTagBean.setId(JSONObject.optString("DigitalTraceTagId"));
							// The item keeps both the original tag id and the current one.
							digitalTagBean.setNewId(JSONObject.optString("CurrentDigitalTraceTagId"));
							digitalTagBean.setName(JSONObject.optString("ColumnName"));
							digitalTagBean.setRelationId(JSONObject.optString("RelationId"));
							data.setDigitalTag(digitalTagBean);
							List<String> list1 = new ArrayList<String>();

							// 音频
							JSONArray audioArray = JSONObject.optJSONArray("AudioUrlPaths");
							// The audio list is set only when the array exists. Otherwise the item
							// keeps whatever GrowthNursery starts with.
							if(audioArray != null){
								List<AudioEntity> audioList = new ArrayList<AudioEntity>();
								for (int j = 0; j < audioArray.length(); j++) {
									AudioEntity audioEntity = new AudioEntity();
									audioEntity.setAudioName(audioArray.optJSONObject(j).optString("FileName"));
									audioEntity.setAudioPath(audioArray.optJSONObject(j).optString("FilePath"));
									audioEntity.setAudioLength(audioArray.optJSONObject(j).optInt("PlaySecond"));
									audioEntity.setFileType(audioArray.optJSONObject(j).optInt("FileType"));
									audioEntity.setFileId(audioArray.optJSONObject(j).optInt("FileId"));
									audioList.add(audioEntity);
								}
								data.setAudioList(audioList);
							}
							JSONArray jsonArray = JSONObject.optJSONArray("ImgUrls");
							for (int h = 0; jsonArray != null && h < jsonArray.length(); h++) {
								String url = jsonArray.optString(h);
								if (!StringUtils.isBlank(url)) {
									if(!url.startsWith("http")){
										url = URLs.IMAGE_HTTP_PREFIX + url;
									}
									list1.add(url);
								}
							}
							data.setImageUrlList(list1);
							list.add(data);
						}

						result.setCacheKey(cacheKey);
						result.setList(list);
						message.obj = result;
						message.what = 269484032;
					} catch (JSONException e) {
						message.what = 269484033;
						e.printStackTrace();
					}

				}else if (response.has("Status") && response.optInt("Status") ==403){
					message.what = 269553936;
					message.obj=response.optString("Message");
				}else if (response.has("Status") && response.optInt("Status") ==201){
					message.what = 285217025;
					message.obj=response.optString("Message");
				}else {
					// For other statuses, obj stays unset.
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


		});
		//联网失败
		if (!isSuccess) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	/**
	 * Share list for one page, filtered by evaluateType and kindName. Results are parsed like
	 * GetBabyKgList but with share, praise and reply fields.
	 */
	public static void getBabyKgShareList(AppContext appContext, int pageIndex, int evaluateType, String kindName,
									 final Handler handler){
		// Same key prefix as GetBabyKgList, so page N of both lists yields the same cache key.
		final String cacheKey="BabyKgList_"+pageIndex;
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("AccessToken",getToken(appContext));
		params.put("pageIndex", pageIndex);
		params.put("pageSize", 10);
		params.put("evaluateType", evaluateType);
		params.put("kindName", kindName);

		final Message message = handler.obtainMessage();
		boolean isSuccess = mHttpClient.get(URLs.BABY_KG_SHARE_LIST_HTTP, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {
				if ((response.has("Status") && response.optInt("Status") ==200) && response.has("Data")) {
					JSONObject dataObject = response.optJSONObject("Data");
					JSONArray resultArray = dataObject.optJSONArray("List");
					GrowthNurseryList result = new GrowthNurseryList();
					String now=response.optString("Now");
					ConfigUtil.saveUserKey("MainFragment_MAIN_GARDEN", now);
					List<GrowthNursery> list = new ArrayList<GrowthNursery>();
					try {
						for (int i = 0; resultArray != null && i < resultArray.length(); i++) {
							JSONObject JSONObject = resultArray.getJSONObject(i);
							GrowthNursery data = new GrowthNursery(JSONObject.optString("ShowTitle"), JSONObject.optString("ClassName"), JSONObject.optString("CreateTime"), JSONObject.optString("GrowProjectName"), JSONObject.optInt("Cuscid"), JSONObject.optString("ReceiverName"), JSONObject.optString("Tips"), JSONObject.optInt("Replies"));
							data.setUserId(JSONObject.optInt("Senderid"));
							data.setShareUserName(JSONObject.optString("ShareUserName"));
							data.setPraiseCount(JSONObject.optInt("PraiseCount"));
							data.setPraised(JSONObject.optBoolean("IsPraised"));
							data.setReplyCount(JSONObject.optInt("ReplyCount"));
							data.setShareUserKindName(JSONObject.optString("ShareUserKindName"));
							// 是否公开
							boolean isPublic = JSONObject.optBoolean("IsPublic");
							data.setIsPublic(isPublic ? 1 : 0);

							data.setEvaluate(JSONObject.optBoolean("IsEvaluate"));

							// 音频
							JSONArray audioArray = JSONObject.optJSONArray("AudioUrlPaths");
							if(audioArray != null) {
								List<AudioEntity> audioList = new ArrayList<AudioEntity>();
								for (int j = 0; j < audioArray.length(); j++) {
									AudioEntity audioEntity = new AudioEntity();
									audioEntity.setAudioName(audioArray.optJSONObject(j).optString("FileName"));
									audioEntity.setAudioPath(audioArray.optJSONObject(j).optString("FilePath"));
									audioEntity.setAudioLength(audioArray.optJSONObject(j).optInt("PlaySecond"));
									audioEntity.setFileType(audioArray.optJSONObject(j).optInt("FileType"));
									audioEntity.setFileId(audioArray.optJSONObject(j).optInt("FileId"));
									audioList.add(audioEntity);
								}
								data.setAudioList(audioList);
							}
							List<String> list1 = new ArrayList<String>();

							JSONArray jsonArray = JSONObject.optJSONArray("ImgUrls");
							for (int h = 0; jsonArray != null && h < jsonArray.length(); h++) {
								String url = jsonArray.optString(h);
								if (!StringUtils.isBlank(url)) {
									if(!url.startsWith("http")){
										url = URLs.IMAGE_HTTP_PREFIX + url;
									}
									list1.add(url);
								}
							}
							data.setImageUrlList(list1);
							list.add(data);
						}

						result.setCacheKey(cacheKey);
						result.setList(list);
						message.obj = result;
						message.what = 269484032;
					} catch (JSONException e) {
						message.what = 269484033;
						e.printStackTrace();
					}

				}else if (response.has("Status") && response.optInt("Status") ==403){
					message.what = 269553936;
					message.obj=response.optString("Message");
				}else if (response.has("Status") && response.optInt("Status") ==201){
					message.what = 285217025;
					message.obj=response.optString("Message");
				}else {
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


		});
		//联网失败
		if (!isSuccess) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}



	/**
	 * Loads one entry by id together with one page of its replies. The cacheKey built here is
	 * never attached to the result.
	 */
	public static void GetBabyKgDetail(AppContext appContext, int pageIndex,  int id,  int self,
									   final Handler handler){
		String cacheKey="babyKgDetail_"+id;
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("id", id);
		params.put("pageIndex", pageIndex);
		params.put("self", self);
		params.put("AccessToken",getToken(appContext));
		final Message message = handler.obtainMessage();
		boolean isSuccess = mHttpClient.get(URLs.BABY_KG_HTTP, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {
				if ((response.has("Status") && response.optInt("Status") ==200) && response.has("Data")) {
					JSONObject dataObject = response.optJSONObject("Data");
					String className = dataObject.optString("classname");

					JSONObject contents = dataObject.optJSONObject("contents");
					try {
						// Reply and its List are required. If either is missing, the JSONException
						// branch reports the detail as failed.
						JSONObject reply = dataObject.getJSONObject("Reply");
						JSONArray resultArray = reply.getJSONArray("List");
						GrowthNursery data = new GrowthNursery(dataObject.optString("ShowTitle"), contents.optString("AvatarImg"), className, contents.optString("CreateTime"), contents.optString("GrowProjectName"),  contents.optInt("Cuscid"), contents.optString("ReceiverName"), contents.optString("Tips"));

						// The full response is also mapped into BabyAtNurseryDetailBean, besides
						// the fields copied by hand below.
						data.setBabyAtNurseryDetailBean(JsonUtil.json2Bean(""+response, BabyAtNurseryDetailBean.class));

						data.setDigitalTraceSet(dataObject.optBoolean("IsDigitalTraceSet"));
						JSONObject digitalTag = dataObject.optJSONObject("DigitalTag");

						DigitalTagBean digitalTagBean = new DigitalTagBean();

						// IsDigitalTraceSet is recorded even when no DigitalTag object is present.
						// In that case the id, name and relation fields stay unset.
						digitalTagBean.setIsDigitalTraceSet(dataObject.optBoolean("IsDigitalTraceSet"));
						if(digitalTag != null){

							digitalTagBean.setId(digitalTag.optString("Id"));
							// In the detail, both the old and the new tag id come from the same Id
							// field.
							digitalTagBean.setNewId(digitalTag.optString("Id"));
							digitalTagBean.setName(digitalTag.optString("Name"));
							digitalTagBean.setRelationId(digitalTag.optString("RelationId"));
						}
						data.setDigitalTag(digitalTagBean);

						CustomTableSaveBean customTableSaveBean = new CustomTableSaveBean();

						customTableSaveBean.setRecord(""+dataObject.optString("Record"));

						JSONArray level = dataObject.optJSONArray("level");

						if (level != null) {
							for (int i = 0; i < level.length(); i++) {

								customTableSaveBean.setBabyEvaluationid(level.optJSONObject(0).optInt("BabyEvaluationid"));

							}
						}

						data.setCustomTableSaveBean(customTableSaveBean);


						data.setUserId(contents.optInt("Senderid"));
						// SenderName is stored as the share user name, defaulting to an empty
						// string.
						data.setShareUserName(contents.optString("SenderName",""));
						data.setIsNewType(contents.optBoolean("IsNewType"));
						data.setOriginType(contents.optInt("OriginType"));
						data.setShareUserId(contents.optInt("ShareUserId",0));
						// IsShareParent defaults to 1 when absent, while ShareUserId defaults to
						// 0.
						data.setIsShareParent(contents.optInt("IsShareParent",1));
						data.setShareUserKindName(contents.optString("ShareUserKindName"));
						data.setPraised(dataObject.optBoolean("IsPraised",false));

						data.setPraiseCount(dataObject.optInt("PraiseCount"));
						data.setAllowAddBabykg(dataObject.optBoolean("IsAllowAddBabykg"));
						// 是否公开
						boolean isPublic = contents.optBoolean("IsPublic");
						data.setIsPublic(isPublic ? 1 : 0);

						// 音频
						JSONArray audioArray = dataObject.optJSONArray("AudioUrlPaths");
						if(audioArray != null){
							List<AudioEntity> audioList = new ArrayList<AudioEntity>();
							for (int j = 0; j < audioArray.length(); j++) {
								AudioEntity audioEntity = new AudioEntity();
								audioEntity.setAudioName(audioArray.optJSONObject(j).optString("FileName"));
								audioEntity.setAudioPath(audioArray.optJSONObject(j).optString("FilePath"));
								audioEntity.setAudioLength(audioArray.optJSONObject(j).optInt("PlaySecond"));
								// PlaySecond fills both the length and the play-second field.
								audioEntity.setPlaySecond(audioArray.optJSONObject(j).optInt("PlaySecond"));
								audioEntity.setFileType(audioArray.optJSONObject(j).optInt("FileType"));
								audioEntity.setFileId(audioArray.optJSONObject(j).optInt("FileId"));
								audioList.add(audioEntity);
							}
							data.setAudioList(audioList);
						}
						//附件
						List<AttachFile> attachFiles = new ArrayList<AttachFile>();
						JSONArray jsonArray = dataObject.optJSONArray("files");

							if (jsonArray != null) {
								for (int j = 0; j < jsonArray.length(); j++) {
									JSONObject jsonObject = jsonArray.optJSONObject(j);
									attachFiles.add(new AttachFile(jsonObject.optString("FileName"),
											jsonObject.optString("FilePath")));
								}
								// data.list is assigned only when files is present.
								data.list = attachFiles;
							}


						boolean showTable = dataObject.optBoolean("showtable");
						data.setShowTable(showTable);
						// The weather, mood, rest, meal, expression and reward fields are filled
						// only when showtable is true.
						if(showTable){
						data.setWeather(contents.optString("WeatherImgUrl"));
						data.setMood(contents.optString("MoodImgUrl"));
						data.setMoonRest(contents.optString("MoonRestInfo"));
						data.setMeal(contents.optString("MealInfo"));
						data.setExpressionInfo(contents.optString("ExpressionInfo"));
						data.setReward(contents.optString("RewardImgUrl"));
						}
						List<Comment> list1 = new ArrayList<Comment>();
						for (int i = 0; resultArray != null && i < resultArray.length(); i++) {
							JSONObject JSONObject = resultArray.getJSONObject(i);
							Comment commentData = new Comment(JSONObject.optString("ReplyTime"), JSONObject.optString("MessageContent"), JSONObject.optString("UserName"), JSONObject.optInt("Userid"), JSONObject.optInt("ReplyMessageId"));
							// Every reply loaded here gets the fixed type 11.
							commentData.setType(11);
							list1.add(commentData);
						}
						// Replies are appended to the reply list already held by data.
						data.getReplyList().addAll(list1);
						// The count is the server's listCount, not the number of replies just
						// added.
						data.setCommentCount(dataObject.getJSONObject("Reply").optInt("listCount"));
						message.obj = data;
						message.what = 269484032;
					} catch (JSONException e) {
						message.what = 269484033;
						e.printStackTrace();
					}

				}else if (response.has("Status") && response.optInt("Status") ==403){
					message.what = 269553936;
					message.obj=response.optString("Message");
				}else {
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


		});
		//联网失败
		if (!isSuccess) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}





	/**
	 * Fetches the evaluation list for the given type and id.
	 */
	public static void GetEvaluateList(AppContext appContext, int type, int id,
									   final Handler handler) {
		mHttpClient = new HttpClientUtil(appContext);
		RequestParams params = new RequestParams();
		params.put("id", id);
		params.put("type", type);
		params.put("AccessToken",getToken(appContext));
		final Message message = handler.obtainMessage();
		boolean isSuccess = mHttpClient.get(URLs.GET_EVALUATE_LIST, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  JSONObject response) {
				// Success passes the raw response text as obj. The caller parses it.
				if ((response.has("Status") && response.optInt("Status") == 200) && response.has("Data")) {
					message.obj = response.toString();
					// This method uses its own codes, 32769 for success and 32770 for failure. 403
					// and 4352 are the same as in the other methods.
					message.what = 32769;
				} else if (response.has("Status") && response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response.optString("Message");
				} else {
					message.what =  32770;
				}
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  String responseString, Throwable throwable) {
				message.what =  32770;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, JSONObject errorResponse) {
				message.what =  32770;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  Throwable throwable, JSONArray errorResponse) {
				message.what = 32770;
				handler.sendMessage(message);
			}


		});
		//联网失败
		if (!isSuccess) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}



}
