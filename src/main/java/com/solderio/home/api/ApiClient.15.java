package com.solderio.home.api;
import android.os.Handler;
import android.os.Message;
import cn.trinea.android.common.util.StringUtils;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.ActiveArtViewBean;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.AwardEntity;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.EvaluateEntity;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.NaughtyCircleBody;
import com.solderio.home.bean.NaughtyCircleList;
import com.solderio.home.bean.NaughtyCircleMenu;
import com.solderio.home.bean.RefuseRecordEntity;
import com.solderio.home.bean.URLs;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
	private static HttpClientUtil mHttpClient;
	/***
	 * 获取宝宝百宝屋详情数据
	 */
	public static void GetBabyTreasureDetail(final AppContext ac,int pageindex, int subjectId,
			String activityId, final Handler handler) {
		// The key uses only subjectId, so every page index and activityId for the same subject
		// share one key. For example, subjectId 42 gives "BabyTreasureDetail_42".
		final String cacheKey = "BabyTreasureDetail_" + subjectId;
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("Id", subjectId);//id
		params.put("pageindex", pageindex);//页码
		params.put("activityId",activityId);
		params.put("AccessToken",getToken(ac));
		// This one Message is filled in by whichever callback runs and sent from there. Each path
		// sets what, and obj where it has one, before sending.
		final Message message = handler.obtainMessage();
		// When get returns false, 4352 is sent at once instead of waiting for a response callback.
		if (!mHttpClient.get(URLs.BABY_TRESURE_DETAIL_HTTP, params,
				new JsonHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers,
							org.json.JSONObject response) {
						Debug.e("response", response.toString() + "");
						// Only Status 200 together with a Data key is parsed. 403 sends the
						// server's Message text, and everything else sends failure code 269484033.
						if (response.has("Status")
								&& response
										.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject dataJson = response.optJSONObject("Data");
							JSONObject artJson = dataJson.optJSONObject("art");
							try {
								// Author and content fields come from Data.art, while praise,
								// evaluation, share and tag flags come from Data itself. Keep each
								// key on the object it is read from.
								BabyTreasure treasure = new BabyTreasure(
										artJson.optString("ArtContent"),
										artJson.optString("CreateTime"),
										artJson.optString("AvatarImg"),
										artJson.optString("TrueName"),
										artJson.optInt("BaId"),
										artJson.optInt("UserId"),
										artJson.optString("ArtTitle"));
								treasure.setUserId(artJson.optInt("UserId"));
								JSONArray classNameJson = dataJson.optJSONArray("ClassNames");
								String classNames = "";
								// The class names are joined with commas. ["A","B"] first becomes
								// "A,B," and the trailing comma is then cut to give "A,B". A
								// missing or empty array leaves "".
								if(classNameJson != null){
									for(int i = 0;i < classNameJson.length();i++){
										classNames += classNameJson.get(i) + ",";
									}
								}
								//去除最后一个逗号
								if(classNames.length() > 0){
									classNames = classNames.substring(0, classNames.length() - 1);
								}
								treasure.setClassNames(classNames);
								treasure.setReceiverList(artJson.optString("ReceiverList"));
								treasure.setOriginType(artJson.optInt("OriginType"));
								CustomTableSaveBean customTableSaveBean = new CustomTableSaveBean();
								customTableSaveBean.setRecord(""+dataJson.optString("Record"));
								customTableSaveBean.setEvaluationRecordid(dataJson.optInt("EvaluationRecordid"));
								JSONArray babyEvaluationidArray = dataJson.optJSONArray("level");
								if(babyEvaluationidArray !=null){
									for(int i = 0 ;i < babyEvaluationidArray.length();i++){
										customTableSaveBean.setBabyEvaluationid(babyEvaluationidArray.optJSONObject(0).optInt("BabyEvaluationid"));
									}
								}
								treasure.setCustomTableSaveBean(customTableSaveBean);
								treasure.setKindergartenName(artJson.optString("KindergartenName"));
								//是否已点赞
								boolean isPraised = dataJson.optBoolean("IsPraised",false);
								treasure.setPraised(isPraised);
								treasure.setIsAward(artJson.optInt("IsAward"));
								treasure.setAvgEvaluateScore(artJson.optString("AvgEvaluateScore"));
								treasure.setEvaluateAvgScore(dataJson.optString("EvaluateScore"));
								treasure.setEvaluated(dataJson.optBoolean("IsEvaluated"));
								treasure.setAllowShare(dataJson.optBoolean("IsAllowShare"));
								treasure.setNewType(artJson.optBoolean("IsNewType"));
								treasure.setAllowEvaluate(dataJson.optBoolean("IsAllowEvaluate"));
								treasure.setPraiseCount(dataJson.optInt("PraiseCount"));
								treasure.setActivityId(dataJson.optString("ActivityId"));
								treasure.setAssessor(dataJson.optInt("IsAssessor"));
								// IsDigitalTraceSet is stored both on the treasure and on the tag
								// bean, which gets it even when DigitalTag is absent.
								treasure.setDigitalTraceSet(dataJson.optBoolean("IsDigitalTraceSet"));
								JSONObject digitalTagJson = dataJson.optJSONObject("DigitalTag");
								DigitalTagBean digitalTagBean = new DigitalTagBean();
								digitalTagBean.setIsDigitalTraceSet(dataJson.optBoolean("IsDigitalTraceSet"));
								if(digitalTagJson != null){
									 // The same Id value goes into both id and newId.
									 digitalTagBean.setId(digitalTagJson.optString("Id"));
									 digitalTagBean.setNewId(digitalTagJson.optString("Id"));
									 digitalTagBean.setName(digitalTagJson.optString("Name"));
									 digitalTagBean.setRelationId(digitalTagJson.optString("RelationId"));
								}
								treasure.setDigitalTag(digitalTagBean);
								JSONArray refuseRecordArray =  dataJson.optJSONArray("RefuseRecordList");
								List<RefuseRecordEntity> refuseRecordEntities = new ArrayList<RefuseRecordEntity>();
								// A missing array yields an empty list rather than null, so the
								// refuse, evaluate, award and reply lists are always set.
								for(int i=0; refuseRecordArray != null && i < refuseRecordArray.length(); i++) {
									JSONObject item = refuseRecordArray.getJSONObject(i);
									RefuseRecordEntity refuseRecordEntity = new RefuseRecordEntity();
									refuseRecordEntity.setRefuseReason(item.optString("RefuseReason"));
									refuseRecordEntity.setRefuseTime(item.optString("RefuseTime"));
									refuseRecordEntity.setRefuseActivityName(item.optString("RefuseActivityName"));
									refuseRecordEntity.setRefuseUserName(item.optString("RefuseUserName"));
									refuseRecordEntity.setRefuseAid(item.optString("RefuseAid"));
									refuseRecordEntity.setRefuseActivityStatus(item.optInt("RefuseActivityStatus"));
									refuseRecordEntity.setIsJoin(item.optInt("IsJoin"));
									refuseRecordEntities.add(refuseRecordEntity);
								}
								treasure.setRefuseRecordList(refuseRecordEntities);
								JSONArray evaluateList =  dataJson.optJSONArray("EvaluateList");
								List<EvaluateEntity> evaluateEntities = new ArrayList<EvaluateEntity>();
								for(int i=0; evaluateList != null && i < evaluateList.length(); i++) {
									JSONObject item = evaluateList.getJSONObject(i);
									EvaluateEntity evaluateEntity = new EvaluateEntity();
									evaluateEntity.setRemark(item.optString("Remark"));
									evaluateEntity.setCreateTime(item.optString("CreateTime"));
									evaluateEntity.setTrueName(item.optString("TrueName"));
									evaluateEntity.setUserId(item.optInt("UserId"));
									evaluateEntity.setScore(item.optInt("Score"));
									evaluateEntities.add(evaluateEntity);
								}
								treasure.setEvaluateList(evaluateEntities);
								//获奖情况
								JSONArray awardArray =  dataJson.optJSONArray("AwardList");
								List<AwardEntity> awardEntities = new ArrayList<AwardEntity>();
								for(int i=0; awardArray != null && i < awardArray.length(); i++) {
									JSONObject item = awardArray.getJSONObject(i);
									AwardEntity awardEntity = new AwardEntity();
									awardEntity.setAwardName(item.optString("AwardName"));
									awardEntity.setAwardNum(item.optString("AwardNum"));
									awardEntity.setAwardImageUrl(item.optString("PrizeImgUrl"));
									awardEntity.setActivityName(item.optString("ActiveName"));
									awardEntity.setAwardTime(item.optString("AwardTime"));
									awardEntities.add(awardEntity);
								}
								treasure.setAwardList(awardEntities);
								// 留言板明细信息
								JSONArray jsonArray = dataJson.optJSONObject("Reply").optJSONArray("List");
								treasure.setCommentCount(dataJson.optJSONObject("Reply").optInt("listCount"));
								// 留言板列表信息
								Comment mReplyComment = null;
								List<Comment> replyList = new ArrayList<Comment>();
								for (int i = 0; jsonArray != null
										&& i < jsonArray.length(); i++) {
									JSONObject obj = jsonArray.getJSONObject(i);
									mReplyComment = new Comment(
											obj.optString("ReplyTime"), 
											obj.optString("MessageContent"), 
											obj.optString("UserName"), 
											obj.optInt("Userid"), 
											obj.optInt("ReplyMessageId"));
									// Replies parsed here are tagged type 5, while the teacher
									// share list tags its replies 10.
									mReplyComment.setType(5);
									replyList.add(mReplyComment);
								}
								JSONArray audioJson = dataJson.optJSONArray("AudioUrlPaths");
								// The audio list and the attachment list are set only when their
								// arrays are present. Otherwise the treasure keeps whatever it
								// held before.
								if(audioJson != null ) {
									List<AudioEntity> audioList = new ArrayList<AudioEntity>();
									for(int i = 0;i < audioJson.length();i++){
										AudioEntity audio = new AudioEntity();
										audio.setAudioName(audioJson.optJSONObject(i).optString("FileName"));
										audio.setAudioPath(audioJson.optJSONObject(i).optString("FilePath"));
										// FilePath and PlaySecond are each written to two fields
										// of the audio entity.
										audio.setFilePath(audioJson.optJSONObject(i).optString("FilePath"));
										audio.setAudioLength(audioJson.optJSONObject(i).optInt("PlaySecond"));
										audio.setPlaySecond(audioJson.optJSONObject(i).optInt("PlaySecond"));
										audio.setFileId(audioJson.optJSONObject(i).optInt("FileId"));
										audio.setFileType(audioJson.optJSONObject(i).optInt("FileType"));
										audioList.add(audio);
									}
									treasure.setAudioList(audioList);
								}
								// 获取附件列表
								List<AttachFile> fileList = new ArrayList<AttachFile>();
								JSONArray  musicList = dataJson.optJSONArray("files");
								if (musicList != null) {
									for (int i = 0; i < musicList.length(); i++) {
										JSONObject tempObj = musicList
												.optJSONObject(i);
										fileList.add(new AttachFile(tempObj
												.optString("FileName"), tempObj
												.optString("FilePath")));
									}
									//设置附件列表
									treasure.list = fileList;
								}
								treasure.setReplyList(replyList);
								treasure.setCacheKey(cacheKey);
								message.obj = treasure;
								// 269484032 is the success code shared with GetActiveArtView and
								// getTeacherShareList. 269484033 is their shared failure code.
								message.what = 269484032;
							} catch (JSONException e) {
								message.what = 269484033;
								e.printStackTrace();
							}
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message") + "";
						} else {
							message.what = 269484033;
						}
						handler.sendMessage(message);
					}

					// The three onFailure overloads cover error bodies that are a JSON object, a
					// JSON array or a plain string. All of them send the same failure code.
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
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

				}))

		{
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
	/***
	 * 获取活动艺术报道
	 */
	public static void GetActiveArtView(final AppContext ac,int pageindex, int subjectId,
			String activityId, final Handler handler) {
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("Id", subjectId);//id
		params.put("pageindex", pageindex);//页码
		params.put("activityId",activityId);
		params.put("AccessToken",getToken(ac));
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.ACTIVEARTVIEW, params,
				new JsonHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers,
							org.json.JSONObject response) {
						Debug.e("response", response.toString() + "");
						if (response.has("Status")
								&& response
										.optInt("Status") == 200
								&& response.has("Data")) {
							// The whole response, not only Data, is mapped onto ActiveArtViewBean.
							ActiveArtViewBean fullInfo = JsonUtil.json2Bean(
									response.toString(), ActiveArtViewBean.class);
							// IsPraised 为 1 时表示已点赞
							fullInfo.getData().setPraised(fullInfo.getData().getIsPraised().intValue() == 1);
							message.obj = fullInfo;
							message.what = 269484032;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message") + "";
						} else {
							message.what = 269484033;
						}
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
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

				}))

		{
			message.what = 4352;
			handler.sendMessage(message);
		}
	
	}
	/**
	 * 获取调皮贴图标集合
	 * @param ac
	 * @param handler
	 */
	public static void GetNaughtyCircleMenuList(final AppContext ac,
			final Handler handler) {
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("AccessToken",getToken(ac));
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.URL_NAUGHTY_CIRCLE_MENU, params,
				new JsonHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						if (response.has("Status")
								&& response
										.optInt("Status") == 200
								&& response.has("Data")
								&& response.optJSONArray("Data").length() > 0) {
							try {
								JSONArray entityJson = response
										.optJSONArray("Data");
								List<NaughtyCircleMenu> mMenuLists = new ArrayList<NaughtyCircleMenu>();
								for (int i = 0; i < entityJson.length(); i++) {
									JSONObject item = entityJson
											.getJSONObject(i);
									NaughtyCircleMenu menu = new NaughtyCircleMenu();
									menu.setId(item.optInt("Id"));
									menu.setName(item.optString("Name"));
									menu.setOrder(item.optInt("Order"));
									menu.setIcon(item.optString("Icon"));
									menu.setName(item.optString("Name"));
									menu.setOrder(item.optInt("Order"));
									String urlIcon = URLs.IMAGE_HTTP_PREFIX;
									mMenuLists.add(menu);
								}
								message.obj = mMenuLists;
								// The menu list uses its own pair of codes, 269549568 for success
								// and 269549569 for failure, rather than the codes used by the
								// detail calls.
								message.what = 269549568;
							} catch (JSONException e) {
								message.what = 269549569;
								e.printStackTrace();
							}
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message") + "";
						} else {
							message.what = 269549569;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269549569;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						message.what = 269549569;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269549569;
						handler.sendMessage(message);
					}

				}))

		{
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	/**
	 * 获取老师分享列表
	 * 
	 * @param ac
	 * @param pageindex
	 * @param subjectId
	 * @param handler
	 */
	public static void getTeacherShareList(final AppContext ac,
			int pageindex, int subjectId, final Handler handler) {
		mHttpClient = new HttpClientUtil(ac);
		RequestParams params = new RequestParams();
		params.put("pageIndex", pageindex);// 页码
		params.put("AccessToken", getToken(ac));
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.TEACHERSHARE, params,
				new JsonHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						Debug.e("getTeacherShareListresponse", response.toString());
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject itemObject = response
									.optJSONObject("Data");
							// A missing List in Data gives an empty list that is still sent as
							// success.
							JSONArray itemArray = itemObject.optJSONArray("List");
							NaughtyCircleList fullInfo = new NaughtyCircleList();
							try {
								List<NaughtyCircle> list = new ArrayList<NaughtyCircle>();
								for (int i = 0; itemArray != null
										&& i < itemArray.length(); i++) {
									JSONObject obj = itemArray.getJSONObject(i);
									NaughtyCircle circle = new NaughtyCircle();
									
									// Item fields are read with getInt and getString, so one
									// missing or mistyped field in any item throws JSONException.
									// That fails the whole page with 269484033 instead of skipping
									// the item.
									circle.setSharerId(obj.getInt("SharerId"));
									circle.setBirthDay(obj.getString("BirthDay"));
									circle.setSharerName(obj.getString("SharerName"));
									circle.setId(obj.getInt("Id"));
									circle.setDocType(obj.getInt("DocType"));
									circle.setDocId(obj.getInt("DocId"));
									circle.setKindergartenName(obj.getString("KindergartenName"));
									circle.setCreateTime( obj.getString("CreateTime"));
									circle.setLaudFrequency(obj.getInt("LaudFrequency"));
									// LaudFrequency fills both the laud frequency and the praise
									// count.
									circle.setPraiseCount(obj.getInt("LaudFrequency"));
									circle.setDiscussFrequency(obj.getInt("DiscussFrequency"));
									circle.setShareType(obj.getInt("ShareType"));
									circle.setIsLaud(obj.getInt("IsLaud"));
									//判断是否点赞
									if(obj.getInt("IsLaud") == 1){
										circle.setPraised(true);
									}else if(obj.getInt("IsLaud") == 0){
										circle.setPraised(false);
									}
									// These three fields default to "" when absent, unlike the
									// strict reads above.
									circle.setFromContent(obj.optString("FromContent",""));
									circle.setFromImgUrl(obj.optString("FromImgUrl",""));
									circle.setJumpUrl(obj.optString("JumpUrl",""));
									
									
									// BabyAtHome is required, since getJSONObject throws when it
									// is missing. FromType alone defaults to 0.
									JSONObject babyAthome = obj
											.getJSONObject("BabyAtHome");
									NaughtyCircleBody body = new NaughtyCircleBody();

									body.setFromType(babyAthome.optInt("FromType",0));
									body.setAge(babyAthome.getInt("Age"));
									body.setAvatarImg(babyAthome.getString("AvatarImg"));
									body.setBabyQuotations(babyAthome.getString("BabyQuotations"));
									body.setWeather(babyAthome.getInt("Weather"));
									body.setParent(babyAthome.getInt("Parent"));
									body.setReplies(babyAthome.getInt("Replies"));
									body.setTrueName(babyAthome.getString("TrueName"));
									circle.setNaughtyCircleBody(body);

									circle.setTagId(obj.optInt("TagId"));//标签
									circle.setTagName(obj.optString("TagName"));//标签
									
									JSONArray audioJson = obj.optJSONArray("AudioUrlPaths");
									if(audioJson != null ) {
										List<AudioEntity> audioList = new ArrayList<AudioEntity>();
										for(int j = 0;j < audioJson.length();j++){
											AudioEntity audio = new AudioEntity();
											audio.setAudioName(audioJson.optJSONObject(j).optString("FileName"));
											audio.setAudioPath(audioJson.optJSONObject(j).optString("FilePath"));
											audio.setAudioLength(audioJson.optJSONObject(j).optInt("PlaySecond"));
											audio.setFileType(audioJson.optJSONObject(j).optInt("FileType"));
											audio.setFileId(audioJson.optJSONObject(j).optInt("FileId"));
											audioList.add(audio);
										}
										circle.setAudioList(audioList);
									}
									// 获取图片地址
									List<String> imgList = new ArrayList<String>();
									JSONArray imagelist = obj.optJSONArray("ImgUrls");
									for (int j = 0; imagelist != null
											&& j < imagelist.length(); j++) {
										String imgUrl = imagelist.optString(j);
										if (!StringUtils.isBlank(imgUrl)) {
											if(!imgUrl.startsWith("http")){
												imgUrl = URLs.IMAGE_HTTP_PREFIX+imgUrl;
											}
											imgList.add(imgUrl);
										}
									}
									circle.setImgUrls(imgList);

									// Replys must carry a List array. getJSONArray throws when it
									// is missing, which fails the whole page.
									JSONArray replyArray = obj.optJSONObject("Replys")
											.getJSONArray("List");
									Comment replyComment = null;
									List<Comment> replyList = new ArrayList<Comment>();
									for (int x = 0; x < replyArray.length(); x++) {
										JSONObject replyObj = replyArray
												.getJSONObject(x);
										replyComment = new Comment();
										replyComment.setUserId(replyObj
												.optInt("Userid"));
										replyComment.setContent(replyObj
												.optString("MessageContent"));
										replyComment.setId(replyObj
												.optInt("ReplyMessageId"));
										replyComment.setAddTime(replyObj
												.optString("ReplyTime"));
										replyComment.setTrueName(replyObj
												.optString("UserName"));
										replyComment.setType(10);
										replyList.add(replyComment);
									}
									// The comment count is the server's listCount, not the number
									// of replies parsed into replyList.
									circle.setCommentCount(obj.optJSONObject("Replys").optInt("listCount"));
									circle.setReplyList(replyList);
									list.add(circle);
								}
								fullInfo.setList(list);

								message.obj = fullInfo;
								message.what = 269484032;
							} catch (JSONException e) {
								message.what = 269484033;
								e.printStackTrace();
							}

						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message") + "";
						} else {
							// Only this method passes the server Message along with the generic
							// failure code. Here obj may be empty when the response has no
							// Message.
							message.obj = response.optString("Message");
							message.what = 269484033;
						}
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
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

				}))

		{
			message.what = 4352;
			handler.sendMessage(message);
		}
		
	
	}
	}
