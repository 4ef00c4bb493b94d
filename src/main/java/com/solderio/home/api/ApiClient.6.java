package com.solderio.home.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.solderio.home.AppContext;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.ActiveArtListBean;
import com.solderio.home.bean.ActiveArtViewBean;
import com.solderio.home.bean.Albums;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.BBSType;
import com.solderio.home.bean.BabyTreasure;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.Cuisine;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.GrowthHome;
import com.solderio.home.bean.GrowthNursery;
import com.solderio.home.bean.NaughtyCircle;
import com.solderio.home.bean.Photo;
import com.solderio.home.bean.PraiseBean;
import com.solderio.home.bean.PraiseEntity;
import com.solderio.home.bean.TypeAndClassList;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.WorkRemind;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
	/**
	 * One shared static client. Every call replaces it, so it holds the client built by the most
	 * recent call.
	 */
	private static HttpClientUtil mHttpClient;
	/**
	 * 获取班级类型和班级列表
	 */
	public static void GetTypeAndClassList(AppContext ac, final int type,final Handler handler) {
		mHttpClient = new HttpClientUtil(ac);
		// Type 2 selects the albums URL and type 1 the post-type URL. Any other type gives an
		// empty URL.
		final String TYPE_AND_CLASSLIST = (type == 2) ? URLs.ALBUMS_TYPE_AND_CLASSLIST_HTTP :((type == 1)
				? URLs.TYPE_AND_CLASSLIST_HTTP:"");
		RequestParams params = new RequestParams();
		String token = getToken(ac);
		params.put("AccessToken", token);
		// This one Message is used by every callback path, and each path must send it exactly
		// once.
		final Message message = handler.obtainMessage();
		boolean result = mHttpClient.get(TYPE_AND_CLASSLIST, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						// Success is decided by the Status field in the body, not by the HTTP
						// status code.
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONObject data = response.optJSONObject("Data");
							JSONArray classlist = data.optJSONArray("classlist");
							// posttypelist is preferred over titleList. If neither key exists, the
							// empty array makes the type loop run zero times.
							JSONArray postypelist = new JSONArray();
							if (data.has("posttypelist")) {
								postypelist = data.optJSONArray("posttypelist");
							}else if (data.has("titleList")) {
								postypelist = data.optJSONArray("titleList");
							}
							TypeAndClassList TypeAndClass = new TypeAndClassList();
							List<BBSType> typeList = new ArrayList<BBSType>();
							List<Classz> classList = new ArrayList<Classz>();
							int count1 = 0;
							int count2 = 0;
							try {
								for (count1 = 0; count1 < classlist.length(); count1++) {
									JSONObject jsonObject = classlist
											.getJSONObject(count1);
									Classz classDebug = new Classz(
											jsonObject.optInt("ClassId"),
											jsonObject.optString("ClassName"));
									classList.add(classDebug);
								}
								for (count2 = 0; count2 < postypelist.length(); count2++) {
									JSONObject jsonObject = postypelist
											.getJSONObject(count2);
									BBSType bbsTypeDebug = new BBSType(
											jsonObject.optString("Name"),
											jsonObject.optInt("FuromId"),
											jsonObject.optInt("KindergartenId"),
											jsonObject.optInt("Posttypeid"),
											jsonObject.optBoolean("IsChanged"),
											jsonObject.optBoolean("IsDeleted"));
									typeList.add(bbsTypeDebug);
								}
								TypeAndClass.setClassList(classList);
								TypeAndClass.setTypeList(typeList);
								message.obj = TypeAndClass;
								message.what = 269488384;
							} catch (JSONException e) {
								message.what = 269488385;
								e.printStackTrace();
							}
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269488385;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseBody, Throwable e) {
						message.what = 269488385;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable e, JSONArray errorResponse) {
						message.what = 269488385;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269488385;
						handler.sendMessage(message);
					}
				});
		// A false result means get did not start the request, so 4352 is sent from here rather
		// than from a callback.
		if (!result) {
			message.what = 4352;
			handler.sendMessage(message);
		}

	}
	/**
	 * Builds and executes the multipart POST synchronously on the calling thread, so it must not
	 * be called on the main thread. The handler always gets exactly one message, from the finally
	 * block.
	 */
	public static void AddBBSMessage(AppContext context,String title, String digitalTraceTagId, String contents,
			int postTypeId, List<Integer> infoIds,
			List<File> files,List<Map<String, String>> audioList,Handler handler){
		String url = URLs.ADD_BBS_MESSAGE_HTTP;
		Charset UTF8 = Charset.forName("utf-8");
		
		final Message message = handler.obtainMessage();
		HttpPost httpPost = new MyHttpPost(url);
		
		try {
			MyMultipartEntity multiEntity = new MyMultipartEntity();
			// Each file becomes its own part, all named "files". Each info id is likewise a
			// repeated "Infoid" part.
			for (int i = 0; i < files.size(); ++i) {
				FileBody fileBody = new FileBody(files.get(i));
				multiEntity.addPart("files", fileBody);
			}
			for (int i = 0; i < infoIds.size(); ++i) {
				StringBody stringBodyInfoId = new StringBody(infoIds.get(i).toString());
				multiEntity.addPart("Infoid", stringBodyInfoId);
			}
			// Each audio entry adds three parts that share their names with every other entry. The
			// server can only pair name, playSecond and audioPath by their position.
			for(Map<String, String> audio:audioList){
				 StringBody sAudioName = new StringBody(audio.get("audioName"),UTF8);
			        
			     multiEntity.addPart("name", sAudioName);
			        
			     StringBody sAudioTime = new StringBody(audio.get("audioLength"),UTF8);
			     
			     multiEntity.addPart("playSecond", sAudioTime);
			     
			     StringBody sAudioPath = new StringBody(audio.get("audioPath"),UTF8);
			     
				 multiEntity.addPart("audioPath", sAudioPath);
			}
			
			StringBody stringBodyPostTypeId = new StringBody(String.valueOf(postTypeId));
			multiEntity.addPart("PostTypeId", stringBodyPostTypeId);
			
			StringBody stringBodyTitle = new StringBody(title,UTF8);
			// The part name is spelled "Tittle" here, while AddActiveDocument sends "Title".
			multiEntity.addPart("Tittle", stringBodyTitle);
			
			StringBody stringBodyDigitalTag = new StringBody(digitalTraceTagId,UTF8);
			multiEntity.addPart("DigitalTraceTagId", stringBodyDigitalTag);
			
			// Contents are HTML-escaped first and then URL-encoded. For example, "a<b c" becomes
			// "a&lt;b c" and then "a%26lt%3Bb+c". The title and tag id are sent without either
			// step.
			StringBody stringBodyMessage = new StringBody(URLEncoder.encode(TextUtils.htmlEncode(contents),"UTF-8"),UTF8);
			multiEntity.addPart("Message", stringBodyMessage);
			
			StringBody stringBodyToken = new StringBody(getToken(context));
			multiEntity.addPart("AccessToken", stringBodyToken);
			Debug.e("接口:", httpPost.getURI()+"");
			httpPost.setEntity(multiEntity);
			
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			
			HttpResponse httpResponse = httpClient.execute(httpPost);		
			// Only an HTTP 200 body is read. Any other status goes straight to 269484033 without
			// parsing.
			if(httpResponse.getStatusLine().getStatusCode() == 200) {
				HttpEntity httpEntity = httpResponse.getEntity();
				InputStream is = httpEntity.getContent();
				
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				int len = 0;
				// Reads the whole response body into memory before parsing.
				while ((len = is.read(buf)) != -1) {
					out.write(buf, 0, len);
				}	
				// Decodes with the platform default charset, which is UTF-8 on Android.
				JSONObject response = new JSONObject(new String(out.toByteArray()));
				// obj holds the server Message even when the status is not 200.
				message.obj = response.optString("Message");
				if (response.has("Status") && response.optInt("Status") == 200) {
					message.what = 269484032;
				} else if (response.has("Status")
						&& response.optInt("Status") == 403) {
					message.what = 269553936;
					message.obj = response.optString("Message");
				} else {
					message.what = 269484033;
				}
			}
			else {
				message.what = 269484033;
			}
		}
		catch (Exception e) {
			message.what = 269484033;
			e.printStackTrace();
		}finally{
			handler.sendMessage(message);
		}
	}
	/**
	 * 活动评论
	 * @param context
	 * @param id 活动Id
	 * @param tittle
	 * @param message
	 * @param activeDocTypeId 类型
	 * @param files
	 * @param audioList
	 * @param handler
	 */
	public static void AddActiveDocument(Context context,String id,String tittle, String message,
			String activeDocTypeId, 
			List<File> files,List<Map<String, String>> audioList,Handler handler){
		String url = URLs.ADDACTIVEDOCUMENT;
		Charset UTF8 = Charset.forName("utf-8");
		
		final Message mMessage = handler.obtainMessage();
		HttpPost mHttpPost = new HttpPost(url);
		try {
			MultipartEntity mMultipartEntity = new MultipartEntity();
			
			StringBody stringBodyId = new StringBody(id);
			mMultipartEntity.addPart("aid", stringBodyId);
			
			StringBody stringBodyTytile = new StringBody(tittle,UTF8);
			mMultipartEntity.addPart("Title", stringBodyTytile);
			
			StringBody stringBodyActiveTypeId = new StringBody(activeDocTypeId,UTF8);
			mMultipartEntity.addPart("activeDocTypeId", stringBodyActiveTypeId);
			
			StringBody stringBodyMessage = new StringBody(URLEncoder.encode(TextUtils.htmlEncode(message),"UTF-8"),UTF8);
			mMultipartEntity.addPart("Contents", stringBodyMessage);
			
			// The token comes from AppContext.appContext, not from the context argument.
			StringBody stringBodyToken = new StringBody(getToken(AppContext.appContext));
			mMultipartEntity.addPart("AccessToken", stringBodyToken);
			
			// Each audio entry adds three parts with repeated names, as in AddBBSMessage.
			for(Map<String, String> audio:audioList){
				StringBody sAudioName = new StringBody(audio.get("audioName"),UTF8);
		        
			    mMultipartEntity.addPart("name", sAudioName);
			        
	        	StringBody sAudioTime = new StringBody(audio.get("audioLength"),UTF8);
	     
	        	mMultipartEntity.addPart("playSecond", sAudioTime);
	     
				StringBody sAudioPath = new StringBody(audio.get("audioPath"),UTF8);
				mMultipartEntity.addPart("audioPath", sAudioPath);
			}
			mHttpPost.setEntity(mMultipartEntity);
			
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(mHttpPost);		
			if(httpResponse.getStatusLine().getStatusCode() == 200) {
				HttpEntity httpEntity = httpResponse.getEntity();
				InputStream is = httpEntity.getContent();
				
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				int len = 0;
				while ((len = is.read(buf)) != -1) {
					out.write(buf, 0, len);
				}	
				JSONObject response = new JSONObject(new String(out.toByteArray()));
				mMessage.obj = response.optString("Message");
				Debug.e("ADDACTIVEDOCUMENT", response.toString()+"");
				if (response.has("Status") && response.optInt("Status") == 200) {
					// Success here uses 303038464, not the 269484032 used by AddBBSMessage.
					// Failures share 269484033.
					mMessage.what = 303038464;
				} else if (response.has("Status")
						&& response.optInt("Status") == 403) {
					mMessage.what = 269553936;
					mMessage.obj = response.optString("Message");
				} else {
					mMessage.what = 269484033;
				}
			}
			else {
				mMessage.what = 269484033;
			}
		} catch (Exception e) {
			mMessage.what = 269484033;
			e.printStackTrace();
		}finally{
			handler.sendMessage(mMessage);
		}
	}
	/**
	 * 获取bbs详情
	 * 
	 * @param bid
	 * @param handler
	 */
	public static void GetBbsDetail(final AppContext ac, int bid,
			final Handler handler) {
		final String urlStr = URLs.BBS_DETAIL_HTTP;
		final String key = "BBSDetail_" + bid;
		mHttpClient = new HttpClientUtil(ac);
		final Message message = handler.obtainMessage();
		RequestParams params = new RequestParams();
		params.put("id", bid);
		String token = getToken(ac);
		params.put("AccessToken", token);

		boolean result = mHttpClient.get(urlStr, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						Debug.e("response", response.toString());
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							JSONArray datalist = response.optJSONArray("Data");
							// A missing, non-array or empty Data is reported with the same code as
							// a parse failure.
							if (datalist == null || datalist.length() <= 0) {
								message.what = 269484033;
								handler.sendMessage(message);
								return;
							}
							Bbs bbs;
							try {
								JSONObject dataObj = null;
								JSONArray attachFileArr = null;
								JSONArray audioFileArr = null;
								int praiseCount = 0;
								// Data is a mixed array and each element is sorted by its JSON
								// type: an object is the post, an array is attachments and an
								// integer is the praise count. If a type appears more than once,
								// the last one wins.
								for (int i = 0; i < datalist.length(); i++) {
									Object jsonObj = datalist.get(i);
									if (jsonObj instanceof JSONObject) {
										dataObj = (JSONObject) jsonObj;
									} else if (jsonObj instanceof JSONArray) {
										attachFileArr = (JSONArray) jsonObj;
									} else if (jsonObj instanceof Integer) {
										praiseCount = (Integer) jsonObj;
									}
								}
								bbs = new Bbs(dataObj.optString("AvatarImg"),
										dataObj.optString("Message"), dataObj
												.optString("PostDatetime"),
										dataObj.optString("Poster"), dataObj
												.optInt("PostsId"), dataObj
												.optString("Tittle"), dataObj
												.optInt("FuromId"), dataObj
												.optInt("PosterId"), dataObj
												.optString("FileHmtl"),
										praiseCount,
										dataObj.optBoolean("IsPraised"));
								bbs.setOriginType(dataObj.optInt("OriginType"));
								bbs.setPostTypeId(dataObj.optInt("PostTypeId"));

								// Info type 1 makes DeletePost send this post to DEL_POST_HTTP
								// rather than the album endpoint.
								bbs.setInfoType(1);
								bbs.setIsNewType(dataObj.optBoolean("IsNewType"));
								bbs.setDigitalTraceSet(dataObj.optBoolean("IsDigitalTraceSet"));
								// 添加数码教育标签
								JSONObject digitalTagObj = dataObj.optJSONObject("DigitalTag");
								DigitalTagBean digitalTag= new DigitalTagBean();
								digitalTag.setIsDigitalTraceSet(dataObj.optBoolean("IsDigitalTraceSet"));
								if (digitalTagObj != null) {
									digitalTag.setId(digitalTagObj.optString("Id"));
									// The tag's Id is copied into both id and newId.
									digitalTag.setNewId(digitalTagObj.optString("Id"));
									digitalTag.setName(digitalTagObj.optString("Name"));
									digitalTag.setRelationId(digitalTagObj.optString("RelationId"));
								}
								bbs.setDigitalTag(digitalTag);
								// 添加班级标签
								JSONArray classIdArr = dataObj.optJSONArray("ClassIdArrary");
								List<Bbs.ClassIdBean> classIdArray = new ArrayList<>();
								if (classIdArr != null) {
									for (int i = 0; i < classIdArr.length(); i++) {
										JSONObject classIdObj = classIdArr.optJSONObject(i);
										Bbs.ClassIdBean classIdBean = new Bbs.ClassIdBean();
										classIdBean.setClassId(classIdObj.optInt("ClassId"));
										classIdArray.add(classIdBean);
									}
								}
								bbs.setClassIdArray(classIdArray);
								JSONArray fileArray = dataObj
										.optJSONArray("FileUrlPaths");
								List<AttachFile> attachFileList = new ArrayList<AttachFile>();
								for (int count = 0; count < fileArray.length(); count++) {
									JSONObject file = fileArray
											.optJSONObject(count);
									AttachFile attachFile = new AttachFile(
											file.optString("FileName"),
											file.optString("FilePath"));
									attachFileList.add(attachFile);
								}
								audioFileArr = dataObj
										.optJSONArray("AudioUrlPaths");
								// The audio list is set only when AudioUrlPaths is present, so
								// otherwise the Bbs keeps whatever list it already had. The
								// attachment list is always set.
								if(audioFileArr != null){
									List<AudioEntity> audioList = new ArrayList<AudioEntity>();
									for(int count = 0;count < audioFileArr.length();count++){
										AudioEntity audio = new AudioEntity();
										audio.setAudioName(audioFileArr.optJSONObject(count).optString("FileName"));	 
				                    	audio.setAudioPath(audioFileArr.optJSONObject(count).optString("FilePath"));	 
				                    	audio.setAudioLength(audioFileArr.optJSONObject(count).optInt("PlaySecond"));
				                    	audio.setFileType(audioFileArr.optJSONObject(count).optInt("FileType"));
				                    	audio.setFileId(audioFileArr.optJSONObject(count).optInt("FileId"));
				                    	audioList.add(audio);
									}
									bbs.setAudioList(audioList);
								}
								bbs.setAttachFileList(attachFileList);
								bbs.setCacheKey(key);
								// The post is saved under "BBSDetail_" plus the post id (bid 57
								// gives "BBSDetail_57") before the handler is told.
								ac.saveObject(bbs, bbs.getCacheKey());
								message.obj = bbs;
								message.what = 269484032;
								handler.sendMessage(message);
								// Without this return, control would fall through to the send
								// after the if/else, and the same Message would be sent twice.
								return;
							} catch (JSONException e) {
								message.what = 269484033;
								e.printStackTrace();
							}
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
							String responseBody, Throwable e) {
						message.what = 269484033;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable e, JSONArray errorResponse) {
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
		if (!result) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	// 获取赞列表
	public static void GetPraiseList(AppContext ac, final PraiseEntity praise,
			int pageindex, final int type, final Handler handler) {
		mHttpClient = new HttpClientUtil(ac);
		final Message message = handler.obtainMessage();
		RequestParams params = new RequestParams();
		final String urlStr;
		// The request is chosen by concrete type. NaughtyCircle sends "id" to its own URL, and
		// every other type sends "sid" to PRAISE_LIST_HTTP.
		if (praise instanceof Bbs) {
			params.put("sid", ((Bbs) praise).getPostsId());
			urlStr = URLs.PRAISE_LIST_HTTP;
		} else if (praise instanceof Photo) {
			params.put("sid", ((Photo) praise).getPhotoid());
			urlStr = URLs.PRAISE_LIST_HTTP;
		} else if (praise instanceof Cuisine) {
			params.put("sid", ((Cuisine) praise).getId());
			urlStr = URLs.PRAISE_LIST_HTTP;
		} else if (praise instanceof NaughtyCircle) {
			params.put("id", ((NaughtyCircle) praise).getId());
			urlStr = URLs.URL_NAUGHTY_GET_LAUD_LIST;
		} else if (praise instanceof GrowthNursery) {
			params.put("sid", ((GrowthNursery) praise).getId());
			urlStr = URLs.PRAISE_LIST_HTTP;
		} else if (praise instanceof GrowthHome) {
			params.put("sid", ((GrowthHome) praise).getId());
			urlStr = URLs.PRAISE_LIST_HTTP;
		} else if (praise instanceof BabyTreasure) {
			params.put("sid", ((BabyTreasure) praise).getId());
			urlStr = URLs.PRAISE_LIST_HTTP;
		} else if (praise instanceof ActiveArtViewBean.DataBean) {
			params.put("sid", ((ActiveArtViewBean.DataBean) praise).getModel().getId());
			urlStr = URLs.PRAISE_LIST_HTTP;
		} else {
			// An unsupported type returns without sending any message to the handler.
			return;
		}
		// type and pageindex are sent only when both are non-zero. Otherwise neither is sent.
		if (type != 0 && pageindex != 0) {
			params.put("type", type);
			params.put("pageindex", pageindex);
		}
		String token = getToken(ac);
		params.put("AccessToken", token);

		boolean result = mHttpClient.get(urlStr, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						List<PraiseBean> praiseList = new ArrayList<PraiseBean>();
						if (response.has("Status")
								&& response.optInt("Status") == 200
								&& response.has("Data")) {
							try {
								JSONArray datalist = response
										.optJSONArray("Data");
								for (int i = 0; i < datalist.length(); i++) {
									JSONObject jsonObj = datalist
											.getJSONObject(i);
									PraiseBean entity = new PraiseBean(
											jsonObj.optString("AddTime"),
											jsonObj.optString("TrueName"),
											jsonObj.optString("AvatarImg"),
											jsonObj.optInt("UserId"),
											jsonObj.optInt("SourceId"),
											jsonObj.optInt("ModuleId"));
									praiseList.add(entity);
								}
								// The entity is updated in place, and its praise count is replaced
								// by the number of entries returned.
								praise.setType(type);
								praise.setPraiseList(praiseList);
								praise.setPraiseCount(praiseList.size());
								message.what = 269488128;
								message.obj = praise;
							} catch (Exception e) {
								message.what = 269488129;
							}
						} else if (response.has("Status")
								&& response.optInt("Status") == 400) {
							praise.setPraiseList(praiseList);
							praise.setPraiseCount(praiseList.size());
							message.what = 269488128;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269488129;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseBody, Throwable e) {
						message.what = 269488129;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable e, JSONArray errorResponse) {
						message.what = 269488129;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269488129;
						handler.sendMessage(message);
					}

				});
		if (!result) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

	// 删除内容并从列表中移除
	public static void DeletePost(AppContext ac, final Object info,
			final List<?> list, final Handler handler) {
		mHttpClient = new HttpClientUtil(ac);
		final Message message = handler.obtainMessage();
		final String urlStr;
		RequestParams params = new RequestParams();
		if (info instanceof Bbs) {
			Bbs bbs = (Bbs) info;
			params.put("id", bbs.getPostsId());
			// Info type 2 goes to the album delete endpoint. Types 1 and any other value go to the
			// post endpoint.
			if (bbs.getInfoType() == 1) {
				urlStr = URLs.DEL_POST_HTTP;
			} else if (bbs.getInfoType() == 2) {
				urlStr = URLs.DEL_ALBUMS_HTTP;
			} else {
				urlStr = URLs.DEL_POST_HTTP;
			}
		} else if (info instanceof Albums) {
			params.put("id", ((Albums) info).getAlbumId());
			urlStr = URLs.DEL_ALBUMS_HTTP;
		} else if (info instanceof GrowthHome) {
			params.put("id", ((GrowthHome) info).getId());
			urlStr = URLs.DEL_GROWTH_AT_HOME_HTTP;
		} else if (info instanceof GrowthNursery) {
			// Only this type sends its id as "cusId".
			params.put("cusId", ((GrowthNursery) info).getId());
			urlStr = URLs.DEL_BABY_KG_HTTP;
		} else if (info instanceof BabyTreasure) {
			params.put("id", ((BabyTreasure) info).getId());
			urlStr = URLs.BABY_TRESURE_DEL_HTTP;
		} else if (info instanceof ActiveArtListBean.DataBean.ListBean) {
			params.put("id", ((ActiveArtListBean.DataBean.ListBean) info).getBaId());
			urlStr = URLs.BABY_TRESURE_DEL_HTTP;
		} else if (info instanceof ActiveArtViewBean.DataBean) {
			params.put("id", ((ActiveArtViewBean.DataBean) info).getModel().getId());
			urlStr = URLs.BABY_TRESURE_DEL_HTTP;
		} else if (info instanceof NaughtyCircle) {
			params.put("id", ((NaughtyCircle) info).getId());
			urlStr = URLs.URL_NAUGHTY_CIRCLE_LIST_DEL;
		}
		else if (info instanceof WorkRemind) {
			params.put("id", ((WorkRemind) info).getInfoId());
			urlStr = URLs.DEL_DOCUMENT;
		}else {
			message.what = 269484305;
			handler.sendMessage(message);
			return;
		}
		String token = getToken(ac);
		params.add("AccessToken", token);
		boolean result = mHttpClient.post(urlStr, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						String msg = response.optString("Message");
						// obj carries the server Message on every branch of the response.
						message.obj = msg;
						if (response.has("Status")
								&& response.optInt("Status") == 200) {
							// The item is removed from the caller's list only on Status 200, and
							// this runs inside the response callback.
							list.remove(info);
							message.what = 269484304;
						} else if (response.has("Status")
								&& response.optInt("Status") == 403) {
							message.what = 269553936;
							message.obj = response.optString("Message");
						} else {
							message.what = 269484305;
						}
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseBody, Throwable e) {
						message.what = 269484305;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable e, JSONArray errorResponse) {
						message.what = 269484305;
						handler.sendMessage(message);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						message.what = 269484305;
						handler.sendMessage(message);
					}

				});
		if (!result) {
			message.what = 4352;
			handler.sendMessage(message);
		}
	}

}
