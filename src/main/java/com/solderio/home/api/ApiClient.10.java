package com.solderio.home.api;
import android.os.Handler;
import android.os.Message;
import cn.trinea.android.common.util.StringUtils;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.GrowthHome;
import com.solderio.home.bean.GrowthHomeList;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ConfigUtil;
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
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static request helpers. Each reports back through one Message: what carries the outcome code,
 * and obj carries the parsed data or the server's Message text.
 */
public class ApiClient {
	
	/**
	 * Replaced with a new instance on every GetBabyHomeList call.
	 */
	private static HttpClientUtil mHttpClient;
	
	
	/**
	 * 获取宝宝分享信息
	 * @param appContext
	 * @param pageindex
	 * @param theDay
	 * @param hid
	 * @param handler
	 */
	public static void GetBabyHomeList(AppContext appContext, int pageindex, String theDay, String hid, AppHandler handler){
		// The key depends only on pageindex, so different theDay or hid values on the same page
		// share one key.
		String cacheKey = "BabyHomeList_" + pageindex;
		
		mHttpClient = new HttpClientUtil(appContext);
		final RequestParams rp = new RequestParams();
		rp.put("AccessToken", getToken(appContext));
		rp.put("pageindex", pageindex);
		// hid must not be null. An empty string means the hid parameter is omitted.
		if (!hid.equals("")) {
			rp.put("hid", hid);
		}
		rp.put("theDay", theDay);

		// One message serves both outcomes: the success callback fills and sends it, and the check
		// after get sends it if get returns false. If Status is not 200 or Data is absent, it is
		// sent with what and obj as obtainMessage left them, so what is 0 and obj is null.
		final Message m = handler.obtainMessage();
		boolean result = mHttpClient.get(URLs.GROWTH_AT_HOME_HTTP, rp, new JsonObjectRequest(handler){

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject jsonObject) {
				super.onSuccess(statusCode, headers, jsonObject);
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					if (jsonObject.has("Data")) {
						JSONObject dataObj = jsonObject.optJSONObject("Data");
						JSONArray weathers = dataObj.optJSONArray("List");
						GrowthHomeList bhl = new GrowthHomeList();
						
						// The server time "Now" is saved before the list is parsed, so it is kept
						// even when parsing later throws.
						ConfigUtil.saveUserKey("MainFragment_MAIN_HOME", jsonObject.optString("Now"));
						
						List<GrowthHome> bhList = new ArrayList<GrowthHome>();
						
						GrowthHome b;
						try {
							// A missing List array yields an empty page that is still reported as
							// success.
							for(int i=0;weathers!=null&&i<weathers.length();i++){
								JSONObject h = weathers.getJSONObject(i);
								
								b = new GrowthHome(h.optString("BabyQuotations"),h.optString("CreateTime"),h.optString("AvatarImg"),
												h.optString("TrueName"),h.optInt("BabyShareId"),h.optInt("BahId"),
												h.optInt("KindergartenId"),h.optInt("Replies"),h.optInt("UserId"));

								b.setTagId(h.optInt("TagId"));
								b.setTagName(h.optString("TagName"));
								b.setPraiseCount(h.optInt("PraiseCount"));
								b.setPraised(h.optBoolean("IsPraised"));
								JSONArray AudioUrlPathsObj = h.optJSONArray("AudioUrlPaths");
								if (AudioUrlPathsObj != null) {
									List<AudioEntity> audioList = new ArrayList<AudioEntity>();
									for (int index = 0; index < AudioUrlPathsObj.length(); index++) {
										AudioEntity audioEntity = new AudioEntity();
										audioEntity.setAudioName(AudioUrlPathsObj.optJSONObject(index).optString("FileName"));
										audioEntity.setAudioPath(AudioUrlPathsObj.optJSONObject(index).optString("FilePath"));
										audioEntity.setAudioLength(AudioUrlPathsObj.optJSONObject(index).optInt("PlaySecond"));
										audioEntity.setFileType(AudioUrlPathsObj.optJSONObject(index).optInt("FileType"));
										audioEntity.setFileId(AudioUrlPathsObj.optJSONObject(index).optInt("FileId"));
										audioList.add(audioEntity);
									}
									b.setAudioList(audioList);
								}
								// The same object is added before its image and reply lists are
								// set. Later setters still show through the list, and a throw in
								// the loop discards the whole list anyway.
								bhList.add(b);
								
								JSONArray picArray = h.optJSONArray("images");
								List<String> imgList = new ArrayList<String>();
								// Blank entries are dropped. Any value not starting with "http"
								// (https included) is treated as a relative path: "a/b.jpg"
								// becomes IMAGE_HTTP_PREFIX + "a/b.jpg".
								for(int ii=0;picArray!=null&&ii<picArray.length();ii++){
									String img = picArray.optString(ii);
									if (!StringUtils.isBlank(img)) {
										if (!img.startsWith("http")) {
											img = URLs.IMAGE_HTTP_PREFIX + img;
										}
										imgList.add(img);
									}
								}
								b.setImageList(imgList);
								
								JSONObject replyMesObj = h.optJSONObject("Replys");
								// getJSONArray throws when Replys has no List, which fails the
								// whole page with 269484033 rather than skipping one entry.
								JSONArray replys = replyMesObj.getJSONArray("List");
								List<Comment> reList = new ArrayList<Comment>();
								for(int j = 0; j < replys.length(); j++){
									JSONObject reply = replys.getJSONObject(j);
									Comment reMes = new Comment();
									reMes.setUserId(reply.optInt("Userid"));
									reMes.setContent(reply.optString("MessageContent"));
									reMes.setId(reply.optInt("ReplyMessageId"));
									reMes.setAddTime(reply.optString("ReplyTime"));
									reMes.setTrueName(reply.optString("UserName"));
									reMes.setType(3);
									reList.add(reMes);
								}
								b.setReplyList(reList);
							}
							bhl.setCacheKey(cacheKey);
							bhl.setList(bhList);
							m.obj = bhl;
							// Sent only when every entry parsed; obj then holds the whole page
							// with its cache key.
							m.what = 269484032;
						} catch (JSONException e) {
							// On a parse error obj stays unset, so no partial list reaches the
							// handler.
							m.what = 269484033;
							e.printStackTrace();
						}
						
					}
				}
				handler.sendMessage(m);
			}
		
		});
		
		// get returned false, so 4352 is reported here instead of a parsed result.
		if(!result){
			m.what = 4352;
			handler.sendMessage(m);
		}
	}
	
	
	/**
	 * 增加宝宝分享信息（在家表现）
	 */
	public static void AddGrowthRecordAtHome(AppContext appContext, String quotations, int parent,
			int weather, boolean isShare, List<File> fileList, int tagId,List<Map<String,String>> audioList, String habitTaskId,String customId,CustomTableSaveBean bean, DigitalTagBean tagBean,
			Handler handler){
		Debug.e("api/GrowthRecord/HomeAdd","");
		
		String uri = URLs.ADD_GROWTH_AT_HOME_HTTP;
		Charset chars = Charset.forName("utf-8");
		
		final Message m = handler.obtainMessage();
		
		HttpPost httpPost = new HttpPost(uri);
		try {

			MultipartEntity multipartEntity = new MyMultipartEntity();

			// fileList and audioList must be non-null; empty lists add no parts. Each file becomes
			// its own "images" part, in list order.
			for(int i = 0; i < fileList.size(); i++) {
				multipartEntity.addPart("images",new FileBody(fileList.get(i)));
			}

			// Each audio map adds three parts with repeated names in a fixed order, so the server
			// can only pair name, playSecond and audioPath by position. The maps are read under
			// the keys audioName, audioLength and audioPath.
			for (Map<String, String> item : audioList){
				multipartEntity.addPart("name", new StringBody(item.get("audioName"), chars));
				multipartEntity.addPart("playSecond", new StringBody(item.get("audioLength"), chars));
				multipartEntity.addPart("audioPath", new StringBody(item.get("audioPath"), chars));
			}

			// StringBody without a charset is US-ASCII in httpmime, which is enough for these
			// numeric and boolean fields. Free text such as BabyQuotations passes chars, which is
			// UTF-8.
			multipartEntity.addPart("Parent", new StringBody(String.valueOf(parent)));
			multipartEntity.addPart("weather", new StringBody(String.valueOf(weather)));
			multipartEntity.addPart("BabyQuotations", new StringBody(quotations, chars));
			multipartEntity.addPart("isShare", new StringBody(String.valueOf(isShare)));
			multipartEntity.addPart("newTagId", new StringBody(String.valueOf(tagId)));
			// A null id or "-1" means none, and the part is omitted rather than sent as "-1".
			if(habitTaskId != null && !habitTaskId.equals("-1")) {
				multipartEntity.addPart("habitTaskId", new StringBody(String.valueOf(habitTaskId)));
			}
			if(customId != null && !customId.equals("-1")) {
				multipartEntity.addPart("customId", new StringBody(String.valueOf(customId)));
			}
			Debug.e("babyEvaluationid","" + bean.getBabyEvaluationid());
			multipartEntity.addPart("babyEvaluationid", new StringBody("" + bean.getBabyEvaluationid()));
			multipartEntity.addPart("record", new StringBody("" + bean.getRecord()));
			multipartEntity.addPart("evaluationRecordid", new StringBody("" + bean.getEvaluationRecordid()));
			multipartEntity.addPart("AccessToken", new StringBody(getToken(appContext)));

			multipartEntity.addPart("DigitalTraceTagId", new StringBody(tagBean.getNewId()+""));
			multipartEntity.addPart("CurrentDigitalTraceTagId", new StringBody(tagBean.getId()+""));
			multipartEntity.addPart("RelationId", new StringBody(tagBean.getRelationId()+""));

			httpPost.setEntity(multipartEntity);
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			HttpParams params = httpClient.getParams();
			// Connect and read timeouts are both 50 000 ms, that is 50 s, on a client created
			// fresh for each call.
			params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 50000);
			params.setParameter(CoreConnectionPNames.SO_TIMEOUT, 50000);
			HttpResponse response = httpClient.execute(httpPost);

			// A non-200 HTTP status fails without reading the body, so obj stays null.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				InputStream contentStream = response.getEntity().getContent();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length = 0;
				// The whole body is buffered in memory. new String(bytes) uses the platform
				// default charset, which is UTF-8 on Android.
				while ((length = contentStream.read(buffer)) != -1) {
					baos.write(buffer, 0, length);
				}

				JSONObject jsonObject = new JSONObject(new String(baos.toByteArray()));

				// Message is attached for every parsed reply, whether success or failure, so the
				// handler can show the server's text.
				String errorMessage = jsonObject.optString("Message");
				m.obj = errorMessage;

				Debug.e(uri, ":" + errorMessage);
				if(jsonObject.has("Status") && jsonObject.optInt("Status") == 200){

					m.what = 269484032;
				}
				else if(jsonObject.has("Status") && jsonObject.optInt("Status") == 403){
					m.what = 269553936;
					m.obj = jsonObject.optString("Message");
				}
				else {

					m.what = 269484033;
				}



			}else {

				m.what = 269484033;

			}

		}catch (Exception e) {

			m.what = 269484033;

			e.printStackTrace();
		}finally {
			handler.sendMessage(m);
		}
	}
	
	
	/**
	 * 更新宝宝分享信息（更新在家表现)
	 */
	public static void ChangeGrowthRecordAtHome(AppContext appContext, String bahId, String quotations,int parent,
			int weather, boolean isShare, List<File> fileList, List<String> delFileIds,int tagId,List<Map<String,String>> audioList, String habitTaskId,String customId,CustomTableSaveBean bean,DigitalTagBean tagBean,
			Handler handler){
		
		Debug.e("api/GrowthRecord/UpdateHome","");
		String uri = URLs.UPDATEHOME;
		Charset chars = Charset.forName("utf-8");
		
		final Message m = handler.obtainMessage();
		HttpPost httpPost = new HttpPost(uri);
		try {
			MultipartEntity multipartEntity = new MyMultipartEntity();
			
			for(int i = 0; i < fileList.size(); i++) {
				multipartEntity.addPart("images",new FileBody(fileList.get(i)));
			}
			
			// A null or empty delFileIds sends no delFileIds part; otherwise one part per id.
			if(delFileIds != null && delFileIds.size() > 0){
				for(int i = 0; delFileIds != null && i < delFileIds.size(); i++){
					multipartEntity.addPart("delFileIds", new StringBody(delFileIds.get(i), chars));
				}
			}
			
			for (Map<String,String> item : audioList){
				multipartEntity.addPart("name", new StringBody(item.get("audioName"), chars));
				multipartEntity.addPart("playSecond", new StringBody(item.get("audioLength"), chars));
				multipartEntity.addPart("audioPath", new StringBody(item.get("audioPath"), chars));
			}
			multipartEntity.addPart("Parent", new StringBody(String.valueOf(parent)));
			// bahId names the record being updated. It is the only field that sets this request
			// apart from the add request.
			multipartEntity.addPart("bahId", new StringBody(String.valueOf(bahId)));
			multipartEntity.addPart("weather", new StringBody(String.valueOf(weather)));
			multipartEntity.addPart("BabyQuotations", new StringBody(quotations, chars));
			multipartEntity.addPart("isShare", new StringBody(String.valueOf(isShare)));
			multipartEntity.addPart("newTagId", new StringBody(String.valueOf(tagId)));
			multipartEntity.addPart("babyEvaluationid", new StringBody("" + bean.getBabyEvaluationid()));
			multipartEntity.addPart("record", new StringBody("" + bean.getRecord()));
			multipartEntity.addPart("evaluationRecordid", new StringBody("" + bean.getEvaluationRecordid()));
			multipartEntity.addPart("AccessToken", new StringBody(getToken(appContext)));
			
			multipartEntity.addPart("DigitalTraceTagId", new StringBody(tagBean.getNewId()+""));
			multipartEntity.addPart("CurrentDigitalTraceTagId", new StringBody(tagBean.getId()+""));
			multipartEntity.addPart("RelationId", new StringBody(tagBean.getRelationId()+""));
			
			httpPost.setEntity(multipartEntity);
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			HttpParams params = httpClient.getParams();
			params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 50000);
			params.setParameter(CoreConnectionPNames.SO_TIMEOUT, 50000);
			HttpResponse response = httpClient.execute(httpPost);
			Debug.e("api/GrowthRecord/UpdateHome返回消息", "" + response.getStatusLine().getStatusCode());
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				InputStream contentStream = response.getEntity().getContent();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length = 0;
				while ((length = contentStream.read(buffer)) != -1) {
					baos.write(buffer, 0, length);
				}
				String result = new String(baos.toByteArray());
				JSONObject jsonObject = new JSONObject(result);
				Debug.e("api/GrowthRecord/UpdateHome返回消息", "" + jsonObject.toString());
				m.obj = jsonObject.optString("Message");
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					m.what = 269484032;
				} else if(jsonObject.has("Status") && jsonObject.optInt("Status") == 403){
					m.what = 269553936;
					m.obj = jsonObject.optString("Message");
				} else {

					m.what = 269484033;
				}
			}else {
				m.what = 269484033;
			}
			
		}catch (Exception e) {
			m.what = 269484033;
			e.printStackTrace();
		}finally {
			handler.sendMessage(m);
		}
	}
	
	
	/**
	 * 更新宝宝分享信息（更新在家表现)
	 */
	public static void ChangeGrowthRecordAtHome(AppContext appContext, String bahId, String quotations,int parent,
			int weather, boolean isShare, List<File> fileList, List<String> delFileIds, int tagId, List<Map<String,String>> audioList,
			CustomTableSaveBean bean, List<Integer> tagIds,List<Integer> delTagIds, DigitalTagBean tagBean, Handler handler){

		// This overload sends tagIds and delTagIds as repeated parts and has no habitTaskId or
		// customId. Every other field matches the overload above.
		Debug.e("api/GrowthRecord/UpdateHome","");
		String uri = URLs.UPDATEHOME;
		Charset chars = Charset.forName("utf-8");

		final Message m = handler.obtainMessage();
		HttpPost httpPost = new HttpPost(uri);
		try {
			// This overload uses MultipartEntity directly, where the other two methods use
			// MyMultipartEntity.
			MultipartEntity multipartEntity = new MultipartEntity();

			for(int i = 0; i < fileList.size(); i++) {
				multipartEntity.addPart("images",new FileBody(fileList.get(i)));
			}

			if(delFileIds != null && delFileIds.size() > 0){
				for(int i = 0; delFileIds != null && i < delFileIds.size(); i++){
					multipartEntity.addPart("delFileIds", new StringBody(delFileIds.get(i), chars));
				}
			}
			if(delTagIds != null && delTagIds.size() > 0){
				for(int i = 0; delTagIds != null && i < delTagIds.size(); i++){
					multipartEntity.addPart(" delTagIds", new StringBody("" + String.valueOf(delTagIds.get(i)), chars));
				}
			}
			if(tagIds != null && tagIds.size() > 0){
				for(int i = 0; tagIds != null && i < tagIds.size(); i++){
					multipartEntity.addPart("tagIds", new StringBody("" + String.valueOf(tagIds.get(i)), chars));
				}
			}

			for (Map<String,String> item : audioList){
				multipartEntity.addPart("name", new StringBody(item.get("audioName"), chars));
				multipartEntity.addPart("playSecond", new StringBody(item.get("audioLength"), chars));
				multipartEntity.addPart("audioPath", new StringBody(item.get("audioPath"), chars));
			}
			multipartEntity.addPart("Parent", new StringBody(String.valueOf(parent)));
			multipartEntity.addPart("bahId", new StringBody(String.valueOf(bahId)));
			multipartEntity.addPart("weather", new StringBody(String.valueOf(weather)));
			multipartEntity.addPart("BabyQuotations", new StringBody(quotations, chars));
			multipartEntity.addPart("isShare", new StringBody(String.valueOf(isShare)));
			multipartEntity.addPart("newTagId", new StringBody(String.valueOf(tagId)));
			multipartEntity.addPart("babyEvaluationid", new StringBody("" + bean.getBabyEvaluationid()));
			multipartEntity.addPart("record", new StringBody("" + bean.getRecord()));
			multipartEntity.addPart("evaluationRecordid", new StringBody("" + bean.getEvaluationRecordid()));
			multipartEntity.addPart("AccessToken", new StringBody(getToken(appContext)));

			multipartEntity.addPart("DigitalTraceTagId", new StringBody(tagBean.getNewId()+""));
			multipartEntity.addPart("CurrentDigitalTraceTagId", new StringBody(tagBean.getId()+""));
			multipartEntity.addPart("RelationId", new StringBody(tagBean.getRelationId()+""));

			httpPost.setEntity(multipartEntity);
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			HttpParams params = httpClient.getParams();
			params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 50000);
			params.setParameter(CoreConnectionPNames.SO_TIMEOUT, 50000);
			HttpResponse response = httpClient.execute(httpPost);
			Debug.e("api/GrowthRecord/UpdateHome返回消息", "" + response.getStatusLine().getStatusCode());
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				InputStream contentStream = response.getEntity().getContent();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length = 0;
				while ((length = contentStream.read(buffer)) != -1) {
					baos.write(buffer, 0, length);
				}
				String result = new String(baos.toByteArray());
				JSONObject jsonObject = new JSONObject(result);
				Debug.e("api/GrowthRecord/UpdateHome返回消息", "" + jsonObject.toString());
				m.obj = jsonObject.optString("Message");
				if (jsonObject.has("Status") && jsonObject.optInt("Status") == 200) {
					m.what = 269484032;
				} else if(jsonObject.has("Status") && jsonObject.optInt("Status") == 403){
					m.what = 269553936;
					m.obj = jsonObject.optString("Message");
				} else {

					m.what = 269484033;
				}
			}else {
				m.what = 269484033;
			}

		}catch (Exception e) {
			m.what = 269484033;
			e.printStackTrace();
		}finally {
			handler.sendMessage(m);
		}
	}
	
	
}
