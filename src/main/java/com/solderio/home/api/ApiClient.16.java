package com.solderio.home.api;
import android.os.Handler;
import android.os.Message;
import cn.trinea.android.common.util.StringUtils;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.NaughtyCircleBody;
import com.solderio.home.bean.NaughtyCircleList;
import com.solderio.home.bean.URLs;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that fetch one page of circle entries and deliver the result to the caller's
 * Handler as a single Message.
 */
public class ApiClient {
	
	private static HttpClientUtil mHttpClient;
	
	/**
	 * 
	 * @param context 上下文对象
	 * @param pageIndex 页码
	 * @param type 类型
	 * @param handler 接口返回数据处理
	 */
	public static void getNaughtyCircleList(AppContext context,int pageIndex
			,int type,Handler handler){
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("type", type);
		params.put("pageIndex", pageIndex);
		params.put("AccessToken", getToken(context));
		// One Message serves the whole request and exactly one path sends it, because a Message
		// may be sent only once.
		final Message message = handler.obtainMessage();
		if (!mHttpClient.get(URLs.URL_Naughty_Circle_List,params, new JsonHttpResponseHandler(){
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject resp) {
				// The success path needs both Status 200 and a Data key. A response without Status
				// ends in the generic error code.
				if(resp.has("Status") && resp.optInt("Status") == 200 && resp.has("Data")){
					JSONArray jArray = resp.optJSONObject("Data")
							.optJSONArray("List");
					
					NaughtyCircleList mNaughtyCircleList = new NaughtyCircleList();
					List<NaughtyCircle> list = new ArrayList<NaughtyCircle>();
					
					// A JSONException on any required field, such as a missing Id or BabyAtHome,
					// fails the whole page and sends 269484033 with a null obj. No partial list is
					// delivered.
					try {
						// A missing List under Data yields an empty list, still sent as success.
						for(int i = 0;jArray!=null && i < jArray.length(); i++){
							JSONObject mJsonObject = jArray.getJSONObject(i);
							NaughtyCircle mNaughtyCircle = new NaughtyCircle();
							mNaughtyCircle.setSharerId(mJsonObject.getInt("SharerId"));
							mNaughtyCircle.setBirthDay(mJsonObject.getString("BirthDay"));
							
							mNaughtyCircle.setSharerName(mJsonObject.getString("SharerName"));
							mNaughtyCircle.setId(mJsonObject.getInt("Id"));
							mNaughtyCircle.setDocType(mJsonObject.getInt("DocType"));
							mNaughtyCircle.setDocId(mJsonObject.getInt("DocId"));
							mNaughtyCircle.setKindergartenName(mJsonObject.getString("KindergartenName"));
							mNaughtyCircle.setCreateTime(mJsonObject.getString("CreateTime"));
							mNaughtyCircle.setLaudFrequency(mJsonObject.getInt("LaudFrequency"));
							// The praise count reuses LaudFrequency, so it always equals the laud
							// frequency.
							mNaughtyCircle.setPraiseCount(mJsonObject.getInt("LaudFrequency"));
							mNaughtyCircle.setDiscussFrequency(mJsonObject.getInt("DiscussFrequency"));
							mNaughtyCircle.setShareType(mJsonObject.getInt("ShareType"));
							mNaughtyCircle.setIsLaud(mJsonObject.getInt("IsLaud"));
							// An IsLaud other than 1 or 0 leaves praised untouched.
							if(mJsonObject.getInt("IsLaud") == 1){
								mNaughtyCircle.setPraised(true);
							}else if(mJsonObject.getInt("IsLaud") == 0){
								mNaughtyCircle.setPraised(false);
							}
							mNaughtyCircle.setFromContent(mJsonObject.optString("FromContent", ""));
							mNaughtyCircle.setFromImgUrl(mJsonObject.optString("FromImgUrl", ""));
							mNaughtyCircle.setJumpUrl(mJsonObject.optString("JumpUrl", ""));
							
							JSONObject babyAtHome = mJsonObject.getJSONObject("BabyAtHome");
							NaughtyCircleBody mNaughtyCircleBody = new NaughtyCircleBody();
							mNaughtyCircleBody.setFromType(babyAtHome.optInt("FromType", 0));
							mNaughtyCircleBody.setAge(babyAtHome.getInt("Age"));
							mNaughtyCircleBody.setAvatarImg(babyAtHome.getString("AvatarImg"));
							mNaughtyCircleBody.setBabyQuotations(babyAtHome.getString("BabyQuotations"));
							mNaughtyCircleBody.setWeather(babyAtHome.getInt("Weather"));
							mNaughtyCircleBody.setParent(babyAtHome.getInt("Parent"));
							mNaughtyCircleBody.setReplies(babyAtHome.getInt("Replies"));
							mNaughtyCircleBody.setTrueName(babyAtHome.getString("TrueName"));
							mNaughtyCircle.setNaughtyCircleBody(mNaughtyCircleBody);
							
							//获取标签数据
							mNaughtyCircle.setTagId(mJsonObject.optInt("TagId"));
							mNaughtyCircle.setTagName(mJsonObject.optString("TagName"));
							
							JSONArray audioPathArry=mJsonObject.optJSONArray("AudioUrlPaths");
							// The audio list is set only when AudioUrlPaths is present, while
							// ImgUrls below always gets a list, possibly empty.
							if (audioPathArry!=null) {
								List<AudioEntity> listAudio=new ArrayList<AudioEntity>();
								for(int j=0;j<audioPathArry.length();j++){
									AudioEntity audioEntity=new AudioEntity();
									audioEntity.setAudioName(audioPathArry.optJSONObject(j).optString("FileName"));
									audioEntity.setAudioPath(audioPathArry.optJSONObject(j).optString("FilePath"));
									audioEntity.setAudioLength(audioPathArry.optJSONObject(j).optInt("PlaySecond"));
									audioEntity.setFileType(audioPathArry.optJSONObject(j).optInt("FileType"));
									audioEntity.setFileId(audioPathArry.optJSONObject(j).optInt("FileId"));
									listAudio.add(audioEntity);
								}
								mNaughtyCircle.setAudioList(listAudio);
							}
							
							List<String> mStrings = new ArrayList<String>();
							JSONArray jsonArray = mJsonObject.optJSONArray("ImgUrls");
							for(int j = 0; jsonArray != null && j < jsonArray.length(); j++){
								String imgUrl = jsonArray.optString(j);
								// Blank entries are dropped. A relative path gets the image
								// prefix, so "a/b.jpg" becomes IMAGE_HTTP_PREFIX + "a/b.jpg".
								// Anything starting with "http", including "https", is kept as is.
								if (!StringUtils.isBlank(imgUrl)) {
									if (!imgUrl.startsWith("http")) {
										imgUrl = URLs.IMAGE_HTTP_PREFIX + imgUrl;
									}
									mStrings.add(imgUrl);
								}
							}
							
							mNaughtyCircle.setImgUrls(mStrings);
							
							// A missing List under Replys throws JSONException, so every entry
							// must carry a reply list, even an empty one.
							JSONArray replyArray = mJsonObject.optJSONObject("Replys").getJSONArray("List");
							List<Comment> mComments = new ArrayList<Comment>();
							for(int k = 0;k < replyArray.length(); k++){
								JSONObject replyObject = replyArray.getJSONObject(k);
								Comment mComment = new Comment();
								mComment.setUserId(replyObject.optInt("Userid"));
								mComment.setContent(replyObject.optString("MessageContent"));
								mComment.setId(replyObject.optInt("ReplyMessageId"));
								mComment.setAddTime(replyObject.optString("ReplyTime"));
								mComment.setTrueName(replyObject.optString("UserName"));
								mComment.setType(10);
								mComments.add(mComment);
							}
							// The count comes from listCount, not from the number of replies
							// parsed above, so the two can differ.
							mNaughtyCircle.setCommentCount(mJsonObject.optJSONObject("Replys").optInt("listCount"));
							mNaughtyCircle.setReplyList(mComments);
							list.add(mNaughtyCircle);
						}
						mNaughtyCircleList.setList(list);
						message.obj = mNaughtyCircleList;
						message.what = 269484032;
						
					} catch (JSONException e) {
						message.what = 269484033;
						e.printStackTrace();
					}
				}else if(resp.has("Status") && resp.optInt("Status") == 403){
					message.what = 269553936;
					message.obj = resp.optString("Message"); 
				}else {
					message.what = 269484033;
				}
				handler.sendMessage(message);
			}
			
			// Every transport or parse failure maps to 269484033 with no obj, whatever the payload
			// type.
			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,String string, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		})){
			// When get() returns false the 4352 result is sent at once, with no obj.
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 
	 * @param context 上下文
	 * @param pageIndex 页码
	 * @param tagid 分类id
	 * @param input 搜索内容，可为空
	 * @param handler 接口返回数据处理
	 */
	public static void getNaughtyCircleHorizontalList(AppContext context,int pageIndex
			,int tagid,String input,Handler handler){
		// With pageIndex 2 and tagid 5 the key is "NaughtyCircleList_2tagid_5". The search input
		// is not part of it, so different searches on the same page and tag share one key.
		final String cacheKey = "NaughtyCircleList_" + pageIndex + "tagid_" + tagid;
		mHttpClient = new HttpClientUtil(context);
		RequestParams params = new RequestParams();
		params.put("tagid", tagid);
		params.put("pageIndex", pageIndex);
		// The input parameter is sent only when non-null and non-empty.
		if(input != null && !input.equals("")){
			params.put("input", input);
		}
		params.put("AccessToken", getToken(context));
		final Message message = handler.obtainMessage();
		// Same endpoint as getNaughtyCircleList, told apart by tagid and input instead of type.
		if (!mHttpClient.get(URLs.URL_Naughty_Circle_List,params, new JsonHttpResponseHandler(){
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject resp) {
				if(resp.has("Status") && resp.optInt("Status") == 200 && resp.has("Data")){
					JSONArray jArray = resp.optJSONObject("Data")
							.optJSONArray("List");
					
					NaughtyCircleList mNaughtyCircleList = new NaughtyCircleList();
					List<NaughtyCircle> list = new ArrayList<NaughtyCircle>();
					
					try {
						for(int i = 0;jArray!=null && i < jArray.length(); i++){
							JSONObject mJsonObject = jArray.getJSONObject(i);
							NaughtyCircle mNaughtyCircle = new NaughtyCircle();
							mNaughtyCircle.setSharerId(mJsonObject.getInt("SharerId"));
							mNaughtyCircle.setBirthDay(mJsonObject.getString("BirthDay"));
							
							mNaughtyCircle.setSharerName(mJsonObject.getString("SharerName"));
							mNaughtyCircle.setId(mJsonObject.getInt("Id"));
							// Unlike getNaughtyCircleList, DocType is not read here.
							mNaughtyCircle.setDocId(mJsonObject.getInt("DocId"));
							mNaughtyCircle.setKindergartenName(mJsonObject.getString("KindergartenName"));
							mNaughtyCircle.setCreateTime(mJsonObject.getString("CreateTime"));
							mNaughtyCircle.setLaudFrequency(mJsonObject.getInt("LaudFrequency"));
							mNaughtyCircle.setDiscussFrequency(mJsonObject.getInt("DiscussFrequency"));
							mNaughtyCircle.setPraiseCount(mJsonObject.getInt("LaudFrequency"));
							mNaughtyCircle.setShareType(mJsonObject.getInt("ShareType"));
							mNaughtyCircle.setIsLaud(mJsonObject.getInt("IsLaud"));
							if(mJsonObject.getInt("IsLaud") == 1){
								mNaughtyCircle.setPraised(true);
							}else if(mJsonObject.getInt("IsLaud") == 0){
								mNaughtyCircle.setPraised(false);
							}
							mNaughtyCircle.setFromContent(mJsonObject.optString("FromContent", ""));
							mNaughtyCircle.setFromImgUrl(mJsonObject.optString("FromImgUrl", ""));
							mNaughtyCircle.setJumpUrl(mJsonObject.optString("JumpUrl", ""));
							
							mNaughtyCircle.setTagId(mJsonObject.optInt("TagId"));
							mNaughtyCircle.setTagName(mJsonObject.optString("TagName"));
							
							JSONArray audioPathArry=mJsonObject.optJSONArray("AudioUrlPaths");
							if (audioPathArry!=null) {
								List<AudioEntity> listAudio=new ArrayList<AudioEntity>();
								for(int j=0;j<audioPathArry.length();j++){
									AudioEntity audioEntity=new AudioEntity();
									audioEntity.setAudioName(audioPathArry.optJSONObject(j).optString("FileName"));
									audioEntity.setAudioPath(audioPathArry.optJSONObject(j).optString("FilePath"));
									audioEntity.setAudioLength(audioPathArry.optJSONObject(j).optInt("PlaySecond"));
									audioEntity.setFileType(audioPathArry.optJSONObject(j).optInt("FileType"));
									audioEntity.setFileId(audioPathArry.optJSONObject(j).optInt("FileId"));
									listAudio.add(audioEntity);
								}
								mNaughtyCircle.setAudioList(listAudio);
							}
							
							
							
							JSONObject babyAtHome = mJsonObject.getJSONObject("BabyAtHome");
							NaughtyCircleBody mNaughtyCircleBody = new NaughtyCircleBody();
							mNaughtyCircleBody.setFromType(babyAtHome.optInt("FromType", 0));
							mNaughtyCircleBody.setAge(babyAtHome.getInt("Age"));
							mNaughtyCircleBody.setAvatarImg(babyAtHome.getString("AvatarImg"));
							mNaughtyCircleBody.setBabyQuotations(babyAtHome.getString("BabyQuotations"));
							mNaughtyCircleBody.setReplies(babyAtHome.getInt("Replies"));
							mNaughtyCircleBody.setWeather(babyAtHome.getInt("Weather"));
							mNaughtyCircleBody.setParent(babyAtHome.getInt("Parent"));
							mNaughtyCircleBody.setTrueName(babyAtHome.getString("TrueName"));
							mNaughtyCircle.setNaughtyCircleBody(mNaughtyCircleBody);
							
							List<String> mStrings = new ArrayList<String>();
							JSONArray jsonArray = mJsonObject.optJSONArray("ImgUrls");
							for(int j = 0; jsonArray != null && j < jsonArray.length(); j++){
								String imgUrl = jsonArray.optString(j);
								if (!StringUtils.isBlank(imgUrl)) {
									if (!imgUrl.startsWith("http")) {
										imgUrl = URLs.IMAGE_HTTP_PREFIX + imgUrl;
									}
									mStrings.add(imgUrl);
								}
							}
							mNaughtyCircle.setImgUrls(mStrings);
							
							JSONArray replyArray = mJsonObject.optJSONObject("Replys").getJSONArray("List");
							List<Comment> mComments = new ArrayList<Comment>();
							for(int k = 0;k < replyArray.length(); k++){
								JSONObject replyObject = replyArray.getJSONObject(k);
								Comment mComment = new Comment();
								mComment.setUserId(replyObject.optInt("Userid"));
								mComment.setContent(replyObject.optString("MessageContent"));
								mComment.setId(replyObject.optInt("ReplyMessageId"));
								mComment.setAddTime(replyObject.optString("ReplyTime"));
								mComment.setTrueName(replyObject.optString("UserName"));
								mComment.setType(10);
								mComments.add(mComment);
							}
							mNaughtyCircle.setCommentCount(mJsonObject.optJSONObject("Replys").optInt("listCount"));
							mNaughtyCircle.setReplyList(mComments);
							list.add(mNaughtyCircle);
						}
						
						// The cache key is attached only on success, so the receiver can store the
						// page under it.
						mNaughtyCircleList.setCacheKey(cacheKey);
						mNaughtyCircleList.setList(list);
						message.obj = mNaughtyCircleList;
						message.what = 269484032;
						
					} catch (JSONException e) {
						message.what = 269484033;
						e.printStackTrace();
					}
				}else if(resp.has("Status") && resp.optInt("Status") == 403){
					message.what = 269553936;
					message.obj = resp.optString("Message"); 
				}else if(resp.has("Status") && resp.optInt("Status") == 201 && resp.has("Data")){
					message.what = 285217025;
				}else{
					message.what = 269484033;
					message.obj = resp.optString("Message"); 
				}
				
				handler.sendMessage(message);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONArray errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,String string, Throwable throwable) {
				message.what = 269484033;
				handler.sendMessage(message);
			}
		})){
			message.what = 4352;
			handler.sendMessage(message);
		}
	}
	
}
